/*
 * Touch handler for the rename dialog's name field that empties the field when a finger lifts over
 * its right-hand drawable.
 */
package com.lantedex.mhtfilecreator.mfvfc_creator;

import android.view.MotionEvent;
import android.view.View;

public final class DrawableClearTouchListener implements View.OnTouchListener {
    public final MFVFC_BottomOptionLayout.FileRenameDialog dialog;

    public DrawableClearTouchListener(MFVFC_BottomOptionLayout.FileRenameDialog fileRenameDialog) {
        this.dialog = fileRenameDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Clears the text when the touch is released over the right-hand compound drawable
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() >= this.dialog.nameEdit.getWidth() - this.dialog.nameEdit.getCompoundDrawables()[2].getBounds().width()) {
            // With a 600-pixel field and a 48-pixel drawable, a lift at x 552 or more clears the
            // text.
            this.dialog.nameEdit.getText().clear();
            return true;
        }
        // Returning false leaves every other touch to the field's own handling.
        return false;
    }
}
