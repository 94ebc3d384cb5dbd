/*
 * Wraps the editable list of info section headers as a lazy grid item. Invoking it with the item
 * scope composes SectionEditableItems with the header list, edit flag and selection callback.
 */
package app.info2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.info.InfoTabUiState
import profile2.ProfileSelectLambda

class IntroductionEditableItem(
    val store: InfoTabUiState,
    val editable: Boolean,
    val onSelect: ProfileSelectLambda,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        SectionEditableItems(
            modifier = with(scope) { Modifier.animateItem() },
            model = store.infoHeaderList,
            isEditMode = editable,
            onSelect = onSelect
        )
    }
}
