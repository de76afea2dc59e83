/*
 * Client builder whose buildClient never returns a client.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.zac;

public final class UnsupportedClientBuilder extends Api.AbstractClientBuilder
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
		zac options = ((zac)clientOptions);
		// After the cast, which throws ClassCastException for options that are not a zac, throw
		// null raises a NullPointerException, so every call ends in an exception.
		throw null;
	}
}
