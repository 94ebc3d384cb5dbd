package app.convert2

import co.dalleno.common.type.GameType
import app.domain.entry.Category
import app.domain.entry.CategoryEntryDomain
import app.domain.entry.ContentEntryDomain
import app.domain.entry.FeedEntryDomain
import app.domain.entry.FeedViewMode
import app.domain.entry.HorizontalShortsEntryDomain
import app.domain.entry.HorizontalStoryEntryDomain
import app.domain.entry.ValnoLioEntryDomain
import app.domain.entry.ShortsEntryDomain
import app.domain.entry.StoryEntryDomain
import app.domain.entry.UserEntryDomain
import app.feed.entry.FeedEntry

/**
 * 피드 데이터 변환 클래스
 */
object MessageMapper {
    /**
     * Data(기능) 영역에서 사용하는 객체를 Domain(로직) 영역에서 사용하는 객체로 변환
     *
     * @param data Data(기능) 영역 객체
     * @return Domain(로직) 영역 객체
     */
    fun mapToDomain(data: List<FeedEntry>): ArrayList<FeedEntryDomain> {
        // mapTo appends each converted entry to an ArrayList presized to data.size, so the backing
        // array is allocated once. For example, a 3-entry input fills a list of capacity 3 with 3
        // domain entries in input order, and an empty input returns an empty list. The declared
        // return type is the mutable ArrayList itself, so callers receive a list they can add to
        // or modify.
        return data.mapTo(ArrayList<FeedEntryDomain>(data.size)) {
            // Because this when is the lambda's result, it must be exhaustive, and it has no else
            // branch. Adding a new FeedEntry subtype therefore fails compilation until a branch
            // for it is written here. Arguments are positional and follow each domain
            // constructor's parameter order. The FollowingEmptyEntry branch passes the category
            // before feedId, unlike the other branches. Nested lists such as tags, users,
            // grippers, view modes or horizontal shorts and stories are converted with map, so an
            // empty source list yields an empty domain list.
            when (it) {
                is FeedEntry.FeedCategoryEntry -> FeedEntryDomain.FeedCategoryEntryDomain(
                    it.viewId,
                    it.feedId,
                    Category.fromCode(it.type.code),
                    it.selectedTagSeq,
                    it.list.map { item ->
                        CategoryEntryDomain(
                            item.tagSeq,
                            item.tagTitle,
                            item.isLive,
                            item.badgeType
                        )
                    },
                )

                is FeedEntry.FeedContentEntry -> FeedEntryDomain.FeedContentEntryDomain(
                    it.viewId,
                    it.feedId,
                    Category.fromCode(it.type.code),
                    GameType.fromCode(it.gameType),
                    it.accUserCount,
                    it.welcomeMessage,
                    ContentEntryDomain.toDomain(it.feed),
                    it.isRecommend,
                )

                is FeedEntry.FeedGridContentEntry -> FeedEntryDomain.FeedGridContentEntryDomain(
                    it.viewId,
                    it.feedId,
                    Category.fromCode(it.type.code),
                    GameType.fromCode(it.gameType),
                    it.accUserCount,
                    it.welcomeMessage,
                    ContentEntryDomain.toDomain(it.feed),
                    it.isRecommend,
                )

                is FeedEntry.FollowingUserEntry -> FeedEntryDomain.FollowingUserEntryDomain(
                    it.viewId,
                    it.feedId,
                    Category.fromCode(it.type.code),
                    it.scheme,
                    it.list.map { user ->
                        UserEntryDomain(
                            user.userId,
                            user.userTag,
                            user.userName,
                            user.profileUrl,
                            user.isMonthlySeller,
                            user.isLive,
                            user.followerCount,
                            user.categoryName,
                            user.sellerGrade,
                            user.introduceText,
                            user.isNewbie,
                            user.isFollowed
                        )
                    },
                )

                is FeedEntry.FeedShortsEntry -> FeedEntryDomain.FeedShortsEntryDomain(
                    it.viewId,
                    it.feedId,
                    Category.fromCode(it.type.code),
                    ShortsEntryDomain.Mapper.toDomain(it.feed),
                    it.isRecommend,
                )

                is FeedEntry.FeedStoryEntry -> FeedEntryDomain.FeedStoryEntryDomain(
                    it.viewId,
                    it.feedId,
                    Category.fromCode(it.type.code),
                    StoryEntryDomain.Mapper.toDomain(it.feed),
                    it.isRecommend,
                )

                is FeedEntry.FollowingEmptyEntry -> FeedEntryDomain.FollowingEmptyEntryDomain(
                    it.viewId,
                    Category.fromCode(it.type.code),
                    it.feedId,
                    it.emptyText,
                )

                is FeedEntry.FeedEmptyEntry -> FeedEntryDomain.FeedEmptyEntryDomain(
                    it.viewId,
                    it.feedId,
                    Category.fromCode(it.type.code),
                    it.selectedTagSeq,
                    it.typeSeq,
                )

                is FeedEntry.FeedValnoLioEntry -> FeedEntryDomain.FeedValnoLioEntryDomain(
                    it.viewId,
                    it.feedId,
                    Category.fromCode(it.type.code),
                    it.list.map { gripper ->
                        ValnoLioEntryDomain(
                            gripper.userId,
                            gripper.userTag,
                            gripper.userName,
                            gripper.profileUrl,
                            gripper.introduction,
                            gripper.scheme,
                            gripper.videoUrl,
                            gripper.videoCoverUrl,
                            gripper.sellerGrade,
                        )
                    },
                )

                is FeedEntry.FeedBannerEntry -> FeedEntryDomain.FeedBannerEntryDomain(
                    it.viewId,
                    it.feedId,
                    Category.fromCode(it.type.code),
                    it.scheme,
                    it.imageUrl,
                )

                is FeedEntry.RallaVexHorizontalShortsEntry -> FeedEntryDomain.RallaVexHorizontalShortsEntryDomain(
                    it.viewId,
                    it.feedId,
                    Category.fromCode(it.type.code),
                    it.title,
                    it.more,
                    it.list.map { shorts ->
                        HorizontalShortsEntryDomain(
                            shorts.feedId,
                            ShortsEntryDomain.Mapper.toDomain(shorts.shortsEntryData)
                        )
                    }
                )

                is FeedEntry.RallaVexHorizontalStoryEntry -> FeedEntryDomain.RallaVexHorizontalStoryEntryDomain(
                    it.viewId,
                    it.feedId,
                    Category.fromCode(it.type.code),
                    it.title,
                    it.more,
                    it.list.map { shorts ->
                        HorizontalStoryEntryDomain(
                            shorts.feedId,
                            StoryEntryDomain.Mapper.toDomain(shorts.storyEntryData)
                        )
                    }
                )

                is FeedEntry.RallaVexViewModeEntry -> FeedEntryDomain.RallaVexViewModeEntryDomain(
                    it.viewId,
                    it.feedId,
                    Category.fromCode(it.type.code),
                    FeedViewMode.fromCode(it.selectedViewMode),
                    it.viewMode.map { viewMode ->
                        FeedViewMode.fromCode(viewMode)
                    }
                )

                // UnknownEntry is matched as a value by equality rather than with an is type
                // check. It becomes UnknownEntryDomain, so unrecognized entries are kept as
                // placeholders instead of being dropped. This keeps the output list exactly as
                // long as the input.
                FeedEntry.UnknownEntry -> FeedEntryDomain.UnknownEntryDomain
            }
        }
    }
}
