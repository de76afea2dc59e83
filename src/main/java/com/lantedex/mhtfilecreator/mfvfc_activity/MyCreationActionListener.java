/*
 * Handles the action buttons of MFVFC_MyCreation. 0 leaves for MFVFC_SreachengineActivity. 1 goes
 * back to MFVFC_MainActivity unless an interstitial ad is ready. Every other value asks to confirm
 * deleting the files held in the static MFVFC_Utils.DeleteSelect.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lantedex.mhtfilecreator.AppResourceIds;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Utils;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_SreachengineActivity;

import dialogs.DismissClickListener;
import listeners.DeleteConfirmListener;

public final class MyCreationActionListener implements View.OnClickListener
{
    public final int action;

    public final MFVFC_MyCreation creation;


    public MyCreationActionListener(MFVFC_MyCreation myCreation, int action)
    {
        this.action = action;

        this.creation = myCreation;
    }

    @Override
    public final void onClick(View paramView)
    {
        switch (this.action)
        {
            default:

                // DeleteSelect is shared static state; an empty selection gets a toast instead of
                // a dialog.
                if(MFVFC_Utils.DeleteSelect.size() != 0)
                {

                    // Delete hands off to DeleteConfirmListener with action 3; cancel only
                    // dismisses.
                    AlertDialog deleteDialog = new AlertDialog.Builder(creation)

                            .setMessage("Do you want to delete these files?")

                            .setPositiveButton("Delete", new DeleteConfirmListener(creation, 3))

                            .setNegativeButton("cancel", new DismissClickListener(6))

                            .create();

                    deleteDialog.show();

                    // The buttons are read only after show, because the dialog's buttons exist
                    // only once it has been shown.
                    deleteDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(this.creation.getResources().getColor(AppResourceIds.color.colorPrimary));

                    deleteDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.creation.getResources().getColor(AppResourceIds.color.colorPrimary));

                    return;
                }

                Toast.makeText(this.creation.context, "File not selected..!", Toast.LENGTH_SHORT).show();

                return;

            case 0:
                this.creation.startActivity(new Intent(this.creation, MFVFC_SreachengineActivity.class));

                this.creation.finish();

                return;

            case 1:
                // With an ad loaded, this click only shows the ad and returns; selected is not
                // reset and no activity starts here.
                if (this.creation.interstitialAd != null)
                {
                    this.creation.interstitialAd.show(this.creation);

                    return;
                }
                // Only the no-ad path resets selected.
                this.creation.selected = false;

                this.creation.startActivity(new Intent(this.creation, MFVFC_MainActivity.class));

                this.creation.finish();
        }
    }
}
