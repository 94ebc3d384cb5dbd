/*
 * Client builder for the sign-in Api: it creates the sign-in client from GoogleSignInOptions and
 * reports the scopes those options imply.
 */
package app.auth3;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SignInClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object clientOptions, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        GoogleSignInOptions signInOptions = (GoogleSignInOptions) clientOptions;
        return new signin.GoogleSignInApiClient(context, looper, settings, signInOptions, callbacks, failedListener);
    }

    @Override
    public final List getImpliedScopes(Object clientOptions) {
        GoogleSignInOptions options = (GoogleSignInOptions) clientOptions;
        // Null options yield an empty list from Collections.emptyList. Otherwise the result is a
        // new ArrayList holding the elements of options.b, so adding to or removing from it leaves
        // the options as they were.
        return options == null ? Collections.emptyList() : new ArrayList(options.b);
    }
}
