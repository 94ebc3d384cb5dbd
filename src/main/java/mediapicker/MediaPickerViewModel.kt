package mediapicker

import android.app.Application
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

/** Holds the media picker's loader callbacks, so the loaded cursor outlives a recreated view. */
class MediaPickerViewModel(application: Application) : AndroidViewModel(application) {
    val mediaLoaderCallbacks = MediaLoaderCallbacks(application)
}

/** Loads the device's audio files (id and display name, by name) and publishes the cursor in [mediaCursor]. */
class MediaLoaderCallbacks(private val application: Application) : LoaderManager.LoaderCallbacks<Cursor> {
    val mediaCursor = MutableLiveData<Cursor?>()

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> = CursorLoader(
        application,
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME),
        null,
        null,
        "${MediaStore.Audio.Media.DISPLAY_NAME} ASC",
    )

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        mediaCursor.value = data
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        mediaCursor.value = null
    }
}
