/*
 * Builds the e-mail auth view model in MODIFY mode through the root component's factory, with the
 * old address. It then types a new e-mail and code and checks two things: that the login click
 * hands exactly one parameter to the change use case, and that the navigator's dismiss event fires
 * once. The use case only records each parameter it gets.
 */
package show.grip.presentation.modifyemail

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.scheme.viewmodel.SelneNo
import app.usecase.CompletableUseCase
import app.usecase.EmailAuthParam
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import io.reactivex.rxjava3.core.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.App
import show.grip.presentation.emailauth.EmailAuthNavigatorViewModel
import show.grip.presentation.emailauth.EmailAuthViewModel

/** The e-mail change form (MODIFY mode, as ModifyEmailFragment builds it): the code sends the new e-mail to the change use case and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class ModifyEmailViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val root = app.generatedComponent() as AppComponent

    /**
     * Every handler does nothing, so no uri or intent handed to it has any effect.
     */
    private val noScheme = object : SelneNo() {
        override fun handleUriString(uriString: String) {}
        override fun handleUri(uri: Uri) {}
        override fun handleIntent(intent: Intent) {}
    }

    private val sent = mutableListOf<EmailAuthParam>()
    /**
     * Completable.fromAction runs only on subscription, so a parameter lands in sent only if the
     * view model subscribes to the returned Completable.
     */
    private val modifyEmail = object : CompletableUseCase<EmailAuthParam> {
        override fun execute(param: EmailAuthParam): Completable = Completable.fromAction { sent += param }
    }
    private val navigator = EmailAuthNavigatorViewModel(app)

    private val viewModel = root.createEmailAuthViewModelFactory().create(
        modifyEmail, CommonBrabeLiaViewModel(), navigator, noScheme, EmailAuthViewModel.EmailAuthMode.MODIFY, "old@example.com", null,
    )

    @Test
    fun theCodeChangesTheEmailAndClosesTheScreen() {
        var dismissed = 0
        // Counts each dismiss event; observeForever needs no lifecycle owner.
        navigator.dismissEvent.observeForever { dismissed++ }

        viewModel.onEmailChanged("new@example.com")
        viewModel.onPasswordChanged("123456")
        viewModel.onLoginClick()
        // Runs the main looper's queued work so that the subscription and the dismiss event happen
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one call, carrying the new e-mail and the typed code; a missing or repeated call
        // fails here.
        assertEquals(listOf(EmailAuthParam("new@example.com", "123456", false)), sent)
        assertEquals(1, dismissed)
    }
}
