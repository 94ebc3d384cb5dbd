/*
 * Consumer that takes a PermissionResult and turns the web view's refresh back on. It then answers
 * the WebView geolocation prompt for the stored origin with the result's granted flag.
 */
package app.ui.callbacks;

import android.webkit.GeolocationPermissions;

import io.reactivex.rxjava3.functions.Consumer;
import permission.PermissionResult;

import show.grip.presentation.shared.view.WebDestinationWebView;

public final class GeolocationAcceptCallback implements Consumer<Object> {
    public final GeolocationPermissions.Callback callback;
    public final String origin;
    public final WebDestinationWebView webView;

    public GeolocationAcceptCallback(WebDestinationWebView webDestinationWebView, GeolocationPermissions.Callback callback, String origin) {
        this.webView = webDestinationWebView;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void accept(Object value) {
        // A value of any other type throws ClassCastException here, before refresh is turned back
        // on.
        PermissionResult permissionResult = (PermissionResult) value;
        this.webView.setRefreshEnabled(true);
        GeolocationPermissions.Callback permissionCallback = this.callback;
        // A null callback skips the answer, but refresh is still enabled. The last argument,
        // false, asks the WebView not to retain the decision.
        if (permissionCallback != null) {
            permissionCallback.invoke(this.origin, permissionResult.granted, false);
        }
    }
}
