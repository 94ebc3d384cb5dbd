/*
 * Wraps a tab state and its actions as the lazy grid item that shows ProfileHeader for the story,
 * routing story clicks to onStoryClicked.
 */
package app.home.reservation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.actions.ProfileHomeTabActions
import co.dalleno.profile.ui.home.model.HomeTabState

class ProfileHeaderItem(private val state: ProfileHomeTabActions, val model: HomeTabState) {
    @Composable
    fun LazyGridItemScope.Content() {
        // The cast requires a HomeTabState.DoneState; the 16dp padding surrounds the header on
        // every side.
        ProfileHeader(
            uiState = (model as HomeTabState.DoneState).storyUiState,
            onStoryClick = state.onStoryClicked,
            Modifier.padding(16.dp).animateItem(fadeOutSpec = null)
        )
    }

}
