/*
 * Holds the proxy Api descriptor, built once at class load from a ProxyClientBuilder, a fresh
 * ClientKey and BundleOptions as its options type.
 */
package app.auth3;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzbt;

public final class ProxyApi {

    @NonNull
    public static final Api<BundleOptions> PROXY_API;

    static {
        Api.ClientKey proxyClientKey = new Api.ClientKey();
        ProxyClientBuilder proxyClientBuilder = new ProxyClientBuilder();
        PROXY_API = new Api<BundleOptions>("Auth.PROXY_API", proxyClientBuilder, proxyClientKey);
        new zzbt();
    }
}
