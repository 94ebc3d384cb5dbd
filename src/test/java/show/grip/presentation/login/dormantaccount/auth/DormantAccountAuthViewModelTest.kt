/*
 * Wires the dormant account auth view model to an in-memory LinkApi whose request call answers
 * with a 180,000 ms validity and whose verify call builds a restore URL from its uri and target
 * arguments. The computation scheduler is a TestScheduler and main-thread work runs at once on
 * trampoline, so time moves only through triggerActions and state can be read right after each
 * call. The After method resets both plugin sets.
 */
package show.grip.presentation.login.dormantaccount.auth

import app.data.LinkApi
import app.model7.DormantAccountRequestAuth
import app.model7.DormantAccountVerifyAuth
import app.usecase.DormantAccountUseCase
import app.usecase.DormantAccountUseCase2
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The code screen: a code is sent for the chosen method, confirm is offered only with a code typed, and the checked code opens the restore page. */
@RunWith(RobolectricTestRunner::class)
class DormantAccountAuthViewModelTest {

    private val ticks = TestScheduler()

    private val server = object : LinkApi {
        // Echoes value back in the response; 180_000L is what becomes remainMs in the InProgress
        // state.
        override fun fetchLink(uri: String, value: String) = Single.just(DormantAccountRequestAuth(value, 180_000L, uri))

        override fun fetchLinkWithTarget(uri: String, id: String, target: String) =
            Single.just(DormantAccountVerifyAuth("https://grip.show/restore?user=$uri&code=$target"))
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun confirmNeedsCodeAndVerifiedCodeOpensRestorePage() {
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val viewModel = DormantAccountAuthViewModel(
            DormantAccountUseCase(server), DormantAccountUseCase2(server), ThrowableMessageMapper { it.message.orEmpty() }, "u1", "email",
        )

        viewModel.startAuthRequest()
        // triggerActions runs only work due now without moving the clock, so remainMs is still the
        // full 180,000.
        ticks.triggerActions()
        assertEquals(DormantAccountAuthUiState.InProgress(remainMs = 180_000L), viewModel.state.value)

        // Text of only spaces counts as no code, so confirm stays disabled.
        viewModel.showText("  ")
        assertEquals(false, viewModel.state.value!!.isConfirmButtonEnabled)
        viewModel.showText("123456")
        assertEquals(true, viewModel.state.value!!.isConfirmButtonEnabled)

        // Here showError with the typed code is the call that verifies it; the verify answer
        // replaces InProgress with Success.
        viewModel.showError("123456")
        assertEquals(DormantAccountAuthUiState.Success("https://grip.show/restore?user=u1&code=123456"), viewModel.state.value)
    }
}
