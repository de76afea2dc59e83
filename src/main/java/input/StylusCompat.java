/*
 * Thin static wrappers over the EditorInfo stylus-handwriting flag and NestedScrollView frame
 * content velocity.
 */
package input;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

/** Static helpers for newer {@link EditorInfo} and {@link NestedScrollView} calls. */
public abstract class StylusCompat
{
	public static boolean isStylusHandwritingEnabled(EditorInfo i)
	{
		return i.isStylusHandwritingEnabled();
	}

	public static void setStylusHandwritingEnabled(EditorInfo i, boolean enabled)
	{
		i.setStylusHandwritingEnabled(enabled);
	}

	public static void setFrameContentVelocity(NestedScrollView v, float velocity)
	{
		// A LinkageError, thrown when the method cannot be linked at runtime, is swallowed, so the
		// call then does nothing.
		try
		{
			v.setFrameContentVelocity(velocity);
		}
		catch (LinkageError ignored)
		{
			// no-op
		}
	}
}
