/*
 * Defines a closed family of feed row types, where each subclass holds the fields one row needs
 * and a fixed Category in its body-level type property. Code that receives a FeedEntry can branch
 * with an exhaustive when over the subclasses, or read type once it has a concrete instance, since
 * the base class declares no type. Every subclass overrides toString with a hand-written label,
 * and none hold mutable state.
 */
package app.feed.entry

import app.domain.entry.Category

/**
 * Because the class is sealed, all subclasses are declared here, so a when over FeedEntry with one
 * branch per subclass needs no else branch.
 */
sealed class FeedEntry {

    /**
     * Carries no data and has no type property; toString returns the bare label Unknown instead of
     * the data object default.
     */
    data object UnknownEntry : FeedEntry() {
        override fun toString() = "Unknown"
    }

    /**
     * The type property sits in the class body, not the constructor, so equals, hashCode, copy and
     * componentN ignore it; two instances built from equal arguments compare equal.
     */
    data class FeedContentEntry(
        val viewId: String,
        val feedId: String,
        val gameType: String,
        val accUserCount: Int,
        val welcomeMessage: String,
        val feed: ContentEntryData,
        val isRecommend: Boolean
    ) : FeedEntry() {
        /**
         * The printed label ends in Data rather than matching the class name, so logs show that
         * label; type is not printed.
         */
        override fun toString(): String {
            return "FeedContentEntryData(viewId=$viewId, feedId=$feedId, gameType=$gameType, accUserCount=$accUserCount, welcomeMessage=$welcomeMessage, feed=$feed, isRecommend=$isRecommend)"
        }

        val type = Category.CONTENT
    }

    /**
     * Has the same fields as FeedContentEntry but a different Category; data class equality also
     * compares the class, so an instance of this and a FeedContentEntry built from identical
     * arguments are never equal.
     */
    data class FeedGridContentEntry(
        val viewId: String,
        val feedId: String,
        val gameType: String,
        val accUserCount: Int,
        val welcomeMessage: String,
        val feed: ContentEntryData,
        val isRecommend: Boolean
    ) : FeedEntry() {
        override fun toString(): String {
            return "FeedGridContentEntryData(viewId=$viewId, feedId=$feedId, gameType=$gameType, accUserCount=$accUserCount, welcomeMessage=$welcomeMessage, feed=$feed, isRecommend=$isRecommend)"
        }

        val type = Category.FOLLOWING_GRID_CONTENT
    }


    /**
     * The list is stored as given; an empty list is accepted, with no check here.
     */
    data class FollowingUserEntry(
        val viewId: String,
        val feedId: String,
        val scheme: String,
        val list: List<UserEntryData>
    ) : FeedEntry() {
        val type = Category.FOLLOWING_USER

        override fun toString(): String {
            return "FollowingUserEntryData(viewId=$viewId, feedId=$feedId, scheme=$scheme, list=$list)"
        }
    }

    /**
     * Holds only the text to show, with no list, unlike the other FOLLOWING rows.
     */
    data class FollowingEmptyEntry(
        val viewId: String,
        val feedId: String,
        val emptyText: String
    ) : FeedEntry() {

        val type = Category.FOLLOWING_EMPTY

        override fun toString() =
            "FollowingEmptyEntryData(viewId=$viewId, feedId=$feedId, emptyText=$emptyText)"
    }

    data class FeedBannerEntry(
        val viewId: String,
        val feedId: String,
        val scheme: String,
        val imageUrl: String
    ) : FeedEntry() {

        val type: Category = Category.RECOMMEND_BANNER

        override fun toString() =
            "FeedBannerEntryData(viewId=$viewId, feedId=$feedId, scheme=$scheme, imageUrl=$imageUrl)"

    }

    /**
     * selectedViewMode is a plain String, and nothing here checks that it appears in viewMode.
     */
    data class RallaVexViewModeEntry(
        val viewId: String,
        val feedId: String,
        val selectedViewMode: String,
        val viewMode: List<String>
    ) : FeedEntry() {

        val type: Category = Category.FOLLOWING_VIEW_MODE

        override fun toString() =
            "RallaVexViewModeEntryData(viewId=$viewId, feedId=$feedId, selectedViewMode=$selectedViewMode, viewMode=$viewMode)"

    }


    /**
     * selectedTagSeq is not checked against the elements of list here.
     */
    data class FeedCategoryEntry(
        val viewId: String,
        val feedId: String,
        val selectedTagSeq: Long,
        val list: List<CategoryEntryData>
    ) : FeedEntry() {

        val type: Category = Category.FOLLOWING_CATEGORY

        override fun toString() =
            "FeedCategoryEntryData(viewId=$viewId, feedId=$feedId, selectedTagSeq=$selectedTagSeq, list=$list)"
    }

    /**
     * Unlike its siblings, the two Long fields come first, so positional construction and
     * destructuring start with selectedTagSeq and typeSeq, while toString still prints viewId
     * first.
     */
    data class FeedEmptyEntry(
        val selectedTagSeq: Long,
        val typeSeq: Long,
        val viewId: String,
        val feedId: String,
    ) : FeedEntry() {

        val type: Category = Category.FEED_EMPTY

        override fun toString() =
            "FeedEmptyEntryData(viewId=$viewId, feedId=$feedId, selectedTagSeq=$selectedTagSeq, typeSeq=$typeSeq)"

    }


    /**
     * Wraps one ShortsEntryData, whereas RallaVexHorizontalShortsEntry below holds a titled list.
     */
    data class FeedShortsEntry(
        val viewId: String,
        val feedId: String,
        val feed: ShortsEntryData,
        val isRecommend: Boolean,
    ) : FeedEntry() {

        val type: Category = Category.SHORTS

        override fun toString() =
            "FeedShortsEntryData(viewId=$viewId, feedId=$feedId, feed=$feed, isRecommend=$isRecommend)"
    }

    data class FeedStoryEntry(
        val viewId: String,
        val feedId: String,
        val feed: StoryEntryData,
        val isRecommend: Boolean,
    ) : FeedEntry() {

        val type = Category.STORY

        override fun toString() =
            "FeedStoryEntryData(viewId=$viewId, feedId=$feedId, feed=$feed, isRecommend=$isRecommend)"
    }

    data class FeedValnoLioEntry(
        val viewId: String,
        val feedId: String,
        val list: List<ValnoLioEntryData>
    ) : FeedEntry() {
        val type = Category.RECOMMEND_GRIPPER

        override fun toString() =
            "FeedValnoLioEntryData(viewId=$viewId, feedId=$feedId, list=$list)"
    }

    /**
     * more is a plain flag with no link to the size of list here; title, more and list all appear
     * in toString.
     */
    data class RallaVexHorizontalStoryEntry(
        val viewId: String,
        val feedId: String,
        val title: String,
        val more: Boolean,
        val list: List<HorizontalStoryEntryData>
    ) : FeedEntry() {

        val type: Category = Category.FOLLOWING_HORIZONTAL_STORY

        override fun toString() =
            "RallaVexHorizontalStoryEntryData(viewId=$viewId, feedId=$feedId, title=$title, more=$more, list=$list)"
    }

    data class RallaVexHorizontalShortsEntry(
        val viewId: String,
        val feedId: String,
        val title: String,
        val more: Boolean,
        val list: List<HorizontalShortsEntryData>
    ) : FeedEntry() {

        val type: Category = Category.FOLLOWING_HORIZONTAL_SHORTS

        override fun toString() =
            "RallaVexHorizontalShortsEntryData(viewId=$viewId, feedId=$feedId, title=$title, more=$more, list=$list)"

    }


}
