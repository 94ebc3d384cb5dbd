/*
 * Pairs one topic view with its product and banner view lists; StoreEntryRelation nests these in
 * topicEntries.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.views.BannerEntryView
import show.grip.data.database.views.ProductEntryView
import show.grip.data.database.views.TopicEntryView

@Keep
data class TopicEntryRelation(
    val topicEntryView: TopicEntryView,
    val productEntries: List<ProductEntryView>,
    val bannerEntries: List<BannerEntryView>
)
