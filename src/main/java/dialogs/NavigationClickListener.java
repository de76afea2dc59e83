/*
 * Click handler for the search-engine screen: kind 0 loads the typed text in the web view, and any
 * other kind steps back in the web view's history, or finishes the activity when there is no
 * history left.
 */
package dialogs;

import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_SreachengineActivity;

public final class NavigationClickListener implements View.OnClickListener
{
	public final int kind;
	public final MFVFC_SreachengineActivity activity;

	public NavigationClickListener(MFVFC_SreachengineActivity sreachengineActivity, int kind)
	{
		this.kind = kind;
		activity = sreachengineActivity;
	}

	@Override
	public final void onClick(View v)
	{
		MFVFC_SreachengineActivity activity = this.activity;
		if (kind == 0)
		{
			// Empty input only shows a toast; otherwise the text is read again from the field for
			// each check and load.
			if (activity.searchEditText.getText().toString().length() > 0)
			{
				if (MFVFC_SreachengineActivity.checkURL(
					activity.searchEditText.getText().toString()))
				{
					// Both branches apply the same settings: JavaScript, inside-overlay
					// scrollbars, automatic image loading, multiple windows and zoom.
					activity.webView.getSettings().setJavaScriptEnabled(true);
					activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
					activity.webView.getSettings().setLoadsImagesAutomatically(true);
					activity.webView.loadUrl(URLUtil.guessUrl(
						activity.searchEditText.getText().toString()));
					activity.webView.getSettings().setSupportMultipleWindows(true);
					activity.webView.getSettings().setSupportZoom(true);
				}
				else
				{
					activity.webView.getSettings().setJavaScriptEnabled(true);
					activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
					activity.webView.getSettings().setLoadsImagesAutomatically(true);
					// The query is encoded so characters like '&', '#' or '+' stay part of the search
					activity.webView.loadUrl("https://www.google.com/search?q="
						+ Uri.encode(activity.searchEditText.getText().toString()));
					activity.webView.getSettings().setSupportMultipleWindows(true);
					activity.webView.getSettings().setSupportZoom(true);
				}
			}
			else
			{
				Toast.makeText(activity.activity, "Please enter url", Toast.LENGTH_SHORT)
						.show();
			}
		}
		else if (activity.webView.canGoBack())
			activity.webView.goBack();
		else
			activity.finish();
	}
}
