/*
 * Saved state for a sliding pane that adds an open flag and a saved level to the parent state,
 * parceled through ParcelableCreator kind 0.
 */
package widget;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SlidingPaneSavedState extends AbsSavedState
{
	public static final Creator<SlidingPaneSavedState> CREATOR =
			new ParcelableCreator(0);

	public boolean isOpen;
	public int savedLevel;

	public SlidingPaneSavedState(Parcel in)
	{
		super(in, null);
		isOpen = in.readInt() != 0;
		savedLevel = in.readInt();
	}

	@Override
	public final void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
		// The boolean is written as 1 or 0 and read back as nonzero; the Parcel constructor reads
		// the fields in this same write order.
		out.writeInt(isOpen ? 1 : 0);
		out.writeInt(savedLevel);
	}

	public SlidingPaneSavedState(Parcelable superState)
	{
		super(superState);
	}
}
