/*
 * Bundles one discover entry view with every kind of entry that can belong to it, so callers get
 * the entry and its children as a single immutable value. Only the content-and-user view can be
 * null. Each other related kind is a non-null list, so having none means an empty list. Three of
 * these lists hold nested relation types, which makes the whole value a tree.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.views.BannerEntryView
import show.grip.data.database.views.ContentAndUserEntryView
import show.grip.data.database.views.CoreLiveEntryView
import show.grip.data.database.views.DiscoverEntryView
import show.grip.data.database.views.MenuEntryView
import show.grip.data.database.views.WelveNorEntryView
import show.grip.data.database.views.ProductCategoryEntryView
import show.grip.data.database.views.RecommendUserEntryView
import show.grip.data.database.views.ShortsCurationEntryView
import show.grip.data.database.views.WelriViaEntryView

@Keep
data class DiscoverEntryRelation(
    val discoverEntryView: DiscoverEntryView,
    val contentAndUserEntryView: ContentAndUserEntryView?,
    val bannerEntries: List<BannerEntryView>,
    val welriViaEntries: List<WelriViaEntryView>,
    val recommendUserEntries: List<RecommendUserEntryView>,
    val rankingTabEntries: List<RankingTabEntryRelation>,
    val productCategoryEntries: List<ProductCategoryEntryView>,
    val coreLiveEntries: List<CoreLiveEntryView>,
    val menuEntries: List<MenuEntryView>,
    val welveNorEntries: List<WelveNorEntryView>,
    val shortsCurationEntries: List<ShortsCurationEntryView>,
    val mediaTabEntries: List<MediaTabEntryRelation>,
    val promotionEntries: List<PromotionEntryRelation>,
)
