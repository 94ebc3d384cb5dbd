/*
 * Renders the list entry at a given index as a VideoItemCard 153 dp wide, reporting a click with
 * both the item and its index; every card shares one selectable flag, and the LazyItemScope is
 * unused.
 */
package app.home.reservation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home2.HomeContentItemModel

class ItemRowLambda(
    private val items: List<HomeContentItemModel>,
    private val selectable: Boolean,
    private val onItemClick: (HomeContentItemModel, Int) -> Unit
) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items, or this lookup throws IndexOutOfBoundsException.
        val item = items[index]
        VideoItemCard(
            item = item,
            selectable = selectable,
            onClick = { onItemClick.invoke(item, index) },
            modifier = Modifier.width(153.dp)
        )
    }
}
