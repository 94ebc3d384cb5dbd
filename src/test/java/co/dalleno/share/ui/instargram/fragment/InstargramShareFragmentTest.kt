/*
 * Runs the Instagram share screen inside the app's main screen, against the test server the
 * companion starts once for the class. The test stores an InstargramShareEntity through the app's
 * argument repository, navigates with its navId and waits for the fragment's view. It then checks
 * the shown bitmap, the activity started on submit, the clipboard text, and that close leaves the
 * destination.
 */
package co.dalleno.share.ui.instargram.fragment

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import app.shorts.navigation.Destination
import app.model6.PlaybackEntity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.R
import testing.MainScreenStart

/**
 * The Instagram share screen opened through Destination.InstargramShare with the navId of a stored share argument:
 * it shows the story image, its submit copies the link and opens Instagram's add-to-story with both images, and
 * close leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class InstargramShareFragmentTest {

    @Test
    fun showsTheStoryImageAndSharesItToInstagram() {
        val activity = MainScreenStart.launch()
        // The two bitmaps are given different sizes to keep them apart; the screen must show the
        // first one.
        val view = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val background = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // insertEntity returns the navId the screen is then opened with.
        val navId = MainScreenStart.appComponent.argumentRepositoryProvider.get()
            .insertEntity(PlaybackEntity.InstargramShareEntity("u1", "st1", "https://grip.example/s/st1", view, background))
        val navController = MainScreenStart.mainScreen(activity).navController
        navController.navigate(Destination.InstargramShare.buildUriRequest(activity, navId))
        // The assertion fails if the share fragment never gets a view.
        assertTrue(MainScreenStart.idleUntil { (MainScreenStart.currentScreen(activity) as? InstargramShareFragment)?.view != null })
        val screen = MainScreenStart.currentScreen(activity) as InstargramShareFragment

        val image = screen.getBinding.shareImageView.drawable as BitmapDrawable
        // assertSame requires the very bitmap object from the entity.
        assertSame(view, image.bitmap)

        screen.getBinding.submitButton.performClick()
        // Waits until submit has started another activity, which the next line takes off the
        // shadow's queue.
        MainScreenStart.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.instagram.share.ADD_TO_STORY", started.action)
        // Both images are passed as file provider content URIs: one as the interactive asset
        // extra, the other as the intent's data.
        assertTrue(started.getParcelableExtra<Uri>("interactive_asset_uri").toString().startsWith("content://show.grip.fileprovider/"))
        assertTrue(started.data.toString().startsWith("content://show.grip.fileprovider/"))
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        // Submit puts the entity's link on the clipboard.
        assertEquals("https://grip.example/s/st1", clip.getItemAt(0).text.toString())

        screen.getBinding.closeButton.performClick()
        // Leaving is confirmed once the current destination is no longer the share fragment.
        assertTrue(MainScreenStart.idleUntil { navController.currentDestination?.id != R.id.instargramShareFragment })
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
