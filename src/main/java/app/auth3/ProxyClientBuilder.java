/*
 * Builds the client for the proxy Api by casting the supplied options to BundleOptions and handing
 * them to a zzbe, with the other arguments unchanged.
 */
package app.auth3;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

public final class ProxyClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings settings,
            Object clientOptions,
            ConnectionCallbacks callbacks,
            OnConnectionFailedListener failedListener) {
            // A null clientOptions passes the cast, but an object of any other type throws
            // ClassCastException before a client is made.
            BundleOptions bundleOptions = (BundleOptions) clientOptions;
        return new zzbe(context, looper, settings, bundleOptions, callbacks, failedListener);
    }
}
