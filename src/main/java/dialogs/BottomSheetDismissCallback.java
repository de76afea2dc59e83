/*
 * Bottom-sheet callback that closes the owning option layout once the sheet becomes fully hidden,
 * whether swiped away or set hidden; slide progress is ignored.
 */
package dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_BottomOptionLayout;

public final class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback
{
	public final MFVFC_BottomOptionLayout layout;

	public BottomSheetDismissCallback(MFVFC_BottomOptionLayout layout)
	{
		this.layout = layout;
	}

	@Override public final void onSlide(View bottomSheet, float slideOffset) {}

	@Override public final void onStateChanged(View bottomSheet, int newState)
	{
		// Only STATE_HIDDEN triggers dismissal; dragging, settling, collapsed and expanded states
		// leave the layout open.
		if (newState == BottomSheetBehavior.STATE_HIDDEN)
			layout.dismiss();
	}
}
