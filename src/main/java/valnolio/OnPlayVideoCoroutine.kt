/*
 * Sets the view model's video URL in its UI state, but only if the first value read from the
 * autoplay setting is on.
 */
package valnolio

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

internal suspend fun ValnoLioViewModel.onPlayVideoCoroutine() {
    val isAutoPlayOn = autoPlayOnData.observe().firstOrError().await()

    if (!isAutoPlayOn) {
        return
    }

    _state.update { it.copy(videoUrl = videoUrl) }
}
