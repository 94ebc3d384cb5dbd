/*
 * Renders one story grid item by taking the item at index, building a capturable modifier with a
 * rounded background, and handing storyPost that item plus a set of remembered callback objects.
 * Two launchers share the composition's coroutine scope and the same CaptureState that the
 * modifier registers.
 */
package app.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.actions.ProfileStoryTabActions
import capture.CaptureState
import dev.shreyaspatil.capturable.capturable
import handlers.ProfileActionHandler
import story.StoryItemModel
import theme.ColorBrush

@Composable
fun LazyGridItemScope.StoryItemWrapper(
    items: List<StoryItemModel>,
    index: Int,
    state: ProfileStoryTabActions,
    showCapture: Boolean
) {
    // Throws if index is outside items, so callers must pass a valid position.
    val page = items[index]
    // Remembered so the capturable modifier and both launchers keep the same CaptureState across
    // recompositions.
    val captureState = remember { CaptureState() }
    // This scope is cancelled when the item leaves composition, so coroutines launched through it
    // stop with the item.
    val coroutineScope = rememberCoroutineScope()

    // Built before the callbacks so the item can be captured as an image.
    val modifier = Modifier
        .animateItem()
        .fillMaxWidth()
        .capturable(captureState)
        .background(ColorBrush.surface, RoundedCornerShape(20))
        .padding(horizontal = 16.dp)

    // Arguments are positional, so their order must match storyPost's parameters. Each handler is
    // remembered with the values it captures as keys, so it is rebuilt only when one of them
    // changes and otherwise keeps its identity.
    storyPost(
        page,
        remember(coroutineScope, state, page, captureState, showCapture, index) {
            StoryPageLoadLauncher(coroutineScope, state, page, captureState, showCapture, index)
        },
        remember(state, page, showCapture, index) {
            StoryLongClickHandler(state, page, showCapture, index)
        },
        remember(state, page) { StoryDraftClickHandler(state, page) },
        remember(state, page) { StoryDetailClickHandler(state, page) },
        remember(state, page, showCapture, index) {
            StoryMoreClickHandler(state, page, showCapture, index)
        },
        remember(state, page, showCapture, index) {
            StoryProfileClickHandler(state, page, showCapture, index)
        },
        remember(state, page, showCapture, index) {
            StoryLikeToggleHandler(state, page, showCapture, index)
        },
        remember(coroutineScope, state, page, captureState, showCapture, index) {
            StoryTabRefreshLauncher(coroutineScope, state, page, captureState, showCapture, index)
        },
        remember(state) { ProfileActionHandler(state, 1) },
        remember(state, page, showCapture, index) {
            StoryCaptionToggleHandler(state, page, showCapture, index)
        },
        remember(state, page, showCapture) { DirectionChangeHandler(state, page, showCapture) },
        remember(state, index) { PageSelectHandler(state, index) },
        modifier
    )
}
