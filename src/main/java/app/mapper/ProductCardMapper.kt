/*
 * Builds a content grid card from a card row whose joined view carries content and user rows and
 * an optional product row. The shared entry row is fed to all three conversions, and the results
 * are bundled into one ContentAndUserEntry.
 */
package app.mapper

import app.convert.toNullSafePairMapper
import app.model7.ContentAndUserEntry
import app.model7.CardEntryContentGrid
import show.grip.data.database.model.CardEntryViewWithRelation

class ProductCardMapper constructor(
    private val contentEntryViewToContentEntry: ContentEntryViewMapper,
    private val productEntryViewToProductEntry: ProductEntryMapper,
    private val userEntryViewToUserEntry: UserEntryMapper

) : BaseMapper(0) {

    override fun buildCardEntry(cardId: String, from: CardEntryViewWithRelation) =
        from.run {
            val entry = cardEntryView.entry
            val viewId = cardEntryView.cardEntryEntity.viewId

            // Both the content and user rows must be present. The non-null assertions throw
            // NullPointerException and abort the card if either join came back empty.
            val contentEntity = cardEntryView.contentEntryEntity!!
            val userEntity = cardEntryView.userEntryEntity!!
            val followingEntity = cardEntryView.followingEntity
            val blockingEntity = cardEntryView.blockingEntity
            // The product row may be null; it goes through the null-safe pair form of the product
            // mapper.
            val productEntity = cardEntryView.productEntryEntity

            val contentAndUserEntry = ContentAndUserEntry(
                contentEntryViewToContentEntry.convert(entry, contentEntity),
                UserEntryMapper.toUserEntry(
                    entry,
                    userEntity,
                    followingEntity,
                    blockingEntity
                ),
                productEntryViewToProductEntry.toNullSafePairMapper().convert(entry, productEntity)
            )

            CardEntryContentGrid(
                cardId = cardId,
                viewId = viewId,
                contentAndUser = contentAndUserEntry
            )
        }
}
