/*
 * Checks, under Robolectric, that the game result dialog puts a hands-up page into its bottom
 * container and that the page shows both winners' names. The test launches the main screen and
 * registers a screenshot view model on the activity. It then packs a hands-up result into the
 * dialog's parcelable Param under the "PARAM" key and shows the dialog from the main screen's
 * child fragment manager. Finally it polls the dialog's child fragments and the page's texts.
 */
package show.grip.presentation.gameresult

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gameresult.ScreenshotViewModel
import show.grip.presentation.ScreenshotSharedViewModel
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.domain.model.Game
import show.grip.domain.model.GameResult
import show.grip.presentation.gameresult.handsup.HandsUpResultFragment
import testing.AppRun
import testing.MainScreenStart

/**
 * The game result dialog, opened directly on the main screen with one hands-up result: it shows the hands-up page,
 * which names the winners.
 */
@RunWith(RobolectricTestRunner::class)
class GameResultDialogFragmentTest {

    @Test
    fun showsThePageOfItsGameResult() {
        val activity = MainScreenStart.launch()
        val host = MainScreenStart.mainScreen(activity)
        // The live screen's activity holds the screenshot view model the result pages share.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = ScreenshotViewModel(ScreenshotSharedViewModel(activity.application)) as V
        })[ScreenshotViewModel::class.java]
        // mapIndexed gives the ids user-0 and user-1, and the 2 passed to GameResult.HandsUp
        // equals the size of this list.
        val winners = listOf("Mina", "Joon").mapIndexed { i, name -> Game.HandsUp.User("user-$i", name, null, 1L) }
        val result = GameResult.HandsUp("game-1", 2, winners, null, "Hands up", null, null, false)
        val dialog = GameResultDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("PARAM", GameResultDialogFragment.Param("content-1", result, true, false, false)) }
        }
        // DialogFragment.show commits without running the transaction at once, so the dialog's
        // pages are not yet attached when this call returns.
        dialog.show(host.childFragmentManager, "game-result")

        // findFragmentById yields null until the page is attached, and the is-check treats that as
        // false, so the condition holds only once a HandsUpResultFragment fills bottom_container.
        assertTrue(MainScreenStart.idleUntil { dialog.childFragmentManager.findFragmentById(R.id.bottom_container) is HandsUpResultFragment })
        // The !! cannot fail here, because the assertion above already saw a fragment in that
        // container.
        val page = dialog.childFragmentManager.findFragmentById(R.id.bottom_container)!!
        // page.view is null before the page inflates; ?.let then yields null, and the == true
        // comparison turns that into false instead of throwing.
        assertTrue(MainScreenStart.idleUntil { page.view?.let { "Mina" in AppRun.texts(it) && "Joon" in AppRun.texts(it) } == true })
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
