// Stand-in for the web ad blocker com.monstertechno.adblocker (not served here): a small working
// replacement with the members the app calls.
package com.monstertechno.adblocker.util;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Ad hosts, one a line in the asset {@value #HOSTS_FILE}. A URL is an ad when its host, or a
 * domain that its host belongs to, is listed.
 */
public class AdBlocker {
    public static final String HOSTS_FILE = "adblock_hosts.txt";
    public static final Set<String> AD_HOSTS = Collections.synchronizedSet(new HashSet<>());

    /** Loads the list once. */
    public static void init(Context context) {
        if (AD_HOSTS.isEmpty()) {
            new HostsLoaderTask(context).execute();
        }
    }

    public static boolean isAd(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        while (host != null && !host.isEmpty()) {
            if (AD_HOSTS.contains(host.toLowerCase())) {
                return true;
            }
            int dot = host.indexOf('.');
            host = dot < 0 ? null : host.substring(dot + 1);
        }
        return false;
    }

    public static WebResourceResponse createEmptyResource() {
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }

    /** Reads the hosts list off the UI thread. */
    public static class HostsLoaderTask extends AsyncTask<Void, Void, Void> {
        private final Context context;

        public HostsLoaderTask(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(HOSTS_FILE)))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        AD_HOSTS.add(line.toLowerCase());
                    }
                }
            } catch (IOException e) {
                Log.e("AdBlocker", "hosts list not read", e);
            }
            return null;
        }
    }
}
