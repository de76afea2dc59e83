/*
 * Client builder that turns sign-in options and client settings into a SignInClientImpl bound to
 * the given looper and connection callbacks.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignInClientBuilder extends Api.AbstractClientBuilder
{
	@Override
	public final Api.Client
	buildClient(
			Context context,
			Looper looper,
			ClientSettings clientSettings,
			Object clientOptions,
			GoogleApiClient.ConnectionCallbacks connectionCallbacks,
			GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener
	)
	{
		// The cast throws ClassCastException if clientOptions is not a SignInOptions; the client
		// itself is configured from clientSettings, a bundle derived from them, and the flag true.
		SignInOptions signInOptions = ((SignInOptions)clientOptions);
		return new SignInClientImpl(
				context,
				looper,
				true,
				clientSettings,
				SignInClientImpl.createBundleFromClientSettings(clientSettings),
				connectionCallbacks,
				onConnectionFailedListener
		);
	}
}
