/*
 * Builds the dice result page by hand under Robolectric and checks that both players and their
 * scores show and that the countdown button closes the dialog once. One
 * NavOwnDialogControlViewModel is shared by a BelteFenViewModel and the GameResultViewModel
 * holding the dice result. The result model is registered on the main screen fragment and a
 * screenshot model on the activity before the page goes into the main screen's root view. The
 * dismiss count comes from the shared control model's event.
 */
package show.grip.presentation.gameresult.dice

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.InquiryRepository
import app.gameresult.ScreenshotViewModel
import app.usecase.ProfileUseCase2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.presentation.ScreenshotSharedViewModel
import show.grip.domain.model.Game
import show.grip.domain.model.GameResult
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
import app.usecase.ProductQuery
import app.usecase.ProductRepositoryHolder2
import usecase.RequestRecommendProductInfo
import usecase.RequestRecommendProductKeyword

/**
 * The dice result page, started directly inside the main screen with the result dialog's view model the page shares:
 * it lists the winners with their scores, and its countdown button closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class DiceResultFragmentTest {

    @Test
    fun listsTheWinnersAndTheCountdownButtonClosesTheDialog() {
        val activity = MainScreenStart.launch()
        val app = activity.application
        val host = MainScreenStart.mainScreen(activity)
        val repository = MainScreenStart.appComponent.productRepositoryProvider.get()
        // This instance reaches both models built below, so a close request from the page shows up
        // on its dismissDialogEvent.
        val control = NavOwnDialogControlViewModel(app)
        val belteFen = BelteFenViewModel(
            app, ProductQuery(repository), RequestRecommendProductKeyword(repository),
            GetRecommendProductKeyword(repository), RequestRecommendProductInfo(repository),
            ProductRepositoryHolder2(repository), BelteFenSharedViewModel(app), control, "content-1",
            null, null, false, false, false, BelteFenControlFragment.Step.START,
        )
        // Two users whose last values are 12 and 7; the test later expects those numbers among the
        // page texts beside the names.
        val dialogShared = GameResultViewModel(
            app, ProfileUseCase2(quietFake<InquiryRepository>()), belteFen, control, "content-1",
            GameResult.Dice(
                "game-1",
                listOf(Game.Dice.User("user-1", "Mina", null, 12), Game.Dice.User("user-2", "Joon", null, 7)),
                null,
                null,
            ), false, false, false,
        )
        // Both registrations come before the page is added, so the page finds these instances
        // instead of the store asking a factory to build new ones.
        provide(host, GameResultViewModel::class.java, dialogShared)
        provide(activity, ScreenshotViewModel::class.java, ScreenshotViewModel(ScreenshotSharedViewModel(app)))
        var dismissed = 0
        // Counts every emission, since observeForever is not tied to a lifecycle.
        control.dismissDialogEvent.observeForever { dismissed++ }

        val container = host.requireView() as ViewGroup
        // The container needs a real id for add; View.NO_ID means the root view has none, so a
        // generated one is set.
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val page = DiceResultFragment()
        // Synchronous commit: the page is attached and its view is made before the next line runs.
        host.childFragmentManager.beginTransaction().add(container.id, page).commitNow()

        // A null page view makes the condition false through the == true comparison rather than
        // throwing.
        assertTrue(MainScreenStart.idleUntil { page.view?.let { "Mina" in AppRun.texts(it) } == true })
        val texts = AppRun.texts(page.requireView())
        // Both scores and the second name are checked in one pass, with the full text collection
        // as the failure message.
        assertTrue(texts.toString(), "12" in texts && "Joon" in texts && "7" in texts)

        // The !! turns a missing countdown button into an immediate test failure.
        findCountDown(page.requireView())!!.performClick()
        assertTrue(MainScreenStart.idleUntil { dismissed > 0 })
        // Exactly one close event for one click.
        assertEquals(1, dismissed)
    }

    /**
     * Registers model as the owner's instance of type; if the store already holds one under that
     * key, the factory is never called and the existing one is kept.
     */
    private fun <T : ViewModel> provide(owner: androidx.lifecycle.ViewModelStoreOwner, type: Class<T>, model: T) {
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = model as V
        })[type]
    }

    /**
     * Pre-order depth-first search that returns the first match in child order; views that are
     * neither the button nor a group give null.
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
