/*
 * Draws one shorts card in the row: it picks the model at the given index, fixes the card width at
 * 153 dp and gives ShortsItem a click handler that also reports that index.
 */
package app.home.reservation

import app.home2.HomeShortsItemModel
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ShortsItemContent(
    private val items: List<HomeShortsItemModel>,
    private val expanded: Boolean,
    private val onShortsClick: (String, String, Int) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val modifier = Modifier.width(153.dp)
        // Keyed on callback and index, so the same handler object survives recomposition until
        // either one changes.
        val onShortsClickHandler = remember(onShortsClick, index) {
            ShortsClickHandler(onShortsClick, index)
        }

        ShortsItem(
            item = item,
            expanded = expanded,
            onShortsClick = onShortsClickHandler,
            modifier = modifier,
        )
    }
}
