package co.dalleno.notification.ui.worker

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.App

/**
 * The notification sound worker, run by the app's WorkManager, stores the bundled chimes as notification sounds in the
 * device's media store (a stand-in provider here, its rows' files as streams) and skips the one already stored.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSoundWorkerTest {

    /** The media store's audio table: one chime already there; inserts kept. */
    class MediaStoreStandIn : ContentProvider() {
        val inserted = mutableListOf<ContentValues>()

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Audio.AudioColumns.DISPLAY_NAME)).apply { addRow(arrayOf("Chime - 1.mp3")) }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted += values!!
            return ContentUris.withAppendedId(uri, inserted.size.toLong())
        }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theChimesNotYetStoredAreStoredAsNotificationSounds() {
        val context = ApplicationProvider.getApplicationContext<App>()
        val mediaStore = Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        val written = (1..2).map { id ->
            ByteArrayOutputStream().also {
                shadowOf(context.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id.toLong()), it)
            }
        }
        val request = OneTimeWorkRequest.from(NotificationSoundWorker::class.java)
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        val deadline = System.currentTimeMillis() + 10_000
        while (workManager.getWorkInfoById(request.id).get()?.state?.isFinished != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
        assertEquals(listOf("Chime - 2", "Chime - 3"), mediaStore.inserted.map { it.getAsString(MediaStore.Audio.AudioColumns.DISPLAY_NAME) })
        assertTrue(mediaStore.inserted.all { it.getAsBoolean(MediaStore.Audio.AudioColumns.IS_NOTIFICATION) })
        val sound = context.resources.openRawResource(show.grip.R.raw.grip_signal_2).use { it.readBytes() }
        assertTrue(written[0].toByteArray().contentEquals(sound))
    }
}
