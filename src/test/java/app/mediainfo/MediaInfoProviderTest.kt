/*
 * Checks that MediaInfoProvider.extractMediaInfo still reads a video whose content provider
 * answers without a size column: byteSize comes back 0 while the width comes from the media
 * metadata. A test-only ContentProvider, registered under its own authority, serves a one-row
 * cursor holding just the display name. Robolectric's ShadowMediaMetadataRetriever is given width,
 * height, duration, bitrate and rotation for the same URI.
 */
package app.mediainfo

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaInfoProviderTest {

    /** A picked video's provider that names the file but gives no size column. */
    class NoSizeVideos : ContentProvider() {
        /**
         * Returning true marks the provider as created. Insert, delete and update return null or
         * 0, since the test only queries.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri) = "video/mp4"
        /**
         * This ignores projection and selection and returns the same one-row cursor with only
         * DISPLAY_NAME, so OpenableColumns.SIZE has no column.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf<Any>("clip.mp4")) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun aVideoWhoseProviderGivesNoSizeIsReadWithSizeZero() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.setupContentProvider(NoSizeVideos::class.java, "videos.nosize")
        val uri = Uri.parse("content://videos.nosize/clip.mp4")
        // The shadow keys its metadata by DataSource, so it is built from the same context and URI
        // that extractMediaInfo gets.
        val source = DataSource.toDataSource(context, uri)
        mapOf(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "1920",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1080",
            MediaMetadataRetriever.METADATA_KEY_DURATION to "1500",
            MediaMetadataRetriever.METADATA_KEY_BITRATE to "4000000",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to "0",
        ).forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(source, key, value) }

        // extractMediaInfo is a suspend function; runBlocking waits for it on the test thread.
        val info = runBlocking { MediaInfoProvider(context).extractMediaInfo(uri) }

        assertEquals(0L, info.byteSize)
        assertEquals(1920, info.originWidth)
    }
}
