/*
 * Connects WebView page callbacks to the app's own dialogs, logging and an activity-result file
 * picker. JavaScript alerts and confirms are shown through the dialogHost's fragment manager,
 * tagged so that at most one of each kind is on screen. File chooser requests are started through
 * the fileChooser holder, and their outcome becomes the Uri array the WebView expects. Both hosts
 * are nullable properties set from outside; when one is missing, the pending JavaScript result or
 * file callback is released at once.
 */
package app.web

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import dialog.commonConfirmDialog
import activityresult.ActivityResultRequest
import app.common2.UriUtil
import app.dialog6.showAlertDialog
import zenmetix.WebDialogShower
import timber.log.Timber as Logger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import ui.callbacks.AppContextHolder

class AppWebChromeClient : WebChromeClient() {
    companion object {
        /**
         * Built on first access by ValueSupplier variant 0, which makes a 1x1 ARGB_8888 bitmap,
         * and then shared by every instance through the companion object.
         */
        val defaultVideoPosterLazy = lazy(ValueSupplier(0)::invoke)
    }

    var fileChooser: AppContextHolder? = null
    var dialogHost: WebDialogShower? = null

    override fun getDefaultVideoPoster(): Bitmap {
        return defaultVideoPosterLazy.value as Bitmap
    }


    /**
     * A null message returns false without logging. Any other message is logged with its text and
     * line, and the platform handling decides the return value.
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
        // With no dialog host the result is cancelled at once, so the page does not wait.
        dialogHost?.let { shower ->
            val fm = shower.fragmentManager
            // If an alert with this tag is already showing, the new alert is confirmed at once
            // without being shown, so the script goes on instead of stacking dialogs.
            if (fm.findFragmentByTag("GripLiveWebAlertDialog") != null) {
                result.confirm()
            } else {
                showAlertDialog(fm, "GripLiveWebAlertDialog") {
                    it.setMessageText { message }
                    it.setButtonClick { result.confirm() }
                }
            }
        } ?: result.cancel()
        // Returning true tells the WebView that this client owns the JsResult, which is why each
        // branch confirms or cancels it, either now or from the dialog.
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
            // A second confirm while one is showing is cancelled, so the script's confirm() call
            // sees false.
            if (fm.findFragmentByTag("GripLiveWebConfirmDialog") != null) {
                result.cancel()
            } else {
                commonConfirmDialog(fm, "GripLiveWebConfirmDialog") {
                    it.title { message }
                    it.onConfirm { result.confirm() }
                    it.onCancel { result.cancel() }
                    it.onDismiss { result.cancel() }
                }
            }
        } ?: result.cancel()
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

        val intent = fileChooserParams.createIntent()
        val holder = fileChooser
        // Without a holder the callback receives null, so the request is released.
        if (holder != null) {
            val request = ActivityResultRequest(holder.context).start(intent)
            val disposable = request.subscribe(
                { onFileChosen(it, holder, filePathCallback) },
                { onFileChooserError(it, filePathCallback) }
            )
            // Adding the subscription to the holder's CompositeDisposable ties its disposal to
            // that container.
            disposable.addTo(holder.lazyState.value as CompositeDisposable)
        } else {
            filePathCallback.onReceiveValue(null)
        }
        // Returning true makes this client responsible for calling filePathCallback, which the
        // else branch does at once and the subscription does on success or error.
        return true
    }

    /**
     * Any result but RESULT_OK reports null so the web chooser is
     * released. Multi-select results arrive in clipData and take priority over the single data Uri.
     */
    private fun onFileChosen(result: ActivityResult, holder: AppContextHolder, callback: ValueCallback<Array<Uri>>) {
        if (result.resultCode != Activity.RESULT_OK) {
            Logger.tag("FileChooser")
            Logger.d("onSuccess resultCode=RESULT_NOT_OK")
            callback.onReceiveValue(null)
            return
        }
        val intent = result.data
        val clipData = intent?.clipData
        val context = holder.context
        // For example, a clipData with three items yields three local Uris; with no clipData the
        // array is empty and the single data Uri is tried next.
        val multipleUris = if (clipData == null) {
            emptyArray<Uri>()
        } else {
            (0 until clipData.itemCount)
                .map { UriUtil.toLocalUri(context, clipData.getItemAt(it).uri) }
                .toTypedArray()
        }
        if (multipleUris.isNotEmpty()) {
            Logger.tag("FileChooser")
            Logger.d("onSuccess multipleUris=${multipleUris.joinToString(prefix = "[", postfix = "]")}")
            callback.onReceiveValue(multipleUris)
        } else {
            val data = intent?.data
            // Passing null tells the WebView the chooser was cancelled.
            if (data == null) {
                Logger.tag("FileChooser")
                Logger.d("onSuccess uri=null")
                callback.onReceiveValue(null)
            } else {
                // The single Uri goes through the same UriUtil.toLocalUri conversion as
                // multi-select items before being wrapped in a one-element array.
                val singleUris = arrayOf(UriUtil.toLocalUri(context, data))
                Logger.tag("FileChooser")
                Logger.d("onSuccess singleUris=${singleUris.joinToString(prefix = "[", postfix = "]")}")
                callback.onReceiveValue(singleUris)
            }
        }
    }

    /**
     * Errors from the activity result stream are logged and reported as null, the same as a
     * cancelled pick.
     */
    private fun onFileChooserError(e: Throwable, callback: ValueCallback<Array<Uri>>) {
        Logger.tag("FileChooser")
        Logger.e(e)
        callback.onReceiveValue(null)
    }
}
