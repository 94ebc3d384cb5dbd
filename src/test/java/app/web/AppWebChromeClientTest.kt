/*
 * Checks under Robolectric that AppWebChromeClient, asked to show a file chooser with no holder
 * set, answers the WebView's callback with null. WebChromeClient treats a null answer as a
 * cancelled choice.
 */
package app.web

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppWebChromeClientTest {

    @Test
    fun aFileChooserWithoutAHolderIsAnsweredWithNull() {
        // Hand-built params asking for an image, since the framework supplies none outside a real
        // chooser request.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        var answered = false
        AppWebChromeClient().onShowFileChooser(
            WebView(ApplicationProvider.getApplicationContext<Application>()),
            ValueCallback<Array<Uri>> { answered = it == null },
            params
        )
        assertTrue(answered)
    }
}
