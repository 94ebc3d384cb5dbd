package app.web

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import dialog.commonConfirmDialog
import app.activity.ActivityResultRequest
import app.callbacks.DelegatingAdapter
import app.dialog.ChildFragmentDialogs
import app.dialog.handlers.DialogLambda
import zenmetix.WebDialogShower
import app.feature.adapters.SwitchFunctionAdapter
import timber.log.Timber as Logger
import presentation.torvadex.ContentActionLambda
import app.rx.DisposableUtils
import ui.callbacks.ActionDispatcher
import ui.callbacks.AppContextHolder
import ui.callbacks.CallbackRouter

/**
 * Routes page JavaScript dialogs to fragment dialogs and file picking to an activity result
 * request; both hosts are optional and set after construction.
 */
class AppWebChromeClient : WebChromeClient() {
    companion object {
        /**
         * Shared by every instance and created on first use, so the bitmap is allocated once per
         * process.
         */
        val defaultVideoPosterLazy = lazy(ValueSupplier(0))
    }

    var fileChooser: AppContextHolder? = null
    var dialogHost: WebDialogShower? = null

    /**
     * Returns a 1x1 ARGB_8888 bitmap instead of letting the platform choose a poster.
     */
    override fun getDefaultVideoPoster(): Bitmap {
        return defaultVideoPosterLazy.value as Bitmap
    }


    /**
     * A null message returns false without logging.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        if (consoleMessage == null) {
            return false
        }
        val message = consoleMessage.message()
        val lineNumber = consoleMessage.lineNumber()
        Logger.tag("WebChromeClient").i("onConsoleMessage message=$message, lineNumber=$lineNumber")
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        // With no dialog host the result is never confirmed or cancelled, yet true is still
        // returned, so the page waits.
        dialogHost?.let { shower ->
            val fm = shower.fragmentManager
            // Only one alert dialog at a time: a repeat alert while one is showing is confirmed at
            // once instead of stacking a second dialog.
            if (fm.findFragmentByTag("GripLiveWebAlertDialog") != null) {
                result.confirm()
            } else {
                ChildFragmentDialogs.show(
                    fm, "GripLiveWebAlertDialog",
                    DialogLambda(2, result, message)
                )
            }
        }
        // True tells WebView this client handles the alert, so the default dialog is not shown.
        return true
    }

    override fun onJsConfirm(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        dialogHost?.let { shower ->
            val fm = shower.fragmentManager
            // A confirm arriving while one is already showing is cancelled, so the page sees
            // false.
            if (fm.findFragmentByTag("GripLiveWebConfirmDialog") != null) {
                result.cancel()
            } else {
                commonConfirmDialog(
                    fm, "GripLiveWebConfirmDialog",
                    ContentActionLambda(1, result, message)
                )
            }
        }
        return true
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        val mode = fileChooserParams.mode
        val acceptTypes = fileChooserParams.acceptTypes
        val acceptTypesStr = acceptTypes.joinToString(prefix = "[", postfix = "]")
        Logger.tag("WebChromeClient").i("onShowFileChooser mode=$mode, acceptTypes=$acceptTypesStr")

        // The chooser intent is built from the page's params even when there is no holder to
        // launch it.
        val intent = fileChooserParams.createIntent()
        val holder = fileChooser
        // Without a holder the callback is never invoked, although true claims the request was
        // handled.
        if (holder != null) {
            val request = ActivityResultRequest(holder.context).request(intent)
            val action1Lambda = CallbackRouter(0, holder, filePathCallback)
            val adapter1 = DelegatingAdapter(10, action1Lambda)
            val action2Lambda = ActionDispatcher(0, holder, filePathCallback)
            val adapter2 = SwitchFunctionAdapter(11, action2Lambda)
            val disposable = request.subscribe(adapter1, adapter2)
            // Tying the subscription to the holder's disposables ends it together with the holder.
            DisposableUtils.addTo(disposable, holder.disposables.value)
        }
        return true
    }
}
