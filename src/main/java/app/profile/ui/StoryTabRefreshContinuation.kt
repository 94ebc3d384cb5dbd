/*
 * A suspend block that loads a bitmap from captureState through loadStoryBitmap, then passes the
 * item, bitmap, selected flag and index to onStoryRefreshed.
 */
package app.profile.ui

import app.profile.actions.ProfileStoryTabActions
import capture.CaptureState
import kotlinx.coroutines.CoroutineScope
import story.StoryItemModel

class StoryTabRefreshContinuation(
    val viewModel: ProfileStoryTabActions,
    val pageItem: StoryItemModel,
    val captureState: CaptureState,
    val selected: Boolean,
    val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Taken before the load suspends, so a later change to onStoryRefreshed does not affect
        // this call.
        val callback = viewModel.onStoryRefreshed
        val bitmap = loadStoryBitmap(captureState)

        callback.invoke(
            pageItem,
            bitmap,
            selected,
            index
        )
    }
}
