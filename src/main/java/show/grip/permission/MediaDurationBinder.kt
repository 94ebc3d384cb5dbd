/*
 * Shows a media item's duration in a TextView as elapsed-time text, formatting on the Default
 * dispatcher and setting the text on the caller's context.
 */
package show.grip.permission

import android.text.format.DateUtils
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MediaDurationBinder(
    private val textView: TextView,
    private val media: MediaItem,
) {

    /**
     * async runs as a child of the calling scope; a null duration leaves the text null, so the
     * view shows nothing.
     */
    suspend fun CoroutineScope.bind() {
        val durationText = async(Dispatchers.Default) {
            // Duration is held in milliseconds; formatElapsedTime expects seconds.
            media.duration.value?.let { duration ->
                DateUtils.formatElapsedTime(duration / 1000L)
            }
        }
        // await resumes on the scope's own dispatcher, so the TextView is touched there and must
        // be on the main thread; 125000 ms is formatted as 125 seconds.
        textView.text = durationText.await()
    }
}
