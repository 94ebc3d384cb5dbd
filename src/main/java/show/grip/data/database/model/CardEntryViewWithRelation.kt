/*
 * Pairs one CardEntryView with lists of user, banner and following-story views in one immutable
 * value.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.views.BannerEntryView
import show.grip.data.database.views.CardEntryView
import show.grip.data.database.views.FollowingStoryEntryView
import show.grip.data.database.views.UserEntryView

/**
 * Keep stops shrinkers removing or renaming this class.
 */
@Keep
data class CardEntryViewWithRelation(
    val cardEntryView: CardEntryView,

    val userEntries: List<UserEntryView>,

    val bannerEntries: List<BannerEntryView>,

    val followingStoryEntries: List<FollowingStoryEntryView>,
)
