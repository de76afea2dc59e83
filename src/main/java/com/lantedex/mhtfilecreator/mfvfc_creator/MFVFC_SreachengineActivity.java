/*
 * Runs an in-app browser where the user picks a page to save as an MHT archive. onCreate loads
 * either the text shared to the activity through ACTION_SEND or the Google home page into a
 * WebView set up through AdBlockerWebView. onEditorAction turns what is typed in the search box
 * into either a direct load or a Google search. The save button goes through Fabbuttonweb, which
 * shows an interstitial ad if one is held and otherwise opens SaveMHT's title and URL dialog.
 * handler, pendingRunnable and creationPending are shared by onPause and onResume, which remove
 * the pending runnable and post it again.
 */
package com.lantedex.mhtfilecreator.mfvfc_creator;

import runnables.DelayedDismissRunnable;

import dialogs.BackPressCallback;
import dialogs.InterstitialLoadCallback;
import dialogs.NavigationClickListener;
import dialogs.ProgressWebClient;
import dialogs.SaveArchiveClickListener;
import dialogs.DismissClickListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lantedex.mhtfilecreator.R;
import com.monstertechno.adblocker.AdBlockerWebView;

import java.io.File;
import java.net.URL;
import java.util.regex.Pattern;

public class MFVFC_SreachengineActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
    public ImageView backButton;
    public MFVFC_SreachengineActivity activity;

    /**
     * Folder named by the folderName string under the external storage root; onCreate creates it
     * and any missing parents when it is absent.
     */
    public File folder;
    public Handler handler;
    public DelayedDismissRunnable pendingRunnable;
    /** Set once the archive is saved, until My creations has been opened for it. */
    public boolean creationPending;
    public ProgressBar progressBar;
    public EditText searchEditText;
    public ImageView searchButton;
    public TextView titleView;
    public TextView urlView;

    /**
     * While this is null, Fabbuttonweb skips the ad and opens SaveMHT straight away.
     */
    public InterstitialAd interstitialAd;
    public WebView webView;
    public final String tag = "MFVFC_SreachengineActivity";
    /**
     * "empty" marks that nothing was shared, and onCreate then loads the Google home page instead.
     */
    public String sharedUrl = "empty";

    
    /**
     * Accepts input that fully matches Patterns.WEB_URL, or else an http or https string that
     * java.net.URL can parse; null or empty input gives false. For example, "example.com" matches,
     * while "cats and dogs" fails both tests and becomes a search.
     */
    public static boolean checkURL(CharSequence input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        Pattern URL_PATTERN = Patterns.WEB_URL;
        boolean isURL = URL_PATTERN.matcher(input).matches();
        if (!isURL) {
            String urlString = input + "";
            if (URLUtil.isNetworkUrl(urlString)) {
                try {
                    URL url = new URL(urlString);
                    return true;
                } catch (Exception e) {
                    return isURL;
                }
            }
        }
        return isURL;
    }

    public void Fabbuttonweb(View view) {
        try {
            // A null URL makes toString throw inside the try, and the catch then shows the wait
            // message; an empty URL shows the enter-URL message instead.
            if (this.webView.getUrl().toString().length() > 0) {
                if (this.interstitialAd != null) {
                    this.interstitialAd.show(this);
                } else {
                    SaveMHT();
                }
            } else {
                Toast.makeText(this.activity, "Please enter url", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.activity, "Please wait for a while or check network connection", Toast.LENGTH_SHORT).show();
        }
    }

    public void SaveMHT() {
    // The dialog is prefilled with the page title and original URL, which the user may edit; Ok
    // passes the activity and the inflated layout to SaveArchiveClickListener.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.mfvfc_enter_url_dialog, null);
        builder.setView(dialogLayout);
        EditText entertitle_update = (EditText) dialogLayout.findViewById(R.id.entertitle_update);
        entertitle_update.setText(this.webView.getTitle().toString());
        EditText enterurl_update = (EditText) dialogLayout.findViewById(R.id.enterurl_update);
        enterurl_update.setText(this.webView.getOriginalUrl().toString());
        builder.setPositiveButton("Ok", new SaveArchiveClickListener(this, dialogLayout));
        builder.setNegativeButton("Cancel", new DismissClickListener(1));
        builder.show();
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new InterstitialLoadCallback(this, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfvfc_activity_sreachengine);
        this.activity = this;
        loadAd();
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Only a plain-text ACTION_SEND with a non-null EXTRA_TEXT replaces the marker; any other
        // launch keeps "empty".
        if (Intent.ACTION_SEND.equals(action) && type != null && "text/plain".equals(type)
                && intent.getStringExtra(Intent.EXTRA_TEXT) != null) {
            this.sharedUrl = intent.getStringExtra(Intent.EXTRA_TEXT);
        }
        this.folder = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folderName));
        if (!this.folder.exists()) {
            this.folder.mkdirs();
        }
        this.searchEditText = (EditText) findViewById(R.id.edittext);
        this.searchButton = (ImageView) findViewById(R.id.searchView);
        this.searchEditText.setOnEditorActionListener(this);
        this.webView = (WebView) findViewById(R.id.webview);
        // The search icon and the back arrow share NavigationClickListener and are told apart by
        // its 0 and 1 argument.
        this.searchButton.setOnClickListener(new NavigationClickListener(this, 0));
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        new AdBlockerWebView.init(this).initializeWebView(this.webView);
        // setWebViewClient replaces any client set before it, so ProgressWebClient, which is given
        // the progress bar, is the client left on the WebView.
        this.webView.setWebViewClient(new ProgressWebClient(this, this.progressBar));

        // Both branches apply the same settings; only the loaded URL differs, which is the Google
        // home page when nothing was shared and the shared text as it stands otherwise.
        if (this.sharedUrl.equals("empty")) {
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            this.webView.getSettings().setLoadsImagesAutomatically(true);
            this.webView.getSettings().setSupportMultipleWindows(true);
            this.webView.getSettings().setSupportZoom(true);
            this.webView.loadUrl("https://www.google.com");
        } else {
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            this.webView.getSettings().setLoadsImagesAutomatically(true);
            this.webView.loadUrl(this.sharedUrl);
            this.webView.getSettings().setSupportMultipleWindows(true);
            this.webView.getSettings().setSupportZoom(true);
        }
        this.backButton = (ImageView) findViewById(R.id.back);
        this.titleView = (TextView) findViewById(R.id.title);
        this.urlView = (TextView) findViewById(R.id.url);
        this.backButton.setOnClickListener(new NavigationClickListener(this, 1));
        // BackPressCallback receives back presses only while this activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (checkURL(v.getText().toString())) {
                this.webView.getSettings().setJavaScriptEnabled(true);
                this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                this.webView.getSettings().setLoadsImagesAutomatically(true);
                this.webView.loadUrl(URLUtil.guessUrl(v.getText().toString()));
                this.webView.getSettings().setSupportMultipleWindows(true);
                this.webView.getSettings().setSupportZoom(true);
                return true;
            }
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            this.webView.getSettings().setLoadsImagesAutomatically(true);
            this.webView.loadUrl("https://www.google.com/search?q=" + Uri.encode(v.getText().toString()));
            this.webView.getSettings().setSupportMultipleWindows(true);
            this.webView.getSettings().setSupportZoom(true);
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        try {
            // A null handler throws here, and the empty catch swallows it so pausing still reaches
            // super.onPause.
            this.handler.removeCallbacks(this.pendingRunnable);
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A saved archive whose My creations step onPause held back goes on now.
        if (this.creationPending) {
            // Needs handler to be set whenever creationPending is true, or this post throws.
            this.handler.post(this.pendingRunnable);
        }
    }
}
