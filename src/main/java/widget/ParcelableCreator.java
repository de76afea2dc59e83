/*
 * One Parcelable creator shared by many saved-state classes, with kind choosing the class that
 * both createFromParcel and newArray produce. Kinds 0 to 11 map to the same classes in both
 * methods, and any other value, negative or above 11, falls back to FieldSavedState. The
 * one-argument createFromParcel delegates with a null class loader.
 */
package widget;

import customstate.CustomSavedState;

import indexstate.IndexedSavedState;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.R0_2;
import androidx.customview.view.AbsSavedState;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;

import controlstate.ControlItemSavedState;
import controlstate.ControlSavedState;

import fieldstate.FieldSavedState;

import groupstate.GroupSavedState;

import viewstate.ViewSavedState;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator
{
	public final int kind;

	public ParcelableCreator(int kind)
	{
		this.kind = kind;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		return createFromParcel(parcel, null);
	}

	@Override
	public final Object createFromParcel(Parcel in, ClassLoader loader)
	{
		switch (kind)
		{
			case 0:
				// Kind 0 ignores the loader; SlidingPaneSavedState reads its parent state with a
				// null loader.
				return new SlidingPaneSavedState(in);
			case 1:
				// Kind 1 restores the empty base state: the stored parent state must be null or
				// IllegalStateException is thrown, and the shared EMPTY_STATE instance is returned
				// rather than a new object.
				Parcelable superState = in.readParcelable(loader);
				if (superState != null)
					throw new IllegalStateException("superState must be null");
				return AbsSavedState.EMPTY_STATE;
			case 2:
				return new CustomSavedState(in, loader);
			case 3:
				IndexedSavedState actionMenuState;
				// From API 24 the class-loader constructor is used; below it, the one-argument
				// constructor reads the base state, and then savedId, savedIndex and nestedState
				// are read in that order, which must match the order they were written.
				if (Build.VERSION.SDK_INT >= 24)
					actionMenuState = new IndexedSavedState(in, loader);
				else
				{
					actionMenuState = new IndexedSavedState(in);
					actionMenuState.savedId = in.readInt();
					actionMenuState.savedIndex = in.readInt();
					actionMenuState.nestedState = in.readParcelable(null);
				}
				return actionMenuState;
			case 4:
				return new ViewSavedState(in, loader);
			case 5:
				return new R0_2(in, loader);
			case 6:
				return new com.google.android.material.internal.b(in, loader);
			case 7:
				return new ParcelableSparseArray(in, loader);
			case 8:
				return new GroupSavedState(in, loader);
			case 9:
				return new ControlSavedState(in, loader);
			case 10:
				return new ControlItemSavedState(in, loader);
			case 11:
				return new ExtendableSavedState(in, loader);
			default:
				return new FieldSavedState(in, loader);
		}
	}

	@Override
	public final Object[] newArray(int size)
	{
		switch (kind)
		{
			case 0:
				return new SlidingPaneSavedState[size];
			case 1:
				return new AbsSavedState[size];
			case 2:
				return new CustomSavedState[size];
			case 3:
				return new IndexedSavedState[size];
			case 4:
				return new ViewSavedState[size];
			case 5:
				return new R0_2[size];
			case 6:
				return new com.google.android.material.internal.b[size];
			case 7:
				return new ParcelableSparseArray[size];
			case 8:
				return new GroupSavedState[size];
			case 9:
				return new ControlSavedState[size];
			case 10:
				return new ControlItemSavedState[size];
			case 11:
				return new ExtendableSavedState[size];
		}
		return new FieldSavedState[size];
	}
}
