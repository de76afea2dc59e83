/*
 * Lets the user browse to a page in a WebView and save it as an .mht web archive in the app's
 * folder, then opens My creations. Text shared in with ACTION_SEND is loaded as the first URL.
 * Typed text is loaded as a URL when isValidUrl accepts it, and as a search query otherwise.
 * ProgressWebViewClient blocks requests that AdBlocker flags and keeps the title and URL labels
 * current. Saving runs Fabbuttonweb, then showSaveDialog, then saveWebArchive, then
 * openCreationRunnable through handler; creationPending carries that last step across onPause and
 * onResume so the next screen opens only while this one is in front.
 */
package com.lantedex.mhtfilecreator.mcmv_creator;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lantedex.mhtfilecreator.R;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MyCreation;
import com.lantedex.mhtfilecreator.mfvfc_common.FolderPathManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.monstertechno.adblocker.util.AdBlocker;

import adcallbacks.InterstitialLoadCallback;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Set;

public class MCMV_SreachengineActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
	public Context context;
	public WebView webView;
	public EditText urlEditText;
	public ImageView backButton,searchButton;
	public File file;
	public TextView titleView,urlView;
	public ProgressBar progressBar;
	/**
	 * Built in the save dialog's Ok handler, so it is null until the first save. It dismisses the
	 * progress dialog, clears creationPending and starts MFVFC_MyCreation.
	 */
	public Runnable openCreationRunnable;
	/** Set once the archive is saved, until My creations has been opened for it. */
	public boolean creationPending;
	/**
	 * Created together with openCreationRunnable in the Ok handler, so it is null before the first
	 * save; onPause guards its use with a catch.
	 */
	public Handler handler;
	/**
	 * Holds the sentinel "empty" unless a shared text/plain extra replaces it; onCreate loads name
	 * as a URL only when it differs from the sentinel.
	 */
	public String name = "empty";
	/**
	 * Never assigned in this class; when it is non-null, Fabbuttonweb shows it instead of the save
	 * dialog.
	 */
	public InterstitialAd interstitialAd;
	public String TAG = "MCMV_SreachengineActivity";
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate( savedInstanceState);
		setContentView( R.layout.mfvfc_activity_sreachengine);
		context = this;

		// Load interstitial ad
		AdRequest.Builder builder = new AdRequest.Builder();
		final AdRequest adRequest = new AdRequest(builder);
		InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new InterstitialLoadCallback(this));




		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();
		// Only a send with type text/plain and a non-null EXTRA_TEXT sets name; any other launch
		// keeps the sentinel and opens a blank page.
		if (Intent.ACTION_SEND.equals(action) && type != null) {
			// Handle text being sent
			if ("text/plain".equals(type) && intent.getStringExtra(Intent.EXTRA_TEXT) != null) {
				name = intent.getStringExtra(Intent.EXTRA_TEXT);

			}
		}

		// Resolves the save folder once, and showSaveDialog writes every archive directly inside
		// it. mkdirs also creates missing parent folders; its result is not checked.
		file = new File(FolderPathManager.getFolderPath(this,
				getResources().getString(R.string.folderName)));//Creates app specific folder
		if (!file.exists()) {
			file.mkdirs();
		}
		urlEditText = (EditText) findViewById( R.id.edittext);
		searchButton = (ImageView) findViewById( R.id.searchView);
		urlEditText.setOnEditorActionListener(this);
		webView = (WebView) findViewById( R.id.webview);
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Empty input only shows a toast. Example: "example.com" passes isValidUrl and
				// URLUtil.guessUrl adds a scheme to it, while "mht viewer" fails the check and is
				// sent as an encoded search query.
				if (urlEditText.getText().toString().length() > 0) {
					if (isValidUrl( urlEditText.getText().toString())) {
						webView.getSettings().setJavaScriptEnabled(true);
						webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
						webView.getSettings().setLoadsImagesAutomatically(true);
						webView.loadUrl( URLUtil.guessUrl(urlEditText.getText().toString()));
						webView.getSettings().setSupportMultipleWindows(true);
						webView.getSettings().setSupportZoom(true);
					} else {
						webView.getSettings().setJavaScriptEnabled(true);
						webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
						webView.getSettings().setLoadsImagesAutomatically(true);
						webView.loadUrl( "https://www.google.com/search?q="+ Uri.encode(urlEditText.getText().toString()));
						webView.getSettings().setSupportMultipleWindows(true);
						webView.getSettings().setSupportZoom(true);
					}
				}else Toast.makeText( context, "Please enter url", Toast.LENGTH_SHORT).show();
			}
		});
		progressBar = (ProgressBar) findViewById( R.id.progressbar);
		Set<String> hosts = AdBlocker.AD_HOSTS;
		// Starts loading the blocked-host list in the background; shouldInterceptRequest then
		// calls AdBlocker.isAd on every request.
		new AdBlocker.HostsLoaderTask(this).execute();
		WebSettings mSettings = webView.getSettings();
		mSettings.setJavaScriptEnabled( true);
		webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
		mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		mSettings.setDisplayZoomControls(false);
		mSettings.setBuiltInZoomControls(true);
		mSettings.setSupportZoom(true);
		mSettings.setDomStorageEnabled(true);

		// Installed before the loadUrl below, so a shared URL already goes through ad filtering
		// and label updates.
		webView.setWebViewClient( new ProgressWebViewClient( progressBar));

		if(name.equals( "empty")){
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webView.getSettings().setLoadsImagesAutomatically(true);


		}else {
			String url = name;
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webView.getSettings().setLoadsImagesAutomatically(true);
			webView.loadUrl( url);
		}
		webView.getSettings().setSupportMultipleWindows(true);
		webView.getSettings().setSupportZoom(true);
		final FloatingActionButton fabbuttonweb = (FloatingActionButton) findViewById( R.id.fabbutton);
		backButton = (ImageView) findViewById( R.id.back);
		titleView = (TextView) findViewById( R.id.title);
		urlView = (TextView) findViewById( R.id.url);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Walks back through the WebView history first and leaves the screen only when
				// there is none; onBackPressed follows the same rule for the system back key.
				if (webView.canGoBack())
					webView.goBack();
				else finish();
			}
		});
	}
	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
	public class ProgressWebViewClient extends WebViewClient {
		public ProgressBar progressBar;
		public ProgressWebViewClient(final ProgressBar progressBar) {
			this.progressBar = progressBar;
			progressBar.setVisibility(View.GONE);
		}
		// Requests to ad URLs get an empty response
		@Override
		public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
			WebResourceResponse response;
			// shouldInterceptRequest runs off the UI thread, so this decision must not touch
			// views. A flagged URL gets a text/plain response with zero bytes, so the resource
			// loads as empty instead of failing. Any other URL falls back to the default, which
			// lets the network load it.
			if (AdBlocker.isAd(url)) {
				Set<String> hosts = AdBlocker.AD_HOSTS;
				ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream("".getBytes());
				response = new WebResourceResponse("text/plain", "utf-8", byteArrayInputStream);
			} else {
				response = super.shouldInterceptRequest(view, url);
			}
			return response;
		}
		@Override
		public void onPageFinished(final WebView view, final String url) {
			progressBar.setVisibility(View.GONE);
			// Posted to the UI thread before touching the labels; when loading ends the labels
			// show the page title and the view's current URL.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					titleView.setText(view.getTitle().toString());
					urlView.setText(view.getUrl().toString());
				}
			});

		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			// Loads the link in this same view and returns true so the system does not hand it to
			// another app. The URL label gets the clicked URL at once, while the title is still
			// the one the view held before. onPageFinished overwrites both when loading ends.
			view.loadUrl(url);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					titleView.setText(view.getTitle().toString());
					urlView.setText(url);
				}
			});
			return true;
		}

	}
	public void showSaveDialog() {
		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder( this);
		final LayoutInflater inflater = LayoutInflater.from(this);
		final View dialogView = inflater.inflate(R.layout.mfvfc_enter_url_dialog, null);
		// The dialog is prefilled with the page's title and its original URL; only the title field
		// is read back when saving.
		dialogBuilder.setView( dialogView);
		((EditText) dialogView.findViewById( R.id.entertitle_update)).setText(webView.getTitle());

		((EditText) dialogView.findViewById( R.id.enterurl_update)).setText(webView.getOriginalUrl());
		dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int whichButton) {
				dialog.dismiss();
				final ProgressDialog dialog2=new ProgressDialog(MCMV_SreachengineActivity.this);
				dialog2.setMessage("Please wait");
				dialog2.show();
				// Names the same folder as the field; File drops the trailing slash, so the path
				// is unchanged.
				final File file=new File(MCMV_SreachengineActivity.this.file+"/");
				StringBuilder titleBuilder = new StringBuilder();
				// The typed title is trimmed and used as is; if reading the field throws, the page
				// title is used instead. Example: "My page " becomes "My page.mht" inside the save
				// folder.
				try {
					 titleBuilder.append( ((EditText) dialogView.findViewById( R.id.entertitle_update)).getText().toString().trim());
				}catch (Exception e){
					titleBuilder.append( webView.getTitle().toString().trim());
				}
				String title = titleBuilder.append(".mht").toString();
				final File archive = new File(file, title);
				// Stops names that would land outside the save folder, such as one typed with ../,
				// before anything is written.
				if (!isInsideFolder(file, archive)) {
					dialog2.dismiss();
					Toast.makeText(context, "Invalid file name", Toast.LENGTH_SHORT).show();
					return;
				}
				// The engine answers with the saved file's name, or null when it could not write it.
				webView.saveWebArchive(archive.getPath(), false, new ValueCallback<String>() {
					@Override
					public void onReceiveValue(final String savedPath) {
						if (savedPath == null) {
							dialog2.dismiss();
							Toast.makeText(context, "Couldn't save Mht file!", Toast.LENGTH_SHORT).show();
							return;
						}
						// Marks the result as waiting so that, if onPause removes the posted
						// runnable before it runs, onResume posts it again.
						creationPending = true;
						handler.post(openCreationRunnable);
					}
				});
				try {
					// Assigned after saveWebArchive has been started; the callback above reads
					// both fields, so it relies on them being set by the time it runs.
					handler=new Handler();
					openCreationRunnable = new Runnable() {
						@Override
						public void run() {
							creationPending = false;
							dialog2.dismiss();
							Toast.makeText(context, "Mht file created successfully", Toast.LENGTH_SHORT).show();
							Intent i=new Intent(MCMV_SreachengineActivity.this, MFVFC_MyCreation.class);
							startActivity(i);
						}
					};
				}catch (Exception e){}
			}
		});
		dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int whichButton) {
				dialog.cancel();
			}
		});
		final AlertDialog alertDialog = dialogBuilder.create();
		alertDialog.show();
	}
	/**
	 * Compares canonical paths, which resolve .. and symbolic links. Example: base /s/MHT and
	 * target /s/MHT/../a.mht give /s/a.mht, which does not start with /s/MHT/, so the result is
	 * false. The appended separator also rejects a sibling such as /s/MHTX/a.mht, and the folder
	 * itself. An IOException counts as outside.
	 */
	private static boolean isInsideFolder(final File base, final File target) {
		try {
			String basePath = base.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			return targetPath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	/**
	 * Null or empty input is rejected. Text that fails Patterns.WEB_URL still passes when it has
	 * an http or https scheme and java.net.URL can parse it.
	 */
	public static boolean isValidUrl(final CharSequence target) {
		if (TextUtils.isEmpty(target)) {
			return false;
		}
		boolean urlOk = android.util.Patterns.WEB_URL.matcher(target).matches();
		if (!urlOk) {
			String test = "" + target;
			if (android.webkit.URLUtil.isNetworkUrl(test)) {
				try {
					new java.net.URL(test);
					urlOk = true;
				} catch (final Exception ignored) {

				}
			}
		}
		return urlOk;
	}
	/**
	 * Requires non-empty text in the URL box, even though the dialog saves the page shown in the
	 * WebView. When interstitialAd is non-null the ad is shown, and the save dialog is not opened
	 * on that path.
	 */
	public void Fabbuttonweb(final View v){
		if (urlEditText.getText().toString().length() > 0) {
			if (interstitialAd != null) {
				interstitialAd.show(this);
			} else {
				showSaveDialog();
			}
		}else Toast.makeText( context, "Please enter url", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
		// Only the keyboard's search action is handled, with the same URL-or-search rule as the
		// search button. Returning true consumes the action; other actions return false and keep
		// their default handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (isValidUrl( v.getText().toString())) {
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
				webView.getSettings().setLoadsImagesAutomatically(true);
				webView.loadUrl( URLUtil.guessUrl(v.getText().toString()));
				webView.getSettings().setSupportMultipleWindows(true);
				webView.getSettings().setSupportZoom(true);
			} else {
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
				webView.getSettings().setLoadsImagesAutomatically(true);
				webView.loadUrl( "https://www.google.com/search?q=" + Uri.encode(v.getText().toString()));
				webView.getSettings().setSupportMultipleWindows(true);
				webView.getSettings().setSupportZoom(true);
			}
			return true;
		}
		return false;
	}

	@Override
	public void onPause() {
		try {
			// Cancels a pending My creations launch so it never starts while this screen is
			// paused; creationPending stays true for onResume. Before the first save handler is
			// null, and the catch absorbs the resulting exception.
			handler.removeCallbacks(openCreationRunnable);
		} catch (Exception e) {
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A saved archive whose My creations step onPause held back goes on now.
		if (creationPending) {
			handler.post(openCreationRunnable);
		}
	}


}
