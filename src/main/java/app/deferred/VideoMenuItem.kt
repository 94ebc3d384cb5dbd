/*
 * UI model for a video menu row. It exposes the entry's image, subtitle and title, with null image
 * and subtitle replaced by empty strings. It also exposes LiveData that carries the video URL
 * while the screen is resumed and the row is in range, and an empty string otherwise.
 */
package app.deferred

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import ui.VideoMenuUiModel

class VideoMenuItem(private val entry: VideoMenuEntry) : VideoMenuUiModel {
    override val imageUrl: String
    override val subtitle: String
    override val currentEnabledLiveData: LiveData<String>
    override val title: String

    init {
        // Plays only while the screen is resumed and the item lies in the visible range
        val observable = entry.lifecycleHandle.states()
            .map { it.isAtLeast(Lifecycle.State.RESUMED) }
            .distinctUntilChanged()
            .switchMap { isResumed -> entry.shouldPlayVideo.map { it && isResumed } }
            .map { shouldPlay -> if (shouldPlay) entry.menuEntry.videoUrl.orEmpty() else "" }
        val menuEntry = entry.menuEntry
        imageUrl = menuEntry.imageUrl ?: ""
        subtitle = menuEntry.subtitle ?: ""
        // The stream runs only while the LiveData has active observers.
        currentEnabledLiveData = observable.toLiveData()
        title = menuEntry.title
    }

    /**
     * Runs the item callback, which logs the click, before handling the entry's scheme when one is
     * set.
     */
    override fun onClick() {
        val entry = this.entry
        entry.onClicked()
        val scheme = entry.menuEntry.scheme
        if (scheme != null) {
            entry.selneNo.handleUriString(scheme)
        }
    }
}
