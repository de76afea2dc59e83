/*
 * Click listener that closes the dialog it was built with; action 0, action 1 and every other
 * value all take the same dismiss path.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {


    /**
     * Chosen by the creator, e.g. MainMenuClickListener passes 1; it selects a case, but no case
     * does more than dismiss.
     */
    public final int action;

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog,int action) {

        this.action =action;

        this.dialog =dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {

            case 0:

                this.dialog.dismiss();

                break;

            case 1:

                this.dialog.dismiss();

                break;

            default:

                this.dialog.dismiss();

                break;

        }

    }
}
