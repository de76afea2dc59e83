/*
 * Shows a full-screen splash layout and runs a delayed task three seconds after each resume;
 * pausing cancels the pending task, so leaving and returning restarts the full wait.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lantedex.mhtfilecreator.AppResourceIds;

import runnables.IndexedRunnable;

public class MFVFC_SplashActivity extends AppCompatActivity {
    public Handler handler;

    public IndexedRunnable delayedOpenTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires this before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(AppResourceIds.layout.mfvfc_splash);
        try {
            // The no-argument Handler binds to this thread's looper, the main thread here, so the
            // delayed task runs on the UI thread.
            this.handler = new Handler();
            this.delayedOpenTask = new IndexedRunnable(this, 29);

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        try {
            // If setup in onCreate failed, handler is null and the resulting exception is
            // swallowed here.
            this.handler.removeCallbacks(this.delayedOpenTask);
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        try {
            this.handler.postDelayed(this.delayedOpenTask, 3000L);
        } catch (Exception ignored) {
        }
        super.onResume();
    }

}
