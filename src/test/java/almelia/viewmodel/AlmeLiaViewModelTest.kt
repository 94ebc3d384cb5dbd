package almelia.viewmodel

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.deferredlink.GetDeferredDeepLink
import app.di.AppComponent
import app.navigation9.NavigationEvent
import auth3.AuthProviderType
import auth3.AuthResult2
import auth3.Gender2
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import show.grip.App
import show.grip.presentation.MainActivity
import testing.MainScreenStart
import testing.fake

/** The sign-in dialog built by the root's factory: choosing id/password login asks for that screen with the dialog's deep link. */
@RunWith(RobolectricTestRunner::class)
class AlmeLiaViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * The link given here is the one the dismiss test expects back inside the navigation event.
     */
    private val viewModel = (app.generatedComponent() as AppComponent).createAlmeLiaViewModelFactory().create(
        // The activity's scheme view model, from the factory the app injects into it.
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .gripShowSchemeViewModelFactory.create(CommonBrabeLiaViewModel(), GetDeferredDeepLink(fake(), Intent())),
        SignInResultSharedViewModel(app),
        null,
        "grip://live/7",
        null,
    )

    @Test
    fun idPasswordChoiceOpensIdPasswordLoginWithTheDeepLink() {
        val events = mutableListOf<NavigationEvent>()
        // The unconfined dispatcher starts collecting at once, so events emitted by onDismiss are
        // already in the list when the assertion runs.
        viewModel.eventFlow.onEach { events += it }.launchIn(TestScope(UnconfinedTestDispatcher()))

        viewModel.onDismiss()

        // Exactly one event is expected: the group sign-in request carrying the dialog's link.
        assertEquals(listOf(NavigationEvent.NavigateToGroupSignIn("grip://live/7")), events)
    }

    @Test
    fun aKakaoSignInWithAFreeEmailAndTheOptionalPrivacyTermSendsBirthAndGender() {
        // What the Kakao sign-in hands the screen: its agreed terms use lowercase keys.
        viewModel.onStateChanged(
            AuthResult2.Success(
                AuthProviderType.KAKAO, "kakao-token", "42", "", "mina@grip.show", true, "Mina", "19900101",
                Gender2.FEMALE, null, listOf("service_policy_1", "privacy_policy_1", "privacy_optional_1"), true,
            )
        )

        // The join request is sent asynchronously, so this waits until the server has logged it
        // and fails if it never arrives.
        assertTrue(MainScreenStart.idleUntil { MainScreenStart.requests.any { it.startsWith("POST /user/join/sns ") } })
        // Each logged request is the method and path followed by a space and the body, so the text
        // after that prefix is the JSON body.
        val body = JsonParser.parseString(
            MainScreenStart.requests.first { it.startsWith("POST /user/join/sns ") }.substringAfter("POST /user/join/sns ")
        ).asJsonObject
        // The test expects the privacy_optional_1 term to set privacyDetailAgreed, the birth
        // string to pass through unchanged, and Gender2.FEMALE to be sent as "F".
        assertEquals(true, body.get("privacyDetailAgreed").asBoolean)
        assertEquals("19900101", body.get("birth").asString)
        assertEquals("F", body.get("gender").asString)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The grip server finds an SNS account with no member yet, whose email nobody uses.
            MainScreenStart.answers["POST /authorize/sns"] = """{"accessToken":"a","refreshToken":"r","tokenType":"Bearer","expiresIn":3600,"guest":true}"""
            // An unused email lets the sign-up proceed to the join request.
            MainScreenStart.answers["GET /user/join/email/check"] = """{"used":false}"""
            // The answers are registered before the server starts, so the first requests already
            // get them.
            MainScreenStart.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
