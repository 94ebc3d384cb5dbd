/*
 * Answers a WebView geolocation prompt by checking the coarse and fine location permissions. When
 * a permission is missing and the view's isRefreshEnabled flag is false, it shows a permission
 * dialog wrapped in an Rx Single. Its result goes to one of two accept callbacks, and the
 * subscription is tied to view.disposables. In every other case it replies to the WebView at once
 * with the current coarse grant and retain set to false.
 */
package app.ui.callbacks

import android.content.pm.PackageManager
import android.webkit.GeolocationPermissions
import androidx.core.content.ContextCompat
import app.dialog3.PurchaseWebChromeClient
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import permissiondialog.PermissionDialog
import permissiondialog.PermissionRequestBuilder
import show.grip.presentation.shared.view.WebDestinationWebView

class GeoPermissionHandler(private val webView: WebDestinationWebView) :
    PurchaseWebChromeClient.GeolocationPromptListener {

    override fun showPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        val holder = webView.viewContextHolder
        val context = holder.context
        val coarseResult = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
        // An int flag: 1 means fine location is granted and 0 means it is not.
        var fineGranted = 1
        val coarseGranted: Boolean
        if (coarseResult == PackageManager.PERMISSION_GRANTED) {
            coarseGranted = true
        } else {
            coarseGranted = false
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            fineGranted = 0
        }
        // RxJava's default missing-handler consumer, so a failing dialog is reported through
        // RxJavaPlugins and never reaches the callbacks.
        val onError: Consumer<Throwable> = Functions.ON_ERROR_MISSING
        val view = holder.view
        // A missing coarse permission asks for both permissions in one dialog. A missing fine
        // permission alone, handled in the next branch, asks only for fine.
        if (!coarseGranted && !view.isRefreshEnabled) {
            val builder = PermissionRequestBuilder()
            builder.permissions = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
            builder.message = context.getString(2132018427)
            builder.confirmText = context.getString(2132017641)
            builder.title = context.getString(2132018767)
            val dialog = PermissionDialog(builder)
            val disposable = Single.create(dialog).subscribe(GeolocationAcceptCallback(view, callback, origin), onError)
            disposable.addTo(view.disposables)
        } else if (fineGranted == 0 && !view.isRefreshEnabled) {
            val builder = PermissionRequestBuilder()
            builder.permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
            builder.message = context.getString(2132017893)
            builder.confirmText = context.getString(2132017641)
            builder.title = context.getString(2132018767)
            val dialog = PermissionDialog(builder)
            val disposable = Single.create(dialog).subscribe(GeolocationAcceptCallbackAlt(view, callback, origin), onError)
            disposable.addTo(view.disposables)
        } else if (callback != null) {
            // This is reached when both permissions are granted, or when isRefreshEnabled is true.
            // Example: coarse denied with isRefreshEnabled true gives invoke(origin, false,
            // false). A null callback gets no answer.
            callback.invoke(origin, coarseGranted, false)
        }
    }
}
