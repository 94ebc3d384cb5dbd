package show.grip.presentation.zalvofen

import android.os.Bundle
import android.widget.EditText
import app.feed3.GalnoToRepositoryImpl
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.data.api.responses.GalnoToResponse
import show.grip.data.api.responses.UserResponse
import testing.MainScreenStart

/**
 * The live edit dialog, started directly in the running app with the live id it reads (nothing in the build opens
 * it): it shows the stored live cast's title and tags, and saving sends the edited title to the server and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ZalvoFenDialogTest {

    @Test
    fun theDialogShowsTheLiveAndSavesItsEditedTitle() {
        MainScreenStart.answers["PATCH /live/L1"] = "{}"
        val activity = MainScreenStart.launch()
        // The store refuses the main thread.
        Thread {
            (MainScreenStart.appComponent.galnoToRepositoryProvider.get() as GalnoToRepositoryImpl).saveToDb(
                GalnoToResponse(liveId = "L1", title = "Spring sale", tagList = listOf("#shoes"), owner = UserResponse(userId = "u1", userName = "seller")),
            )
        }.apply { start(); join() }

        val dialog = ZalvoFenDialogFragment()
        dialog.arguments = Bundle().apply { putString("liveId", "L1") }
        dialog.show(activity.supportFragmentManager, null)

        assertTrue(MainScreenStart.idleUntil { dialog.view?.findViewById<EditText>(R.id.input_field)?.text?.toString() == "Spring sale" })
        assertTrue(MainScreenStart.idleUntil { dialog.view?.findViewById<EditText>(R.id.tag_input)?.text?.toString() == "#shoes" })

        dialog.requireView().findViewById<EditText>(R.id.input_field).setText("Autumn sale")
        dialog.requireView().findViewById<android.view.View>(R.id.save_button).performClick()
        assertTrue(MainScreenStart.idleUntil { MainScreenStart.requests.any { it.startsWith("PATCH /live/L1") && "Autumn sale" in it } })
        assertTrue(MainScreenStart.idleUntil { !dialog.isAdded })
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
