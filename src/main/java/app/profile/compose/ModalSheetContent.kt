/*
 * Fills a sheet's column with one titled action item, with no icon, whose tap starts account
 * deletion through the held ProfileEditActions.
 */
package app.profile.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.profile.edit.ProfileEditActions
import show.grip.R

internal class ModalSheetContent(
    private val viewModel: ProfileEditActions
) {

    @Composable
    operator fun ColumnScope.invoke() {
        val title = stringResource(R.string.profile_edit_delete_account_title)
        val desc = stringResource(R.string.profile_edit_delete_account_desc)
        // Keyed on viewModel, so recompositions reuse one lambda instance, and a new one is made
        // only when a different view model is passed in.
        val action = remember(viewModel) { { viewModel.deleteAccountSafe() } }

        titledActionItem(
            icon = null,
            title = title,
            desc = desc,
            action = action
        )
    }
}
