/*
 * Draws the product section of a HomeTabState.DoneState as one lazy grid item through
 * VideoSection, passing along showAll and the product callbacks.
 */
package app.home.reservation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.actions.ProfileHomeTabActions
import co.dalleno.profile.ui.home.model.HomeTabState

class FeedItem(
    val model: HomeTabState,
    private val state: ProfileHomeTabActions,
    val showAll: Boolean
) {
    @Composable
    fun LazyGridItemScope.Content() {
        // The cast throws unless model is a HomeTabState.DoneState; a null fadeOutSpec leaves out
        // the fade when the item is removed.
        VideoSection(
            (model as HomeTabState.DoneState).productUiState,
            showAll,
            state.onProductMoreClicked,
            state.onProductClicked,
            state.onProductCartClicked,
            state.onImpressed,
            Modifier.animateItem(fadeOutSpec = null)
        )
    }

}
