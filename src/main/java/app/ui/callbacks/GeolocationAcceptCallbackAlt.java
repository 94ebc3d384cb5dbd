/*
 * Consumer that receives a PermissionResult, turns on refresh for the web view, and then reports
 * the granted flag for the stored origin to the geolocation callback, if one was given.
 */
package app.ui.callbacks;

import android.webkit.GeolocationPermissions;

import io.reactivex.rxjava3.functions.Consumer;
import permission.PermissionResult;

import show.grip.presentation.shared.view.WebDestinationWebView;

public final class GeolocationAcceptCallbackAlt implements Consumer<Object> {
    public final GeolocationPermissions.Callback callback;
    public final String origin;
    public final WebDestinationWebView webView;

    public GeolocationAcceptCallbackAlt(WebDestinationWebView webDestinationWebView, GeolocationPermissions.Callback callback, String origin) {
        this.webView = webDestinationWebView;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void accept(Object value) {
        // The cast throws ClassCastException for a value that is not a PermissionResult, and it
        // happens before any state changes.
        PermissionResult permissionResult = (PermissionResult) value;
        this.webView.setRefreshEnabled(true);
        GeolocationPermissions.Callback permissionCallback = this.callback;
        // When the callback is null, only the refresh change takes effect. Passing false for
        // retain means the choice applies only to this request.
        if (permissionCallback != null) {
            permissionCallback.invoke(this.origin, permissionResult.granted, false);
        }
    }
}
