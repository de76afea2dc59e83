/*
 * Viewer activity for one recorded file. onCreate reads the MFVFC_RecentFileModel from the intent,
 * enables JavaScript and file access, registers the HtmlViewer bridge and loads a file URL chosen
 * from the record; the toolbar and back go through WebViewToolbarClickListener kinds 0 and 1, and
 * an interstitial loads alongside. printRequested and pageToPrint carry a print request across the
 * ad.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lantedex.mhtfilecreator.AppResourceIds;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Utils;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import java.io.File;

import dialogs.InterstitialLoadCallback;

/**
 * Shows an opened .mht file: its unpacked index page, or the .mht itself when nothing was
 * unpacked (loadMhtToWebView), with the page's title and URL. It prints the page; back goes back
 * in the page history, else to the rate prompt.
 */
public class MFVFC_WebViewActivityNew extends AppCompatActivity {
    /**
     * The page's script reaches the bridge as window.HtmlViewer.
     */
    public static final String JS_INTERFACE = "HtmlViewer";
    /** The name of the file last opened from the recorded files. */
    public static String filestr;

    public final String tag = "MFVFC_WebViewActivityNew";
    public InterstitialAd interstitialAd;
    public WebView webView;
    /** What print prints once the interstitial closes. */
    public WebView pageToPrint;
    public TextView filename, urltv;
    /** Whether the print button, rather than back, showed the interstitial. */
    public boolean printRequested;
    public MFVFC_RecentFileModel recentFileModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.layout.mfvfc_web_view_new);
        webView = findViewById(AppResourceIds.id.webview);
        // Defaults to the page shown here, so print has a page even if nothing else sets it.
        pageToPrint = webView;
        filename = findViewById(AppResourceIds.id.file_name);
        urltv = findViewById(AppResourceIds.id.urltxt);
        findViewById(AppResourceIds.id.printll).setOnClickListener(new WebViewToolbarClickListener(this, 0));
        findViewById(AppResourceIds.id.iv_back).setOnClickListener(new WebViewToolbarClickListener(this, 1));
        getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // System back reuses the toolbar back listener, so both follow the same path.
                new WebViewToolbarClickListener(MFVFC_WebViewActivityNew.this, 1).onClick(webView);
            }
        });
        InterstitialAd.load(this, getString(AppResourceIds.string.interstitial_id), new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 4));

        // The extra is required: a missing record makes the reads below throw
        // NullPointerException.
        recentFileModel = (MFVFC_RecentFileModel) getIntent().getSerializableExtra("recentFileModel");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(this), JS_INTERFACE);
        // Example: loadMhtToWebView false with an empty pathOfHtmlFileToLoad still loads the .mht,
        // since no unpacked page is named.
        boolean wholeMht = recentFileModel.loadMhtToWebView || MFVFC_Utils.isNullOrEmpty(recentFileModel.pathOfHtmlFileToLoad);
        // The client gets kind 1 for a whole .mht and 0 for an unpacked page.
        webView.setWebViewClient(new PageWebViewClient(this, wholeMht ? 1 : 0));
        webView.loadUrl(Uri.fromFile(new File(wholeMht ? recentFileModel.mhtFilePath : recentFileModel.pathOfHtmlFileToLoad)).toString());
    }

    /** Hands the page to the system print service. */
    public void createWebPagePrint(WebView page) {
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        // The same name titles the print job and the document adapter: the app name, a space and
        // the shown file name.
        String jobName = getString(AppResourceIds.string.app_name) + " " + filename.getText();
        printManager.print(jobName, page.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
    }

    /** Asks for a rating on the way out: "never" leaves, "rate now" opens the store and leaves. */
    public void rate_us() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(AppResourceIds.layout.mfvfc_rate_us_layout2);
        dialog.findViewById(AppResourceIds.id.never).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.findViewById(AppResourceIds.id.rate_now).setOnClickListener(v -> {
            dialog.dismiss();
            try {
                // market: URIs open the store app on this package's page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                // No store app: nothing to open.
            }
            // Leaves even when no store was found.
            finish();
        });
        dialog.show();
    }

    /** Receives the rendered document of a file from the page's script. */
    public static class WebViewJavaScriptInterface {
        public final MFVFC_WebViewActivityNew activity;

        public WebViewJavaScriptInterface(MFVFC_WebViewActivityNew activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void showHTML(String html) {
            // Bridge methods run on a WebView background thread, so the HTML is handed to the UI
            // thread before any view is touched.
            activity.runOnUiThread(new HtmlLoadRunnable(this, html));
        }
    }
}
