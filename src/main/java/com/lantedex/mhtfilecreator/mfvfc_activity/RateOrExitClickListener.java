/*
 * Button listener for the rate and exit dialogs. Action 0 dismisses the dialog and calls
 * finishAffinity. Any other value sends the user to the store page for this package and then
 * dismisses the dialog.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class RateOrExitClickListener implements View.OnClickListener {


    public final int action;

    public final MFVFC_MainActivity activity;

    public final Dialog dialog;

    public RateOrExitClickListener(MFVFC_MainActivity mainActivity, Dialog dialog,int action) {

        this.action =action;

        this.activity = mainActivity;

        this.dialog =dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:

                this.dialog.dismiss();

                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity.
                this.activity.finishAffinity();

                return;
            default:

                Context context = this.activity;

                // The id is the running package name, so the link always points at the installed
                // package.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());

                // Without an app for market: uris there is no store to open; the dialog still
                // closes.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                }

                this.dialog.dismiss();

                return;
        }
    }
}
