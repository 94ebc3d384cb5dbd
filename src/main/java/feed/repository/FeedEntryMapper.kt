/*
 * Turns one stored feed relation into the matching FeedEntry variant. toFeedEntry uses the
 * relation's feed entry entity as the receiver of a with block, so unqualified names such as
 * viewId, feedId, scheme or title are that entity's fields. It picks the variant from the ordinal
 * of the entity's viewType. List children on the relation are mapped item by item into data
 * classes, while branches that need a single child view fall back to UnknownEntry when that view
 * is null. FollowingFeedCollector calls it once per relation.
 */
package feed.repository

import app.feed.entry.CategoryEntryData
import app.feed.entry.ContentEntryData
import app.feed.entry.FeedEntry
import app.feed.entry.FeedEntry.FeedBannerEntry
import app.feed.entry.FeedEntry.FeedCategoryEntry
import app.feed.entry.FeedEntry.FeedContentEntry
import app.feed.entry.FeedEntry.FeedEmptyEntry
import app.feed.entry.FeedEntry.RallaVexHorizontalShortsEntry
import app.feed.entry.FeedEntry.RallaVexHorizontalStoryEntry
import app.feed.entry.FeedEntry.RallaVexViewModeEntry
import app.feed.entry.FeedEntry.FeedGridContentEntry
import app.feed.entry.FeedEntry.FeedValnoLioEntry
import app.feed.entry.FeedEntry.FeedShortsEntry
import app.feed.entry.FeedEntry.FeedStoryEntry
import app.feed.entry.FeedEntry.FollowingEmptyEntry
import app.feed.entry.FeedEntry.FollowingUserEntry
import app.feed.entry.FeedEntry.UnknownEntry
import app.feed.entry.HorizontalShortsEntryData
import app.feed.entry.HorizontalStoryEntryData
import app.feed.entry.ValnoLioEntryData
import app.feed.entry.ShortsEntryData
import app.feed.entry.StoryEntryData
import app.feed.entry.UserEntryData
import co.dalleno.feed.data.source.local.model.relation.FeedEntryRelation

/**
 * Keeps no state, so each call depends only on its argument.
 */
class FeedEntryMapper {

    /**
     * Ordinals 0 to 13 each have a branch, and any other ordinal reaches the else branch and
     * throws NoWhenBranchMatchedException.
     */
    fun toFeedEntry(feedRelation: FeedEntryRelation): FeedEntry {
        return with(feedRelation.feedEntryView.feedEntryEntity) {
            // Branches are selected by the ordinal of the entry's view type.
            when (feedRelation.feedEntryView.feedEntryEntity.viewType.ordinal) {
                // Ordinal 0 returns UnknownEntry directly, the same value the story, shorts and
                // content branches give when their child view is missing.
                0 -> UnknownEntry
                1 -> {
                    // Each user view is unwrapped to its entity and copied field by field, in
                    // relation order; an empty userEntryViews still gives a FollowingUserEntry,
                    // with an empty list.
                    val userEntryData = feedRelation.userEntryViews
                        .map { it.userEntryEntity }
                        .map {

                            UserEntryData(
                                userId = it.userId,
                                userTag = it.userTag,
                                userName = it.userName,
                                profileUrl = it.profileUrl,
                                isMonthlySeller = it.isMonthlySeller,
                                isLive = it.isLive,
                                followerCount = it.followerCount,
                                categoryName = it.categoryName,
                                sellerGrade = it.sellerGrade,
                                introduceText = it.introduceText,
                                isNewbie = it.isNewbie,
                                isFollowed = it.isFollowed
                            )
                        }
                    FollowingUserEntry(
                        viewId = viewId,
                        feedId = feedId,
                        scheme = scheme,
                        list = userEntryData
                    )
                }
                2 -> {
                    // Reads no child views, and emptyText comes straight from the entity.
                    FollowingEmptyEntry(
                        viewId = viewId,
                        feedId = feedId,
                        emptyText = emptyText
                    )
                }
                3 -> {
                    // Category views become CategoryEntryData one for one, and selectedTagSeq is
                    // taken from the entity rather than derived from the list.
                    val categEntryData = feedRelation.categoryEntryViews
                        .map { it.categoryEntryEntity }
                        .map { categEntryEntity ->
                            CategoryEntryData(
                                tagSeq = categEntryEntity.tagSeq,
                                tagTitle = categEntryEntity.tagTitle,
                                isLive = categEntryEntity.isLive,
                                badgeType = categEntryEntity.badgeType
                            )
                        }
                    FeedCategoryEntry(
                        viewId = viewId,
                        feedId = feedId,
                        selectedTagSeq = selectedTagSeq,
                        list = categEntryData
                    )
                }
                4 -> {
                    // Needs the single story view: when storyEntryView is null, the elvis falls
                    // back to UnknownEntry instead of throwing.
                    feedRelation.storyEntryView?.let {
                        FeedStoryEntry(
                            viewId = viewId,
                            feedId = feedId,
                            feed = StoryEntryData.from(it),
                            isRecommend = isRecommend
                        )
                    } ?: UnknownEntry
                }
                5 -> {
                    // Same null fallback as the story branch, with the view converted through
                    // ShortsEntryData.from.
                    feedRelation.shortsEntryView?.let {
                        FeedShortsEntry(
                            viewId = viewId,
                            feedId = feedId,
                            feed = ShortsEntryData.from(it),
                            isRecommend = isRecommend
                        )
                    } ?: UnknownEntry
                }
                6 -> {
                    // Ordinals 6 and 8 read the same child view and entity fields and differ only
                    // in the variant built: FeedContentEntry here and FeedGridContentEntry below.
                    feedRelation.contentEntryView?.let {
                        FeedContentEntry(
                            viewId = viewId,
                            feedId = feedId,
                            gameType = gameType,
                            accUserCount = accUserCount,
                            welcomeMessage = welcomeMessage,
                            feed = ContentEntryData.from(it),
                            isRecommend = isRecommend
                        )
                    } ?: UnknownEntry
                }
                7 -> {
                    // The arguments are positional, so their order must follow FeedEmptyEntry's
                    // constructor, and reordering its parameters requires changing this call too.
                    FeedEmptyEntry(selectedTagSeq, typeSeq, viewId, feedId)
                }
                8 -> {
                    feedRelation.contentEntryView?.let {
                        FeedGridContentEntry(
                            viewId = viewId,
                            feedId = feedId,
                            gameType = gameType,
                            accUserCount = accUserCount,
                            welcomeMessage = welcomeMessage,
                            feed = ContentEntryData.from(it),
                            isRecommend = isRecommend
                        )
                    } ?: UnknownEntry
                }
                // Title and more come from the entity, and each item keeps its own entry's feedId
                // rather than the row's. Unlike ordinals 4 to 6 and 8, having no child views still
                // yields this entry, with an empty list.
                9 -> RallaVexHorizontalShortsEntry(
                    viewId = viewId,
                    feedId = feedId,
                    title = title,
                    more = more,
                    list = feedRelation.shortsEntryViews.map {
                        HorizontalShortsEntryData(
                            feedId = it.entry.feedId,
                            shortsEntryData = ShortsEntryData.from(it)
                        )
                    }
                )
                // Same shape as ordinal 9, built from storyEntryViews with StoryEntryData.from.
                10 -> RallaVexHorizontalStoryEntry(
                    viewId = viewId,
                    feedId = feedId,
                    title = title,
                    more = more,
                    list = feedRelation.storyEntryViews.map {
                        HorizontalStoryEntryData(
                            feedId = it.entry.feedId,
                            storyEntryData = StoryEntryData.from(it)
                        )
                    }
                )
                // Uses only the entity fields scheme and imageUrl and reads no child views.
                11 -> FeedBannerEntry(
                    viewId = viewId,
                    feedId = feedId,
                    scheme = scheme,
                    imageUrl = imageUrl
                )
                // viewMode holds one value per view-mode child view, in relation order, while
                // selectedViewMode is the entity's own field.
                12 -> RallaVexViewModeEntry(
                    viewId = viewId,
                    feedId = feedId,
                    selectedViewMode = selectedViewMode,
                    viewMode = feedRelation.followingViewModeEntryView.map {
                        it.followingViewModeEntryEntity.viewMode
                    }
                )
                13 -> {
                    // Each ValnoLio view is copied field by field, and every item carries its own
                    // scheme and video URLs, while the built entry gets only viewId, feedId and
                    // the list.
                    val gripperEntryData = feedRelation.valnoLioEntryViews
                        .map { it.valnoLioEntryEntity }
                        .map { gripperEntryEntity ->
                            ValnoLioEntryData(
                                userId = gripperEntryEntity.userId,
                                userTag = gripperEntryEntity.userTag,
                                userName = gripperEntryEntity.userName,
                                profileUrl = gripperEntryEntity.profileUrl,
                                introduction = gripperEntryEntity.introduction,
                                scheme = gripperEntryEntity.scheme,
                                videoUrl = gripperEntryEntity.videoUrl,
                                videoCoverUrl = gripperEntryEntity.videoCoverUrl,
                                sellerGrade = gripperEntryEntity.sellerGrade
                            )
                        }
                    FeedValnoLioEntry(
                        viewId = viewId,
                        feedId = feedId,
                        list = gripperEntryData
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
