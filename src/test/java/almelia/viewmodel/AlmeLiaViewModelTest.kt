package almelia.viewmodel

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.deferredlink.GetDeferredDeepLink
import app.di.AppComponent
import app.navigation9.NavigationEvent
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import show.grip.App
import show.grip.presentation.MainActivity
import testing.fake

/** The sign-in dialog built by the root's factory: choosing id/password login asks for that screen with the dialog's deep link. */
@RunWith(RobolectricTestRunner::class)
class AlmeLiaViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<App>()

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
        viewModel.eventFlow.onEach { events += it }.launchIn(TestScope(UnconfinedTestDispatcher()))

        viewModel.onDismiss()

        assertEquals(listOf(NavigationEvent.NavigateToGroupSignIn("grip://live/7")), events)
    }
}
