package co.dalleno.walk.through.ui.view.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import co.dalleno.common.type.GameType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.domain.model.ContentType
import testing.MainScreenStart

/**
 * The game walk-through dialog (nothing in the build opens it, so the test shows it on the main screen with the
 * arguments its code reads) shows the claw game's title and, for a viewer who is no gripper, the sub text;
 * confirming with "don't show again" selected stores the walk-through as done and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class WalkThroughDialogTest {

    @Test
    fun aClawWalkThroughIsConfirmedForGood() {
        val activity = MainScreenStart.launch()
        val dialog = WalkThroughDialogFragment().apply {
            arguments = bundleOf("contentId" to "c1", "contentType" to ContentType.VIDEO_LIVE,
                "gameType" to GameType.CLAW, "isGripper" to false)
        }
        dialog.show(MainScreenStart.mainScreen(activity).childFragmentManager, null)

        fun view(id: Int) = dialog.view?.findViewById<View>(id)
        MainScreenStart.idleUntil { view(R.id.walk_through_confirm)?.isShown == true }
        assertEquals(activity.getString(R.string.walkthrough_maximum_select_title),
            (view(R.id.walk_through_title) as TextView).text.toString())
        assertEquals(activity.getString(R.string.walkthrough_maximum_select_sub_message),
            (view(R.id.walk_through_sub_text) as TextView).text.toString())
        assertTrue(view(R.id.walk_through_sub_text)!!.isShown)
        view(R.id.walk_through_show_again)!!.performClick()
        view(R.id.walk_through_confirm)!!.performClick()

        assertTrue(MainScreenStart.idleUntil { !dialog.isAdded })
        assertTrue(activity.getSharedPreferences("walk_through", Context.MODE_PRIVATE).getBoolean("isNewWalkThroughclaw", false))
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
