/*
 * Builds the titled six-slot grid for a featured section. The HTML title is parsed once, and
 * entries become ProductGridItems carrying a zero-based index and a one-based position, with
 * EmptyProductGridItems filling the unused slots.
 */
package app.discover.featured

import android.text.Spanned
import app.lifecycle3.BannerClickListener
import app.model4.ContentTitledModel
import app.productgrid.EmptyProductGridItem
import app.productgrid.ProductGridItem
import androidx.core.text.HtmlCompat

class ProductGridContent(
    section: FeaturedSection,
    onProductClick: BannerClickListener,
) : ContentTitledModel {
    override val title: Spanned = HtmlCompat.fromHtml(section.title, HtmlCompat.FROM_HTML_MODE_LEGACY)

    override val items: List<Any>

    init {
        val productEntries = section.productEntries
        // The grid always has six slots: short lists are padded with empty items, long ones cut off.
        items = if (productEntries.size < 6) {
            val items = productEntries.mapIndexed { index, productEntry ->
                ProductGridItem(index, productEntry, index + 1, onProductClick)
            }
            // Fills the gap up to six: four entries give positions 1 to 4 plus two empty items
            // from the range 4 until 6.
            val emptyItems = (productEntries.size until 6).map {
                EmptyProductGridItem()
            }
            items + emptyItems
        } else if (productEntries.size > 6) {
            // Only the first six entries are kept: with nine entries, entries 0 to 5 become
            // positions 1 to 6 and the rest are dropped.
            val items = productEntries.subList(0, 6)
            items.mapIndexed { index, productEntry ->
                ProductGridItem(index, productEntry, index + 1, onProductClick)
            }
        } else {
            productEntries.mapIndexed { index, productEntry ->
                ProductGridItem(index, productEntry, index + 1, onProductClick)
            }
        }
    }
}
