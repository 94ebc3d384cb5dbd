/*
 * Copies three bundled chime sounds into the device's shared notification audio, skipping any that
 * are already there. doWork calls installSounds. installSounds first reads the DISPLAY_NAME of
 * every audio row and flags matching entries in soundEntries. It then writes each unflagged entry
 * through MediaStore on API 29+ or as a plain file plus a media row on older releases. Any
 * exception thrown on the way becomes a failed work result.
 */
package co.dalleno.notification.ui.worker

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File
import java.io.FileOutputStream
import show.grip.R
import timber.log.Timber as Logger
import sound.SoundEntry

class NotificationSoundWorker(
    private val context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {

    /**
     * Each display name is used as the media title and display name, and on older releases as the
     * file name stem; the existence check compares against it, so a renamed entry no longer
     * matches earlier copies.
     */
    private val soundEntries = arrayListOf(
        SoundEntry(R.raw.grip_signal_1, "Chime - " + context.getString(2132018979), false),
        SoundEntry(R.raw.grip_signal_2, "Chime - " + context.getString(2132018980), false),
        SoundEntry(R.raw.grip_signal_3, "Chime - " + context.getString(2132018981), false),
    )

    /**
     * Exceptions from installSounds, including the error() calls, are caught here, logged and
     * mapped to Result.failure(); a retry is never returned.
     */
    override fun doWork(): Result {
        return kotlin
            .runCatching { installSounds() }
            .onFailure {
                Logger.tag("NotificationSoundWorker")
                Logger.e(IllegalStateException("NotificationSoundWorker failure", it))
            }
            .map { Result.success() }
            .getOrDefault(Result.failure())
    }

    @Suppress("DEPRECATION")
    private fun installSounds() {
        // Check if sounds are already installed
        context.contentResolver
            .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.AudioColumns.DISPLAY_NAME), null, null, null)
            ?.use {
                val index = it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME)
                while (it.moveToNext()) {
                    // Stripping .mp3 lets a stored name such as "Chime - X.mp3" match the entry
                    // named "Chime - X".
                    val name = it.getString(index).replace(".mp3", "")
                    soundEntries.forEachIndexed { position, entry ->
                        if (entry.displayName == name) {
                            // The entry is swapped by position for a copy so the filter below
                            // skips it.
                            soundEntries[position] = entry.copy(isExist = true)
                        }
                    }
                }
            }

        soundEntries
            .filter { it.isExist.not() }
            .forEach { entry ->
                when {
                    // From Q (API 29) the sound is written through MediaStore with RELATIVE_PATH
                    // instead of a direct file path.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> saveSoundOnVersionAfter29(entry)
                    else -> saveSoundOnVersionBefore29(entry)
                }
            }
    }

    @Suppress("DEPRECATION")
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveSoundOnVersionAfter29(entry: SoundEntry) {
        with(context.contentResolver) {
            ContentValues()
                .apply {
                    put(MediaStore.Audio.AudioColumns.TITLE, entry.displayName)
                    put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, entry.displayName)
                    put(MediaStore.Audio.AudioColumns.MIME_TYPE, "audio/mpeg")
                    put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true)
                    put(MediaStore.Audio.AudioColumns.RELATIVE_PATH, Environment.DIRECTORY_NOTIFICATIONS)
                }.also {
                    // The media row is created first and its uri receives the raw bytes; a null
                    // uri or output stream throws, which doWork turns into failure.
                    val uri = insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it) ?: error("insert failed")
                    context.resources.openRawResource(entry.resource).use { inputStream ->
                        openOutputStream(uri)?.use { outputStream ->
                            inputStream.copyTo(outputStream, bufferSize = 1024)
                        } ?: error("outputStream open failed")
                    }
                }
        }
    }

    private fun saveSoundOnVersionBefore29(entry: SoundEntry) {
        with(context.contentResolver) {
            val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS).toString())
            val file = File(directory, entry.displayName + ".mp3")

            // Deleting and recreating the file makes the copy start from an empty file even if an
            // older one exists.
            directory.mkdirs()
            file.delete()
            file.createNewFile()

            context.resources.openRawResource(entry.resource).use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream, bufferSize = 1024)
                }
            }

            // The media row is added only after the bytes are written, with DATA pointing at the
            // file's absolute path.
            ContentValues()
                .apply {
                    put(MediaStore.Audio.AudioColumns.TITLE, entry.displayName)
                    put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, entry.displayName)
                    put(MediaStore.Audio.AudioColumns.MIME_TYPE, "audio/mpeg")
                    put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true)
                    put(MediaStore.Audio.AudioColumns.DATA, file.absolutePath)
                }.also {
                    insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it) ?: error("insert failed")
                }
        }
    }
}
