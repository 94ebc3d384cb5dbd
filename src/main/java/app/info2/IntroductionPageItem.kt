/*
 * Composes one section of the info page as a lazy grid item. The route's id is checked in turn
 * against the infoModel, infoFaq, store introduction and infoCs entries of the UI state, and the
 * first match chooses the content. If the id matches none of them, only the divider can appear.
 * After the content, a section divider is drawn unless selectedIndex equals the header list's last
 * index.
 */
package app.info2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.info.InfoHeaderItemModel
import app.info.InfoTabUiState
import app.profile.actions.ProfileInfoTabActions

class IntroductionPageItem(
    val route: InfoHeaderItemModel,
    val store: InfoTabUiState,
    val onEditClick: ProfileInfoTabActions,
    val showEdit: Boolean,
    val selectedIndex: Int,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val m = Modifier.fillMaxWidth()
        Column(modifier = with(scope) { m.animateItem() }) {
            // The branches are tested in order, so if two entries share an id, the earlier one
            // wins.
            if (route.id == store.infoModel?.id) {
                showInfoModel(store.infoModel)
            } else if (route.id == store.infoFaq?.id) {
                InfoFaqContent(store.infoFaq)
            } else if (route.id == store.infoStoreIntroduction.id) {
                // Only the introduction adds 16dp horizontal padding on top of full width; the
                // other sections receive no inset from here.
                IntroductionContent(
                    infoStoreIntroduction = store.infoStoreIntroduction,
                    showEdit,
                    onEditClick.onEditIntroductionClicked,
                    m.padding(horizontal = 16.dp)
                )
            }
            else if (route.id == store.infoCs?.id) {
                InfoCsContent(store.infoCs)
            }
            // No dividers after the last section
            if (selectedIndex != store.infoHeaderList.lastIndex) {
                SectionDividers()
            }
        }
    }
}
