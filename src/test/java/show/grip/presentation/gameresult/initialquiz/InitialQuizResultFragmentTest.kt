/*
 * Tests the initial quiz result page, added by hand to the main screen under Robolectric after its
 * result and screenshot models are registered. The first test checks the winner message. It also
 * checks that the answer stays hidden until the page's root view is clicked and that the countdown
 * button emits exactly one dismiss event on the shared NavOwnDialogControlViewModel. The second
 * test gives a result with no winner and expects the same message resource formatted with an empty
 * name. Each test builds its own models, so none of them pass from one test to the other.
 */
package show.grip.presentation.gameresult.initialquiz

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.data.InquiryRepository
import app.gameresult.ScreenshotViewModel
import app.usecase.ProductQuery
import app.usecase.ProductRepositoryHolder2
import app.usecase.ProfileUseCase2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.domain.model.Game
import show.grip.domain.model.GameResult
import show.grip.presentation.ScreenshotSharedViewModel
import show.grip.presentation.beltefen.BelteFenSharedViewModel
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.beltefen.control.BelteFenControlFragment
import show.grip.presentation.gameresult.GameResultViewModel
import show.grip.presentation.shared.NavOwnDialogControlViewModel
import show.grip.presentation.shared.view.GameResultCountDownButton
import testing.AppRun
import testing.MainScreenStart
import testing.quietFake
import usecase.GetRecommendProductKeyword
import usecase.RequestRecommendProductInfo
import usecase.RequestRecommendProductKeyword

/**
 * The initial quiz result page (its dialog stands out of the build, so the page is started directly inside the main
 * screen, with the result dialog's view model the page shares): it names the winner, a tap on the page reveals the
 * answer, and the countdown button closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class InitialQuizResultFragmentTest {

    @Test
    fun namesTheWinnerRevealsTheAnswerAndCloses() {
        val activity = MainScreenStart.launch()
        val app = activity.application
        val host = MainScreenStart.mainScreen(activity)
        val repository = MainScreenStart.appComponent.productRepositoryProvider.get()
        // Given to both the BelteFen model and the result model, so the page's close request lands
        // on the event counted below.
        val control = NavOwnDialogControlViewModel(app)
        val belteFen = BelteFenViewModel(
            app, ProductQuery(repository), RequestRecommendProductKeyword(repository),
            GetRecommendProductKeyword(repository), RequestRecommendProductInfo(repository),
            ProductRepositoryHolder2(repository), BelteFenSharedViewModel(app), control, "content-1",
            null, null, false, false, false, BelteFenControlFragment.Step.START,
        )
        // A Game.Draw.User serves as the quiz winner, and its name Mina is the format argument of
        // the expected message.
        val winner = Game.Draw.User("user-9", "Mina", null)
        // apple is the answer text; the test expects it to be absent from the page until the tap.
        val dialogShared = GameResultViewModel(
            app, ProfileUseCase2(quietFake<InquiryRepository>()), belteFen, control, "content-1",
            GameResult.InitialQuiz("game-1", winner, "apple"), false, false, false,
        )
        // Registered on the main screen fragment, the page's direct parent, before the page
        // exists.
        provide(host, GameResultViewModel::class.java, dialogShared)
        provide(activity, ScreenshotViewModel::class.java, ScreenshotViewModel(ScreenshotSharedViewModel(app)))
        var dismissed = 0
        // observeForever is not tied to a lifecycle, so every emission is counted.
        control.dismissDialogEvent.observeForever { dismissed++ }

        val container = host.requireView() as ViewGroup
        // A generated id is set only when the root view has none, because add finds its container
        // by id.
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val page = InitialQuizResultFragment()
        // The synchronous commit attaches the page and builds its view before the next line.
        host.childFragmentManager.beginTransaction().add(container.id, page).commitNow()

        // The expected message is the result_initial_quiz_message resource with Mina as its format
        // argument.
        val message = activity.getString(show.grip.R.string.result_initial_quiz_message, "Mina")
        assertTrue(MainScreenStart.idleUntil { page.view?.let { message in AppRun.texts(it) } == true })
        // Checked right after the message appears, so the answer must not be among the first
        // texts.
        assertTrue("apple" !in AppRun.texts(page.requireView()))

        // The tap goes to the page's root view, not to a child view.
        page.requireView().performClick()
        // The answer is polled for in the same way as the message.
        assertTrue(MainScreenStart.idleUntil { "apple" in AppRun.texts(page.requireView()) })

        // The !! fails the test if no countdown button is found in the page's tree.
        findCountDown(page.requireView())!!.performClick()
        assertTrue(MainScreenStart.idleUntil { dismissed > 0 })
        // Exactly one dismiss event for one click.
        assertEquals(1, dismissed)
    }

    @Test
    fun aResultWithoutAWinnerLeavesTheNameOutOfTheMessage() {
        val activity = MainScreenStart.launch()
        val app = activity.application
        val host = MainScreenStart.mainScreen(activity)
        val repository = MainScreenStart.appComponent.productRepositoryProvider.get()
        val control = NavOwnDialogControlViewModel(app)
        val belteFen = BelteFenViewModel(
            app, ProductQuery(repository), RequestRecommendProductKeyword(repository),
            GetRecommendProductKeyword(repository), RequestRecommendProductInfo(repository),
            ProductRepositoryHolder2(repository), BelteFenSharedViewModel(app), control, "content-1",
            null, null, false, false, false, BelteFenControlFragment.Step.START,
        )
        // null fills the winner slot, with the same answer as in the first test.
        val dialogShared = GameResultViewModel(
            app, ProfileUseCase2(quietFake<InquiryRepository>()), belteFen, control, "content-1",
            GameResult.InitialQuiz("game-1", null, "apple"), false, false, false,
        )
        provide(host, GameResultViewModel::class.java, dialogShared)
        provide(activity, ScreenshotViewModel::class.java, ScreenshotViewModel(ScreenshotSharedViewModel(app)))

        val container = host.requireView() as ViewGroup
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val page = InitialQuizResultFragment()
        host.childFragmentManager.beginTransaction().add(container.id, page).commitNow()

        // The empty string stands where the winner's name went, so the page must format the
        // message with an empty name when the result has no winner.
        val message = activity.getString(show.grip.R.string.result_initial_quiz_message, "")
        // A null page view reads as not ready until the message matches.
        assertTrue(MainScreenStart.idleUntil { page.view?.let { message in AppRun.texts(it) } == true })
    }

    /**
     * Stores model under type in the owner's ViewModelStore; if one is already stored under that
     * key, the factory is skipped and the stored model stays.
     */
    private fun <T : ViewModel> provide(owner: ViewModelStoreOwner, type: Class<T>, model: T) {
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = model as V
        })[type]
    }

    /**
     * Pre-order depth-first search returning the first GameResultCountDownButton in child order,
     * or null when there is none.
     */
    private fun findCountDown(view: View): View? = when (view) {
        is GameResultCountDownButton -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findCountDown(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = MainScreenStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
