/*
 * Wraps an AdFilterWebViewClient built with 1 and forwards both URL hooks to it. It handles the
 * page start and finish hooks itself, updating the progress bar and the activity's titleView and
 * urlView.
 */
package dialogs;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lantedex.mhtfilecreator.mfvfc_activity.AdFilterWebViewClient;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_SreachengineActivity;

/**
 * The search screen's client: shows the progress bar while a page loads, then its title and URL;
 * links stay in the web view, and requests to ad hosts get an empty response.
 */
public final class ProgressWebClient extends WebViewClient
{
	public final MFVFC_SreachengineActivity activity;
	public final ProgressBar progressBar;
	public final AdFilterWebViewClient adFilter = new AdFilterWebViewClient(1);

	public ProgressWebClient(MFVFC_SreachengineActivity activity, ProgressBar progressBar)
	{
		this.activity = activity;
		this.progressBar = progressBar;
		// Hidden until the first onPageStarted, so an idle view shows no bar.
		progressBar.setVisibility(View.GONE);
	}

	@Override public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// The filter's answer is returned unchanged; false keeps the navigation inside this web
		// view.
		return adFilter.shouldOverrideUrlLoading(view, url);
	}

	@Override public final WebResourceResponse shouldInterceptRequest(WebView view, String url)
	{
		// A null result lets the web view fetch the resource normally.
		return adFilter.shouldInterceptRequest(view, url);
	}

	@Override public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override public final void onPageFinished(WebView view, String url)
	{
		progressBar.setVisibility(View.GONE);
		activity.titleView.setText(view.getTitle());
		// url is the address of the page that finished loading, which after a redirect differs
		// from the one requested.
		activity.urlView.setText(url);
	}
}
