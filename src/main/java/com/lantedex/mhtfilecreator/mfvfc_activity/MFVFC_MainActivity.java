/*
 * Sets up the app's main menu screen. onCreate inflates the layout, colors the status bar and
 * prepares storage-permission prompt settings. It then calls findbyID to bind views and eventClick
 * to attach click listeners, in that order because the listeners are set on the fields findbyID
 * fills. Several buttons share MainMenuClickListener, told apart by an integer code. The static
 * showExitDialog builds a centered, dimmed confirmation dialog whose buttons dismiss it or hand
 * off to RateOrExitClickListener.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lantedex.mhtfilecreator.R;
import com.nabinbhandari.android.permissions.Permissions;

import dialogs.BackPressCallback;

public class MFVFC_MainActivity extends AppCompatActivity {

    public LinearLayout openFileButton, createFileButton, creationFilesButton, privacyPolicyButton, shareFilesButton, ratesUsButton;
    public DrawerLayout drawerLayout;
    public ImageView backButton;
    public NavigationView navigationView;

    public MFVFC_MainActivity currentActivity;
    public String permissionMessage;
    public Permissions.Options permissionOptions;
    public String[] permissions;


    /**
     * Requires findbyID to have run first, or these fields are null and setOnClickListener throws
     * a NullPointerException. The back button and the rate and privacy entries share
     * MainMenuClickListener with codes 0, 1 and 2.
     */
    public void eventClick() {

        backButton.setOnClickListener(new MainMenuClickListener(MFVFC_MainActivity.this, 0));
        creationFilesButton.setOnClickListener(new MyCreationClickListener(MFVFC_MainActivity.this));
        shareFilesButton.setOnClickListener(new ShareAppClickListener(MFVFC_MainActivity.this));
        ratesUsButton.setOnClickListener(new MainMenuClickListener(MFVFC_MainActivity.this, 1));
        privacyPolicyButton.setOnClickListener(new MainMenuClickListener(MFVFC_MainActivity.this, 2));
    }

    public void findbyID() {
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        openFileButton = findViewById(R.id.open_file);
        createFileButton = findViewById(R.id.create_file);
        backButton = findViewById(R.id.back_button);
        creationFilesButton = findViewById(R.id.creation_files);

        // Drawer menu entries live inside the navigation view
        ratesUsButton = navigationView.findViewById(R.id.rates_us);
        shareFilesButton = navigationView.findViewById(R.id.share_files);
        privacyPolicyButton = navigationView.findViewById(R.id.privacy_policy);
        // Registers a back-press callback bound to this activity's lifecycle, with code 2 passed
        // to BackPressCallback to pick its behavior.
        getOnBackPressedDispatcher().addCallback(MFVFC_MainActivity.this, new BackPressCallback(MFVFC_MainActivity.this, 2));

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfvfc_activity_main);
        currentActivity = this;

        Window window = getWindow();
        // Drawing system bar backgrounds and clearing translucent status are needed for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbarc2, null));

        permissionMessage = "Please provide storage permission so that you can ...";
        permissionOptions = new Permissions.Options().setRationaleDialogTitle("Permissions").setSettingsDialogTitle("Warning");
        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


        findbyID();
        eventClick();

        // The open and create buttons are wired here, after findbyID has bound them, rather than
        // in eventClick.
        openFileButton.setOnClickListener(new FilesSelectionClickListener(MFVFC_MainActivity.this));
        createFileButton.setOnClickListener(new SearchEngineClickListener(MFVFC_MainActivity.this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * mcontext supplies the dialog's context, while activity goes only to the yes-button listener.
     */
    public static void showExitDialog(MFVFC_MainActivity activity, Context mcontext) {
        Dialog exit_dialog = new Dialog(mcontext);
        exit_dialog.setContentView(R.layout.mfvfc_exit_dialog_view);
        // Clearing these two flags lets the dialog window take focus and keyboard input.
        exit_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        exit_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window window = exit_dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the layout and gravity set above before width, dim
        // and flags are changed.
        wlp.copyFrom(exit_dialog.getWindow().getAttributes());
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        // Width is five sixths of the screen's pixel width, for example 1080 px gives (int)(1080 /
        // 1.2) = 900 px, overriding the MATCH_PARENT width set above.
        wlp.width = (int) (width / 1.2);
        wlp.dimAmount = 0.7f;
        // FLAG_DIM_BEHIND is needed for dimAmount to apply; assigning it replaces every flag
        // copied above.
        wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        exit_dialog.getWindow().setAttributes(wlp);

        exit_dialog.show();

        TextView no = exit_dialog.findViewById(R.id.No_btn);
        TextView yes = exit_dialog.findViewById(R.id.Yes_btn);
        // Both listeners take code 0 to choose their action.
        no.setOnClickListener(new DialogDismissListener(exit_dialog, 0));
        yes.setOnClickListener(new RateOrExitClickListener(activity, exit_dialog, 0));
    }

}
