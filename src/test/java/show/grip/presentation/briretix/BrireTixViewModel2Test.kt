/*
 * Builds the e-mail connect view model through the app's AppComponent factory, passing a scheme
 * handler that does nothing and a separate navigator view model. It checks that submit-enabled
 * follows whether the input is empty. It also checks that a 429 ApiException passed to
 * BrireTixErrorHandler posts exactly one navigator event.
 */
package show.grip.presentation.briretix

import android.content.Intent
import android.net.Uri
import android.os.Looper
import apierror.ApiException
import briretix.BrireTixErrorHandler
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.scheme.viewmodel.SelneNo
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import grip.domain.sns.model.GripSnsType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.App
import kotlin.coroutines.EmptyCoroutineContext

/** The e-mail connect form built by the root's factory: confirm is offered only while a code is typed. */
@RunWith(RobolectricTestRunner::class)
class BrireTixViewModel2Test {

    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Ignores every string, URI and intent it receives, so nothing the form hands on leaves the
     * test.
     */
    private val noScheme = object : SelneNo() {
        override fun handleUriString(uriString: String) {}
        override fun handleUri(uri: Uri) {}
        override fun handleIntent(intent: Intent) {}
    }

    private val navigator = BrireTixViewModel(app)

    private val viewModel = (app.generatedComponent() as AppComponent).createBrireTixFactory()
        .create(CommonBrabeLiaViewModel(), navigator, noScheme, GripSnsType.KAKAO, "grip@example.com", null)

    @Test
    fun confirmNeedsACode() {
        val enabled = viewModel.isSubmitEnabled()
        // The empty observer keeps the LiveData active, so enabled.value stays current.
        enabled.observeForever {}

        viewModel.onInputChanged("123456")
        // Runs the posted updates before the value is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, enabled.value)

        viewModel.onInputChanged("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, enabled.value)
    }

    @Test
    fun tooManyRequestsClosesTheForm() {
        var closes = 0
        // Every pending event counts, so a 429 must produce exactly one.
        navigator.pendingEvents.observeForever { closes++ }

        BrireTixErrorHandler(viewModel).handleException(EmptyCoroutineContext, ApiException(429, "too many", "too many", null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closes)
    }
}
