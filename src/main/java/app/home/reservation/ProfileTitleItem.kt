/*
 * Wraps a tab state and its actions as the lazy grid item that shows ProfileTitle with the profile
 * state, sending its checked changes to onCheckedChange.
 */
package app.home.reservation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.actions.ProfileHomeTabActions
import co.dalleno.profile.ui.home.model.HomeTabState

class ProfileTitleItem(private val state: ProfileHomeTabActions, val model: HomeTabState) {
    @Composable
    fun LazyGridItemScope.Content() {
        // Works only for a HomeTabState.DoneState; the padding leaves the bottom edge at zero.
        ProfileTitle(
            (model as HomeTabState.DoneState).profileUiState,
            state.onCheckedChange,
            Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).animateItem(fadeOutSpec = null)
        )
    }

}
