/*
 * Renders the lazy-list product item at a given index. It sets the index's change bit when the
 * caller left it undetermined. It skips when nothing changed and the composer is skipping.
 * Otherwise it looks the item up in the list source and draws nothing if the item is null. The
 * item is selected when the state's int value equals the index. Its click action is kept in a
 * replace group and rebuilt only when the list, index, item or content callback changed.
 */
package app.jaltetix.view

import lazylist.ItemScope
import paging.ListSource
import runtime.Composer
import app.data.dao.ProductExhibitionQueryCallable
import shortsmodel.JalteTixItem

class ImageListItemsRenderer(
    val items: ListSource<JalteTixItem>,
    val itemContent: (String, Long) -> Unit,
    val state: ProductExhibitionQueryCallable,
) : (ItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: ItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 0x30) == 0) {
            // 32 marks the index as changed and 16 as unchanged. The later indexChanged check
            // reads this bit back.
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        if ((dirty and 0x91) == 144 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val item = items.get(index)
            if (item != null) {
                val isSelected = state.intValue == index
                composer.startReplaceGroup(-52489474)
                // Reuse the remembered click action unless one of its inputs changed.
                val indexChanged = (dirty and 0x70) == 32
                val invalid = composer.changedInstance(items) or indexChanged or
                    composer.changed(item) or composer.changed(itemContent)
                var handleClick = composer.rememberedValue()
                if (invalid || handleClick === Composer.Companion.Empty) {
                    handleClick = ItemClickAction(index, items, item, itemContent, state)
                    composer.updateRememberedValue(handleClick)
                }
                composer.endReplaceGroup()
                ProductItem(item, isSelected, handleClick as () -> Unit, null, composer, 0)
            }
        }
    }
}
