package app.media.pipeline

import app.data.dao.CommentCountUpdateStatement
import api.contentqna.MediaContent
import coroutines.CoroutineScope
import coroutines.launch
import track.TrackType

/**
 * With index 0, tells whether the track's position is more than 100 past the current position;
 * otherwise launches [MediaContent] when the statement is open and tells whether it did.
 */
class SwitchTask(private val index: Int, private val first: Any, private val second: Any): () -> Boolean {

    override operator fun invoke(): Boolean {
        when (index) {
            0 -> {
                // The casts depend on the index, so a mismatched pair throws ClassCastException.
                val self = first as BaseInjector
                val currentTrack = second as TrackType
                // Example: a track position of 1200 against a current position of 1000 gives true,
                // while 1100 gives false.
                return self.interpolators.trackPositions[currentTrack] > self.interpolators.currentPosition() + 100L
            }
            else -> {
                val self = first as CommentCountUpdateStatement<*>
                val clock = second as CoroutineScope
                // Launches only while the statement is open, and otherwise reports false.
                if (self.isOpen) {
                    clock.launch(block = MediaContent(self, null))
                    return true
                }
                return false
            }
        }
    }
}
