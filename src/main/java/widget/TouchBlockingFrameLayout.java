/*
 * Frame layout that reports every touch and generic motion event reaching it as handled, so those
 * events stop here instead of passing on to its parent.
 */
package widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchBlockingFrameLayout extends FrameLayout
{
	public TouchBlockingFrameLayout(Context context)
	{
		super(context);
	}

	@Override
	public final boolean onGenericMotionEvent(MotionEvent motionEvent)
	{
		return true;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent)
	{
		return true;
	}
}
