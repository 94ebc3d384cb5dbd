/*
 * Models every kind of row a feed can hold as one closed set of immutable values. Each variant
 * reports its Category through viewType, and each data-class variant also carries viewId and
 * feedId strings next to its own payload: a single content item, a horizontal list, a banner, a
 * tag row or an empty placeholder. UnknownEntryDomain is a singleton fallback that carries no ids.
 */
package app.domain.entry

import co.dalleno.common.type.GameType

/**
 * Being sealed, a when over these variants can be exhaustive without an else branch, so adding a
 * variant forces every such when to handle it.
 */
sealed class FeedEntryDomain {
    /**
     * Abstract so each variant must supply it; every data class takes it from its constructor, so
     * the caller chooses the Category and nothing here checks that it matches the class.
     */
    abstract val viewType: Category

    data class FollowingEmptyEntryDomain(
        val viewId: String,
        override val viewType: Category,
        //공통
        val feedId: String,
        val emptyText: String,
    ) : FeedEntryDomain()

    data class RallaVexViewModeEntryDomain(
        val viewId: String,
        val feedId: String,
        override val viewType: Category,
        //공통
        val selectedViewMode: FeedViewMode?,
        val viewMode: List<FeedViewMode>,
    ) : FeedEntryDomain()

    data class FollowingUserEntryDomain(
        val viewId: String,
        val feedId: String,
        override val viewType: Category,
        //공통
        val scheme: String,
        val list: List<UserEntryDomain>,
    ) : FeedEntryDomain()

    /**
     * Has exactly the same fields as FeedGridContentEntryDomain, so code telling the two apart
     * must test the class or viewType, not the fields.
     */
    data class FeedContentEntryDomain(
        val viewId: String,
        val feedId: String,
        override val viewType: Category,
        //공통
        val gameType: GameType,
        val accUserCount: Int,
        val welcomeMessage: String,
        val feed: ContentEntryDomain,
        val isRecommend: Boolean,
    ) : FeedEntryDomain()

    data class FeedGridContentEntryDomain(
        val viewId: String,
        val feedId: String,
        override val viewType: Category,
        //공통
        val gameType: GameType,
        val accUserCount: Int,
        val welcomeMessage: String,
        val feed: ContentEntryDomain,
        val isRecommend: Boolean,
    ) : FeedEntryDomain()

    /**
     * Same shape as RallaVexHorizontalShortsEntryDomain except for the element type of list.
     */
    data class RallaVexHorizontalStoryEntryDomain(
        val viewId: String,
        val feedId: String,
        override val viewType: Category,
        //공통
        val title: String,
        val more: Boolean,
        val list: List<HorizontalStoryEntryDomain>,
    ) : FeedEntryDomain()

    data class RallaVexHorizontalShortsEntryDomain(
        val viewId: String,
        val feedId: String,
        override val viewType: Category,
        //공통
        val title: String,
        val more: Boolean,
        val list: List<HorizontalShortsEntryDomain>,
    ) : FeedEntryDomain()

    data class FeedValnoLioEntryDomain(
        val viewId: String,
        val feedId: String,
        override val viewType: Category,
        //공통
        val list: List<ValnoLioEntryDomain>,
    ) : FeedEntryDomain()

    data class FeedStoryEntryDomain(
        val viewId: String,
        val feedId: String,
        override val viewType: Category,
        //공통
        val feed: StoryEntryDomain,
        val isRecommend: Boolean,
    ) : FeedEntryDomain()

    data class FeedShortsEntryDomain(
        val viewId: String,
        val feedId: String,
        override val viewType: Category,
        //공통
        val feed: ShortsEntryDomain,
        val isRecommend: Boolean,
    ) : FeedEntryDomain()

    data class FeedCategoryEntryDomain(
        val viewId: String,
        val feedId: String,
        override val viewType: Category,
        //공통
        val selectedTagSeq: Long,
        val list: List<CategoryEntryDomain>
    ) : FeedEntryDomain()

    data class FeedBannerEntryDomain(
        val viewId: String,
        val feedId: String,
        override val viewType: Category,
        //공통
        val scheme: String,
        val imageUrl: String,
    ) : FeedEntryDomain()

    /**
     * Unlike FollowingEmptyEntryDomain, it holds no text, only the two sequence numbers.
     */
    data class FeedEmptyEntryDomain(
        val viewId: String,
        val feedId: String,
        override val viewType: Category,
        //공통
        val selectedTagSeq: Long,
        val typeSeq: Long,
    ) : FeedEntryDomain()

    /**
     * As a data object it gets value-style equality; toString is overridden to give "Unknown"
     * instead of the default "UnknownEntryDomain".
     */
    data object UnknownEntryDomain : FeedEntryDomain() {
        override fun toString(): String {
            return "Unknown"
        }

        // The only variant whose viewType is fixed here rather than passed in.
        override val viewType = Category.UNKNOWN
    }
}
