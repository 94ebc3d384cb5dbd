/*
 * Builds the ID and password login view model through the application component's factory. The
 * test then feeds it id and password text while watching whether submitting is allowed. Submitting
 * is expected only while both fields hold non-blank text.
 */
package show.grip.presentation.idpasswordlogin

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.scheme.viewmodel.SelneNo
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.App

/** The login form built by the root's factory: login is offered only while both the id and the password hold text. */
@RunWith(RobolectricTestRunner::class)
class IdPasswordLoginNavViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * A scheme handler that ignores every URI, string and intent, so scheme handling has no effect
     * during the test.
     */
    private val noScheme = object : SelneNo() {
        override fun handleUriString(uriString: String) {}
        override fun handleUri(uri: Uri) {}
        override fun handleIntent(intent: Intent) {}
    }

    /**
     * The factory comes from the app's generated component, so the view model gets the same
     * dependencies the running app would give it.
     */
    private val viewModel = (app.generatedComponent() as AppComponent).createIdPasswordLoginFactory()
        .create(CommonBrabeLiaViewModel(), IdPasswordLoginViewModel(app), noScheme, null)

    @Test
    fun submitNeedsBothIdAndPassword() {
        val enabled = viewModel.getSubmitEnabled()
        // The observer is never removed, so the LiveData stays active for the whole test and each
        // input change is reflected in .value as it is read.
        enabled.observeForever {}

        viewModel.onInputChanged("grip")
        assertEquals(false, enabled.value)
        // A password made only of spaces counts as empty: submitting stays off.
        viewModel.onConfirmInputChanged("   ")
        assertEquals(false, enabled.value)
        viewModel.onConfirmInputChanged("secret")
        assertEquals(true, enabled.value)
        // Clearing the id turns submitting off again, even though the password still holds text.
        viewModel.onInputChanged("")
        assertEquals(false, enabled.value)
    }
}
