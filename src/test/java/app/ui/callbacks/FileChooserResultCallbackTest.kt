/*
 * Runs a FileChooserResultCallback on an OK ActivityResult that carries no Intent. It checks that
 * the web view's ValueCallback is answered with null rather than left waiting.
 */
package app.ui.callbacks

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.ContextThemeWrapper
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResult
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.presentation.shared.view.FileChooserHandler
import show.grip.presentation.shared.view.WebDestinationWebView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileChooserResultCallbackTest {

    @Test
    fun anOkResultWithoutAUriIsAnsweredWithNull() {
        // Wrapped in an AppCompat theme so the views created from this context can resolve their
        // theme attributes.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext<Application>(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
        )
        val handler = FileChooserHandler(context, WebDestinationWebView(context))
        var answered = false
        // answered becomes true only if the callback runs with null. A non-null array, or no call
        // at all, leaves it false.
        FileChooserResultCallback(handler, context, ValueCallback<Array<Uri>?> { answered = it == null }, 0)
            .invoke(ActivityResult(Activity.RESULT_OK, null))
        assertTrue(answered)
    }
}
