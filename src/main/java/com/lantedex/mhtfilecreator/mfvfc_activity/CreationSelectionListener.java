/*
 * Turns every check-state change into a select call on the tag's name; the selection itself lives
 * in the static MFVFC_Utils.DeleteSelect, which the rest of the app can read.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.widget.CompoundButton;

import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Utils;

/**
 * The selection listener that My creations hands its list adapter (kind 3, the only kind): it
 * keeps MFVFC_Utils.DeleteSelect holding the names of the checked entries. A check box carries
 * its entry's name as its tag.
 */
public final class CreationSelectionListener implements CompoundButton.OnCheckedChangeListener {
    public final MFVFC_MyCreation creation;
    public final int kind;

    public CreationSelectionListener(MFVFC_MyCreation creation, int kind) {
        this.creation = creation;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The tag must be a String; any other tag type throws ClassCastException here.
        select((String) button.getTag(), checked);
    }

    /** Each name is held once. */
    public void select(String name, boolean checked) {
        // Removing before adding means a repeated checked event leaves one copy, and an unchecked
        // event just drops the name.
        MFVFC_Utils.DeleteSelect.remove(name);
        if (checked) {
            MFVFC_Utils.DeleteSelect.add(name);
        }
    }
}
