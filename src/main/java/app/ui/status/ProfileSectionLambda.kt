/*
 * Draws the toggle switch as an animated grid item, passing the selection state and the create and
 * error callbacks from the actions object straight through.
 */
package app.ui.status

import app.profile.actions.ProfileBrabeRenActions
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ProfileSectionLambda(
    val actions: ProfileBrabeRenActions,
    val isSelected: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val modifier = with(scope) { Modifier.animateItem() }
        ToggleSwitch(isSelected, actions.onCreateClicked, actions.onError, modifier)
    }
}
