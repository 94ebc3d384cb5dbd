package app.mapper

import app.convert.EntryMapper
import app.model7.StoreEntryViewType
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
) : EntryMapper {

    /**
     * Dispatches by the stored viewType to the mapper built for that layout; each call goes
     * straight to mapStoreEntry, bypassing the subclass's own entryType check in map.
     */
    override fun map(index: Int, from: Any): Any {
        // A model that is not a StoreEntryRelation fails here with ClassCastException before any
        // viewType is read.
        from as StoreEntryRelation
        return when (from.storeEntryView.storeEntryEntity.viewType) {
            StoreEntryViewType.TOPIC -> topicsMapper.mapStoreEntry(index, from)
            StoreEntryViewType.PRODUCT_TAG -> tagsMapper.mapStoreEntry(index, from)
            StoreEntryViewType.PRODUCT -> productMapper.mapStoreEntry(index, from)
            StoreEntryViewType.GRIPTEM -> griptemProductsMapper.mapStoreEntry(index, from)
            StoreEntryViewType.CART -> cartMapper.mapStoreEntry(index, from)
            StoreEntryViewType.REVIEWED_PRODUCT -> reviewedProductsMapper.mapStoreEntry(index, from)
            StoreEntryViewType.PRICE_FILTER -> priceFilterProductsMapper.mapStoreEntry(index, from)
            StoreEntryViewType.NEW_PRODUCT -> newProductsMapper.mapStoreEntry(index, from)
            StoreEntryViewType.TITLE -> titleMapper.mapStoreEntry(index, from)
            StoreEntryViewType.BANNERS -> bannerMapper.mapStoreEntry(index, from)
            StoreEntryViewType.HISTORY_PRODUCT -> historyProductsMapper.mapStoreEntry(index, from)
            else -> throw IllegalStateException("Unknown viewType")
        }
    }

}
