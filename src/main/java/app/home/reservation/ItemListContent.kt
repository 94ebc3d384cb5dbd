/*
 * Renders one lazy-list row: it takes the product at the index, builds a padded, 140dp-high,
 * animated modifier, remembers two actions bound to that product and index, and passes them to
 * ItemWithActions.
 */
package app.home.reservation

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home2.HomeProductItemModel

/**
 * LazyItemScope 콘텐츠 람다
 */
class ItemListContent(
    private val items: List<HomeProductItemModel>,
    private val onPrimary: (HomeProductItemModel, Int) -> Unit,
    private val onSecondary: (HomeProductItemModel, Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        // animateItem is a LazyItemScope member, so the modifier has to be built inside
        // with(scope).
        val modifier = with(scope) {
            Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .height(140.dp)
                .animateItem()
        }

        // Keyed on callback, item and index, so the same action objects are reused across
        // recompositions until one of them changes.
        val nameAction = remember(onPrimary, item, index) { ItemNameAction(onPrimary, item, index) }
        val titleAction = remember(onSecondary, item, index) { ItemTitleAction(onSecondary, item, index) }

        ItemWithActions(
            item = item,
            nameAction = nameAction,
            titleAction = titleAction,
            modifier = modifier
        )
    }
}
