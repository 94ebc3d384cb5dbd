/*
 * Checks that the hands-up result page, nested in a holder fragment on the main screen, names
 * three winners. It also checks that its countdown button opens a confirmation dialog and closes
 * the result dialog only after the positive button. The result model is registered on the holder
 * itself, after the holder is attached and before the page is added, while the screenshot model
 * sits on the activity. One NavOwnDialogControlViewModel feeds both the BelteFen and result
 * models. Its dismissDialogEvent count must stay 0 while the confirmation shows and reach exactly
 * 1 after confirming.
 */
package show.grip.presentation.gameresult.handsup

import android.content.DialogInterface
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
import org.robolectric.shadows.ShadowDialog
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
 * The hands-up result page, started directly inside a holder on the main screen (as inside the result dialog) with
 * the result dialog's view model the page shares: it names the three winners, and its countdown button
 * asks before it closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class HandsUpResultFragmentTest {

    /** The page's parent, as the result dialog is. */
    class PageHolder : Fragment() {
        /**
         * The generated id lets the page be added with holder.requireView().id as its container.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    @Test
    fun namesTheWinnersAndTheCountdownButtonClosesTheDialogOnceConfirmed() {
        val activity = MainScreenStart.launch()
        val app = activity.application
        val host = MainScreenStart.mainScreen(activity)
        val repository = MainScreenStart.appComponent.productRepositoryProvider.get()
        // Shared by both models below; its dismissDialogEvent is what the test counts.
        val control = NavOwnDialogControlViewModel(app)
        val belteFen = BelteFenViewModel(
            app, ProductQuery(repository), RequestRecommendProductKeyword(repository),
            GetRecommendProductKeyword(repository), RequestRecommendProductInfo(repository),
            ProductRepositoryHolder2(repository), BelteFenSharedViewModel(app), control, "content-1",
            null, null, false, false, false, BelteFenControlFragment.Step.START,
        )
        // The ids run from user-0 to user-2, each with 1L as its last value, and the 3 in
        // GameResult.HandsUp equals the list size.
        val winners = listOf("Mina", "Joon", "Hana").mapIndexed { i, name -> Game.HandsUp.User("user-$i", name, null, 1L) }
        val dialogShared = GameResultViewModel(
            app, ProfileUseCase2(quietFake<InquiryRepository>()), belteFen, control, "content-1",
            GameResult.HandsUp("game-1", 3, winners, null, "Hands up", null, null, false), false, true, false,
        )
        // Only the screenshot model is registered before the holder exists; the result model waits
        // until the holder is attached.
        provide(activity, ScreenshotViewModel::class.java, ScreenshotViewModel(ScreenshotSharedViewModel(app)))
        var dismissed = 0
        control.dismissDialogEvent.observeForever { dismissed++ }

        val container = host.requireView() as ViewGroup
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val holder = PageHolder()
        // commitNow attaches the holder at once, which the next provide call needs, since a
        // fragment's view model store cannot be reached before the fragment is attached to a
        // fragment manager.
        host.childFragmentManager.beginTransaction().add(container.id, holder).commitNow()
        // Registered on the page's direct parent before the page is added, so the page's first
        // lookup finds this instance.
        provide(holder, GameResultViewModel::class.java, dialogShared)
        val page = HandsUpResultFragment()
        // commitNow creates the page's view synchronously inside the holder's FrameLayout.
        holder.childFragmentManager.beginTransaction().add(holder.requireView().id, page).commitNow()

        // A null page view counts as not ready through the == true comparison.
        assertTrue(MainScreenStart.idleUntil { page.view?.let { "Mina" in AppRun.texts(it) } == true })
        val texts = AppRun.texts(page.requireView())
        assertTrue(texts.toString(), "Joon" in texts && "Hana" in texts)

        // The test expects this click to bring up a confirmation instead of closing the dialog.
        findCountDown(page.requireView())!!.performClick()
        // ShadowDialog.getLatestDialog returns the last dialog shown, or null before any; the ?.
        // and == true turn that null into false.
        assertTrue(MainScreenStart.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Zero here shows that the countdown click alone sends no dismiss event.
        assertEquals(0, dismissed)
        // The cast throws if the latest dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // BUTTON_POSITIVE is the confirming button, and pressing it is expected to emit the single
        // dismiss event.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(MainScreenStart.idleUntil { dismissed > 0 })
        // Exactly one event, so confirming must not close the dialog twice.
        assertEquals(1, dismissed)
    }

    /**
     * The factory returns the given instance for any requested class; if the owner's store already
     * has a model under type's key, that one is kept and model is not used.
     */
    private fun <T : ViewModel> provide(owner: androidx.lifecycle.ViewModelStoreOwner, type: Class<T>, model: T) {
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = model as V
        })[type]
    }

    /**
     * Depth-first, first match in child order; a matching view is returned before its children are
     * searched.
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
