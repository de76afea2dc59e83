/*
 * Single-screen activity: a WebView loads the bundled policy page, and back is handled by a
 * callback that starts the main screen and finishes this one.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.lantedex.mhtfilecreator.AppResourceIds;

/**
 * Shows the privacy policy page that ships with the app. The main screen finished when this
 * opened, so back opens it again.
 */
public class MFVFC_Privacy_policy extends AppCompatActivity {
    public static final String POLICY_PAGE = "file:///android_asset/privacy_policy.html";
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.layout.mfvfc_privacy_policy);
        webView = findViewById(AppResourceIds.id.privacypolicyweb);
        webView.setWebViewClient(new AdFilterWebViewClient(0));
        webView.loadUrl(POLICY_PAGE);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(MFVFC_Privacy_policy.this, MFVFC_MainActivity.class));
                // Finishing removes this page from the stack, so back from the main screen does
                // not return here.
                finish();
            }
        });
    }
}
