/*
 * Shows the store introduction on its own as a lazy grid item. It reuses IntroductionContent with
 * the state's introduction model, the editable flag, and the edit callback taken from the profile
 * info actions.
 */
package app.info2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.info.InfoTabUiState
import app.profile.actions.ProfileInfoTabActions

class IntroductionStoreItem(
    val store: InfoTabUiState,
    val onEditClick: ProfileInfoTabActions,
    val editable: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val m = with(scope) {
            // heightIn keeps the item at least 300dp tall even when the text is short. The chain
            // is built inside with(scope) because animateItem needs the grid item scope.
            Modifier.fillMaxWidth().heightIn(min = 300.dp).padding(horizontal = 16.dp).animateItem()
        }
        IntroductionContent(
            infoStoreIntroduction = store.infoStoreIntroduction,
            editable,
            onEditClick.onEditIntroductionClicked,
            m
        )
    }
}
