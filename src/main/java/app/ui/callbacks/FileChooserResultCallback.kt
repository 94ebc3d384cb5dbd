/*
 * Delivers a file chooser's activity result to a web ValueCallback of URI arrays, and only for
 * action 0. A non-OK result sends null. On an OK result it first asks the handler for URIs from
 * the intent's clip data. If that yields none, it falls back to the single data URI, converted
 * with UriUtil.toLocalUri and the given context.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResult
import app.common2.UriUtil
import show.grip.presentation.shared.view.FileChooserHandler

/**
 * For action 0, value is an ActivityResult and filePathCallback is a ValueCallback that gets
 * exactly one onReceiveValue call per result. Always returns Unit.
 */
class FileChooserResultCallback(val bridge: Any?, val context: Any?, val filePathCallback: Any?, val action: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val first = bridge
        val second = context
        val third = filePathCallback

        when (action) {
            0 -> {
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    val handler = first as FileChooserHandler
                    // These clip-data URIs are computed only to choose the branch; the else branch
                    // builds them again from the same clip data.
                    val clipDataUris = intent?.clipData?.run {
                        handler.getFileUris(this)
                    }

                    // Example: a pick that fills clipData with three items sends a three-element
                    // array from the else branch, while a pick that sets only data sends a
                    // one-element array from this branch.
                    if (clipDataUris.isNullOrEmpty()) {
                        // An OK result with neither clip URIs nor data delivers null so the
                        // chooser is released.
                        val uri = intent?.data
                            ?: run {
                                (third as ValueCallback<Array<Uri>?>).onReceiveValue(null)
                                return Unit
                            }

                        // Only this single-URI path is converted to a local URI; clip-data URIs
                        // are passed on as the handler returns them.
                        val convertedUri = UriUtil.toLocalUri(second as Context, uri)
                        (third as ValueCallback<Array<Uri>?>).onReceiveValue(arrayOf(convertedUri))
                    } else {
                        (third as ValueCallback<Array<Uri>?>).onReceiveValue(
                            intent?.clipData
                                ?.run(handler::getFileUris)
                                ?.toTypedArray()
                        )
                    }
                } else {
                    (third as ValueCallback<Array<Uri>?>).onReceiveValue(null)
                }
            }
        }
        // Any action other than 0 leaves the callback untouched and still returns Unit.
        return Unit
    }
}
