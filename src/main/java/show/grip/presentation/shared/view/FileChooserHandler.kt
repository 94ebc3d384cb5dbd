/*
 * Handles a web page's file-picker request by launching the chooser intent that the page's
 * parameters describe. It routes the activity result to FileChooserResultCallback and any failure
 * to FileChooserErrorCallback, both holding the page's filePathCallback. getFileUris turns every
 * item of a returned ClipData into a Uri passed through UriUtil.toLocalUri.
 */
package show.grip.presentation.shared.view

import activityresult.ActivityResultRequest
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import callbacks.FileChooserErrorCallback
import app.common2.UriUtil
import app.ui.callbacks.FileChooserResultCallback
import io.reactivex.rxjava3.kotlin.addTo
import java.util.ArrayList
import timber.log.Timber

class FileChooserHandler(
    private val context: Context,
    private val view: WebDestinationWebView
) : WebDestinationWebView.OnShowFileChooserListener {
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<*>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) {
        Timber.apply {
            tag("WebDestinationWebView")
            d("acceptTypes : ${fileChooserParams.acceptTypes.joinToString { it }}")
        }
        val intent = fileChooserParams.createIntent()
        val disposable = ActivityResultRequest(context)
            .start(intent)
            .subscribe(
                { FileChooserResultCallback(this, context, filePathCallback, 0).invoke(it) },
                FileChooserErrorCallback(filePathCallback, 4)
            )

        // The request is tied to the view's disposables, which the view disposes on detach, so a
        // chooser result arriving after that is dropped.
        disposable.addTo(view.disposables)
    }

    fun getFileUris(data: ClipData): ArrayList<Uri> {
        return (0 until data.itemCount)
            .map { data.getItemAt(it).uri }
            .map { UriUtil.toLocalUri(context, it) }
            .let { ArrayList(it) }
    }
}
