/*
 * A suspend block that loads a bitmap from captureState through loadStoryBitmap, then reports the
 * item, bitmap, selected flag and index to onStoryCaptured.
 */
package app.profile.ui

import app.profile.actions.ProfileStoryTabActions
import capture.CaptureState
import kotlinx.coroutines.CoroutineScope
import story.StoryItemModel

class StoryPageLoadContinuation(
    val viewModel: ProfileStoryTabActions,
    val pageItem: StoryItemModel,
    val captureState: CaptureState,
    val selected: Boolean,
    val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Read before the suspending load, so the callback present at the start is the one that
        // gets called.
        val callback = viewModel.onStoryCaptured
        val bitmap = loadStoryBitmap(captureState)

        callback.invoke(
            pageItem,
            bitmap,
            selected,
            index
        )
    }
}
