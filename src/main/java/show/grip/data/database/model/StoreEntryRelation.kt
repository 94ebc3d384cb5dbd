/*
 * Bundles one store view with its topics, product tags, products, price filters and banners into a
 * single immutable value, read-only after construction.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.views.BannerEntryView
import show.grip.data.database.views.ProductEntryView
import show.grip.data.database.views.ProductTagEntryView
import show.grip.data.database.views.StoreEntryView

@Keep
data class StoreEntryRelation(
    val storeEntryView: StoreEntryView,
    val topicEntries: List<TopicEntryRelation>,
    val productTagEntries: List<ProductTagEntryView>,
    val productEntries: List<ProductEntryView>,
    val priceFilterEntries: List<PriceFilterEntryRelation>,
    val productEntryView: ProductEntryView?,
    val bannerEntries: List<BannerEntryView>,
)
