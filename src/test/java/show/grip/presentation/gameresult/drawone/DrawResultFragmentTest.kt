/*
 * Checks that the draw result page, nested two fragments below the main screen, lists all four
 * winners and that its countdown button closes the dialog once. The page sits in a PageHolder
 * whose FrameLayout is its container, and the PageHolder sits in the main screen's root view. The
 * result model is registered on the main screen fragment, the page's grandparent, and the
 * screenshot model on the activity. One NavOwnDialogControlViewModel is shared by the BelteFen and
 * result models, and its dismissDialogEvent is counted after the countdown click.
 */
package show.grip.presentation.gameresult.drawone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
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
 * The draw result page, started directly two levels inside the main screen (as inside the result dialog's pages)
 * with the result dialog's view model the page shares: it lists the winners, and its countdown button closes the
 * dialog through the page.
 */
@RunWith(RobolectricTestRunner::class)
class DrawResultFragmentTest {

    /** The level between the dialog and its page. */
    class PageHolder : Fragment() {
        /**
         * The FrameLayout gets a generated id because the page is added with
         * holder.requireView().id as its container; View.generateViewId gives an id that does not
         * clash with resource ids.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    @Test
    fun listsTheWinnersAndTheCountdownButtonClosesTheDialog() {
        val activity = MainScreenStart.launch()
        val app = activity.application
        val host = MainScreenStart.mainScreen(activity)
        val repository = MainScreenStart.appComponent.productRepositoryProvider.get()
        // Passed to both the BelteFen model and the result model, so the page's close request
        // reaches the counter below.
        val control = NavOwnDialogControlViewModel(app)
        val belteFen = BelteFenViewModel(
            app, ProductQuery(repository), RequestRecommendProductKeyword(repository),
            GetRecommendProductKeyword(repository), RequestRecommendProductInfo(repository),
            ProductRepositoryHolder2(repository), BelteFenSharedViewModel(app), control, "content-1",
            null, null, false, false, false, BelteFenControlFragment.Step.START,
        )
        // The ids run from user-0 to user-3, and the 4 given to GameResult.Draw equals this list's
        // size.
        val winners = listOf("Mina", "Joon", "Hana", "Sora").mapIndexed { i, name -> Game.Draw.User("user-$i", name, null) }
        // Unlike in the dice and auction tests, the middle one of the three trailing flags is true
        // here.
        val dialogShared = GameResultViewModel(
            app, ProfileUseCase2(quietFake<InquiryRepository>()), belteFen, control, "content-1",
            GameResult.Draw("game-1", 4, winners, "Draw", null, null, false), false, true, false,
        )
        // Registered on the main screen fragment, two levels above the page, not on the holder.
        provide(host, GameResultViewModel::class.java, dialogShared)
        provide(activity, ScreenshotViewModel::class.java, ScreenshotViewModel(ScreenshotSharedViewModel(app)))
        var dismissed = 0
        control.dismissDialogEvent.observeForever { dismissed++ }

        val container = host.requireView() as ViewGroup
        // The root needs an id for the holder's add, and one is generated only if it has none.
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val holder = PageHolder()
        // commitNow makes the holder's view exist at once, which the holder.requireView() call in
        // the next transaction relies on.
        host.childFragmentManager.beginTransaction().add(container.id, holder).commitNow()
        val page = DrawResultFragment()
        // The page goes into the holder's own child fragment manager, one level deeper than the
        // main screen's.
        holder.childFragmentManager.beginTransaction().add(holder.requireView().id, page).commitNow()

        // Polls until the first winner's name shows; a null page view counts as not yet.
        assertTrue(MainScreenStart.idleUntil { page.view?.let { "Mina" in AppRun.texts(it) } == true })
        val texts = AppRun.texts(page.requireView())
        // The other three names are checked once, with the text collection as the failure message.
        assertTrue(texts.toString(), "Joon" in texts && "Hana" in texts && "Sora" in texts)

        // The !! fails the test when the page's view tree has no countdown button.
        findCountDown(page.requireView())!!.performClick()
        assertTrue(MainScreenStart.idleUntil { dismissed > 0 })
        // Exactly one event, so the click must close the dialog only once.
        assertEquals(1, dismissed)
    }

    /**
     * Stores model under type in the owner's ViewModelStore; an already stored model for that key
     * wins, and then this factory is never called.
     */
    private fun <T : ViewModel> provide(owner: androidx.lifecycle.ViewModelStoreOwner, type: Class<T>, model: T) {
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = model as V
        })[type]
    }

    /**
     * Depth-first search in child order that returns the first GameResultCountDownButton, or null
     * if there is none.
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
