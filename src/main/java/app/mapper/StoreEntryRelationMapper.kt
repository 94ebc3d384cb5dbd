/*
 * Routes a store entry relation to one of eleven injected mappers based on the store entity's
 * viewType, which is compared against EntryTopicsHolder constants. The chosen mapper's
 * mapStoreEntry builds the result. In the banner case, BannerEntryRelationMapper inherits
 * BaseMapper.mapStoreEntry, which joins viewType, viewId and index into the id before it calls
 * buildStoreEntry. A viewType with no branch throws IllegalStateException instead of producing an
 * entry.
 */
package app.mapper

import app.convert.EntryMapper
import app.model7.EntryTopicsHolder
import show.grip.data.database.model.StoreEntryRelation

class StoreEntryRelationMapper(
    private val topicsMapper: StoreTopicMapper,
    private val tagsMapper: StoreProductTagMapper,
    private val productMapper: StoreProductMapper,
    private val griptemProductsMapper: StoreSchemeProductsMapper,
    private val reviewedProductsMapper: StoreProductListMapper,
    private val cartMapper: StoreProductsMapper,
    private val priceFilterProductsMapper: StoreEntryPriceFilterMapper,
    private val newProductsMapper: StoreTitledProductsAltMapper,
    private val titleMapper: StoreTitleMapper,
    private val bannerMapper: BannerEntryRelationMapper,
    private val historyProductsMapper: StoreTitledProductsMapper
) : EntryMapper<Any, Any> {

    override fun map(index: Int, from: Any): Any {
        // Any input other than StoreEntryRelation fails here with ClassCastException, and after
        // this line from is smart-cast for the branches.
        from as StoreEntryRelation
        // Branches are checked from top to bottom, so if two EntryTopicsHolder constants ever
        // shared a value, the first matching branch would take the entry.
        return when (from.storeEntryView.storeEntryEntity.viewType) {
            EntryTopicsHolder.TOPICS -> topicsMapper.mapStoreEntry(index, from)
            EntryTopicsHolder.TAGS -> tagsMapper.mapStoreEntry(index, from)
            EntryTopicsHolder.PRODUCT -> productMapper.mapStoreEntry(index, from)
            EntryTopicsHolder.GRIPTEM_PRODUCTS -> griptemProductsMapper.mapStoreEntry(index, from)
            EntryTopicsHolder.CART_PRODUCTS -> cartMapper.mapStoreEntry(index, from)
            EntryTopicsHolder.REVIEWED_PRODUCTS -> reviewedProductsMapper.mapStoreEntry(index, from)
            EntryTopicsHolder.PRICE_FILTER_PRODUCTS -> priceFilterProductsMapper.mapStoreEntry(index, from)
            EntryTopicsHolder.NEW_PRODUCTS -> newProductsMapper.mapStoreEntry(index, from)
            EntryTopicsHolder.TITLE -> titleMapper.mapStoreEntry(index, from)
            // For example, a banner relation with viewId 7 at index 3 gets an id of the form
            // viewType_7_3 from the inherited mapStoreEntry.
            EntryTopicsHolder.MIDDLE_BANNER -> bannerMapper.mapStoreEntry(index, from)
            EntryTopicsHolder.HISTORY -> historyProductsMapper.mapStoreEntry(index, from)
            else -> throw IllegalStateException("Unknown viewType")
        }
    }

}
