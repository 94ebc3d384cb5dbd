package app.ui.callbacks

import android.webkit.GeolocationPermissions
import app.dialog3.PurchaseWebChromeClient
import show.grip.presentation.shared.view.WebDestinationWebView

class GeoPermissionHandler(private val webView: WebDestinationWebView) :
    PurchaseWebChromeClient.GeolocationPromptListener {

    override fun showPrompt(origin: String, callback: GeolocationPermissions.Callback?) {
        val holder = webView.viewContextHolder
        val context = holder.context
        val coarseResult = T1.b_2.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
        var fineGranted = 1
        val coarseGranted: Boolean
        // A result of 0 from checkSelfPermission means granted.
        if (coarseResult == 0) {
            coarseGranted = true
        } else {
            coarseGranted = false
        }
        if (T1.b_2.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            fineGranted = 0
        }
        val onError: Ry.a_2.B_2 = Ry.a_2.e
        val view = holder.view
        // With no coarse permission, asks for both coarse and fine; no dialog is shown while
        // refresh is enabled.
        if (!coarseGranted && !view.isRefreshEnabled) {
            val builder = Tv.c_2()
            builder.c = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
            builder.d = context.getString(2132018427)
            builder.g = context.getString(2132017641)
            builder.e = context.getString(2132018767)
            val dialog = Tv.b_2(builder)
            val disposable = Zy.a_2(dialog).o(GeolocationAcceptCallback(view, callback, origin), onError)
            // Added to the view's disposables so the dialog subscription ends with the view.
            jz.a_2.a(disposable, view.disposables)
        } else if (fineGranted == 0 && !view.isRefreshEnabled) {
            val builder = Tv.c_2()
            builder.c = arrayOf("android.permission.ACCESS_FINE_LOCATION")
            builder.d = context.getString(2132017893)
            builder.g = context.getString(2132017641)
            builder.e = context.getString(2132018767)
            val dialog = Tv.b_2(builder)
            val disposable = Zy.a_2(dialog).o(GeolocationAcceptCallbackAlt(view, callback, origin), onError)
            jz.a_2.a(disposable, view.disposables)
        } else if (callback != null) {
            // Reports only the coarse result and asks the page not to remember it, so the next
            // request checks again.
            callback.invoke(origin, coarseGranted, false)
        }
    }
}
