/*
 * Accessibility delegate for a SlidingPaneLayout that reports the layout under its class name and
 * hides some of its children from accessibility. The default delegate fills a temporary copy of
 * the node, selected properties are copied into the real node, and the child list is then built
 * here. Children for which the layout's a method returns true are left out of the node, and their
 * accessibility events are not forwarded.
 */
package widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

/**
 * Accessibility delegate that processes accessibility events on panes.
 */
public final class SlidingPaneAccessibilityDelegate extends AccessibilityDelegateCompat
{
	/**
	 * Reused on every node-info call to carry the screen bounds without a new allocation each
	 * time.
	 */
	public final Rect bounds = new Rect();
	public final SlidingPaneLayout slidingPaneLayout;

	public SlidingPaneAccessibilityDelegate(SlidingPaneLayout spl)
	{
		slidingPaneLayout = spl;
	}

	@Override
	public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event)
	{
		super.onInitializeAccessibilityEvent(host, event);
		event.setClassName("androidx.slidingpanelayout.widget.SlidingPaneLayout");
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info)
	{
		AccessibilityNodeInfoCompat superNode =  AccessibilityNodeInfoCompat.obtain(info);
		// Running the default on a copy means info receives only the properties copied below;
		// superNode is recycled only after the last read from it.
		super.onInitializeAccessibilityNodeInfo(host, superNode);

		Rect rect = bounds;
		superNode.getBoundsInScreen(rect);
		info.setBoundsInScreen(rect);

		info.setVisibleToUser(superNode.isVisibleToUser());
		info.setPackageName(superNode.getPackageName());
		info.setClassName(superNode.getClassName());
		info.setContentDescription(superNode.getContentDescription());
		info.setEnabled(superNode.isEnabled());
		info.setClickable(superNode.isClickable());
		info.setFocusable(superNode.isFocusable());
		info.setFocused(superNode.isFocused());
		info.setAccessibilityFocused(superNode.isAccessibilityFocused());
		info.setSelected(superNode.isSelected());
		info.setLongClickable(superNode.isLongClickable());
		info.addAction(superNode.getActions());
		info.setMovementGranularities(superNode.getMovementGranularities());
		superNode.recycle();

		info.setClassName("androidx.slidingpanelayout.widget.SlidingPaneLayout");
		info.setSource(host);
		ViewParent parent = ViewCompat.getParentForAccessibility(host);
		if (parent instanceof View)
			info.setParent((View)parent);

		SlidingPaneLayout spl = slidingPaneLayout;
		final int childCount = spl.getChildCount();
		for (int i = 0; i < childCount; i++)
		{
			View child = spl.getChildAt(i);
			// Only visible children for which a returns false are added, each first marked
			// important for accessibility.
			if (!spl.a(child) && (child.getVisibility() == View.VISIBLE))
			{
				ViewCompat.setImportantForAccessibility(
						child,
						ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
				);
				info.addChild(child);
			}
		}
	}

	@Override
	public final boolean onRequestSendAccessibilityEvent(
			ViewGroup host, View child, AccessibilityEvent event
	)
	{
		// Returning false drops the event from any child for which a returns true.
		if (slidingPaneLayout.a(child))
			return false;
		return super.onRequestSendAccessibilityEvent(host, child, event);
	}
}
