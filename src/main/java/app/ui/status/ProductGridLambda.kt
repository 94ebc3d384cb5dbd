/*
 * Draws one cell of a three-column paging grid of content cards. The cell index gives its row and
 * column, which pick top, bottom and side padding. If the item at that index is loaded, it is
 * drawn as a sized, animated card with two remembered click actions.
 */
package app.ui.status

import app.profile.actions.ProfileBrabeRenActions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import shorts.tab.BrabeRenContent

class ProductGridLambda(
    val items: LazyPagingItems<BrabeRenContent>,
    val actions: ProfileBrabeRenActions,
    val isSelected: Boolean,
    val isEnabled: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val column = index % 3
        val row = index / 3
        // With 7 items, lastRow is 6 / 3 = 2, so indices 6 to 8 form the last row and get the
        // bottom padding.
        val lastRow = (items.itemCount - 1) / 3
        // The first row gets top padding, the last row bottom padding
        val (top, bottom) = when (row) {
            0 -> Pair(GridTopPadding, GridItemSpacing)
            // Row 0 is matched first, so a grid with only one row gets top padding and ordinary
            // spacing below it, not the last-row bottom padding.
            lastRow -> Pair(0.dp, GridTopPadding)
            else -> Pair(0.dp, GridItemSpacing)
        }
        // Outer columns get edge padding, the middle column spacing on both sides
        val (start, end) = when (column) {
            // For a non-negative index, index % 3 is always 0, 1 or 2, so the throwing branch is
            // reached only with a negative index.
            0 -> Pair(GridEdgePadding, 0.dp)
            1 -> Pair(GridItemSpacing, GridItemSpacing)
            2 -> Pair(0.dp, GridEdgePadding)
            else -> throw IllegalStateException()
        }
        val padding = PaddingValues(start = start, top = top, end = end, bottom = bottom)
        // Reading items[index] yields null for a placeholder that is not loaded yet, and nothing
        // is drawn for that cell; the read also tells the paging library this position was
        // accessed.
        items[index]?.let{ content ->
            val modifier = with(scope) {
                Modifier
                    .padding(padding)
                    .aspectRatio(0.63414633f, false)
                    .background(colorResource(2131100433), RectangleShape)
                    .animateItem()
            }
            // Keyed on every input, so a new action object is built only when one of them changes,
            // and the card keeps the same instance across recompositions.
            val onPrimary = remember(actions, index, isSelected, isEnabled, content) {
                ContentPrimaryAction(actions, index, isSelected, isEnabled, content)
            }
            val onSecondary = remember(actions, index, isSelected, isEnabled, content) {
                ContentSecondaryAction(actions, index, isSelected, isEnabled, content)
            }
            ContentCard(content, onPrimary, onSecondary, modifier)
        }
    }

}
