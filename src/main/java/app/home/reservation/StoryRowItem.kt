/*
 * Wraps a tab state and its actions as the lazy grid item that draws the content section through
 * ContentBinding, passing the expanded flag and the content callbacks.
 */
package app.home.reservation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.actions.ProfileHomeTabActions
import co.dalleno.profile.ui.home.model.HomeTabState

class StoryRowItem(
    private val model: HomeTabState,
    private val state: ProfileHomeTabActions,
    private val expanded: Boolean
) {
    @Composable
    fun LazyGridItemScope.Content() {
        // The cast throws unless model is a HomeTabState.DoneState.
        val contentUiState = (model as HomeTabState.DoneState).contentUiState
        ContentBinding(
            contentUiState,
            expanded,
            state.onContentMoreClicked,
            state.onContentClicked,
            state.onContentActionClicked,
            state.onImpressed,
            Modifier.animateItem(fadeOutSpec = null))
    }

}
