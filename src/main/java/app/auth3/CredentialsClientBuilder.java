/*
 * Turns the options given to the credentials Api into a zbo client, passing the context, looper,
 * settings and both callbacks through unchanged.
 */
package app.auth3;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbo;

public final class CredentialsClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object clientOptions, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The cast requires clientOptions to be a CredentialsOptions or null; any other type
        // throws ClassCastException.
        AuthApi.CredentialsOptions credentialsOptions = (AuthApi.CredentialsOptions) clientOptions;
        return new zbo(context, looper, settings, credentialsOptions, callbacks, failedListener);
    }
}
