package callbacks

import android.net.Uri
import android.webkit.ValueCallback
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * When picking a file for a page fails, answers the page's file chooser with no file, so the web
 * view releases it and can open it again. [kind] is the caller's case number.
 */
class FileChooserErrorCallback(private val filePathCallback: ValueCallback<*>, private val kind: Int) :
    Consumer<Throwable> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(error: Throwable) {
        Timber.tag("WebDestinationWebView").e(error)
        (filePathCallback as ValueCallback<Array<Uri>?>).onReceiveValue(null)
    }
}
