/*
 * Models each kind of feed item from the remote source as one subtype of a sealed class, each
 * subtype fixing its own viewType from the imported Category enum. Every property has a default,
 * so each subtype can be built with no arguments. No subtype passes viewId or feedId, so both stay
 * empty strings unless set elsewhere.
 */
package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep
import app.domain.entry.Category as ViewType
import co.dalleno.story.data.source.remote.api.model.StoryResponse

/**
 * Being sealed, a when over FeedResponse can cover its subtypes without an else branch, and each
 * subtype shown here passes a constant viewType, so the type tag matches the class.
 */
@Keep
sealed class FeedResponse(
    val viewType: ViewType,
    val viewId: String = "",
    val feedId: String = "",
) {
    /**
     * The only subtype with no fields; as a data object it has one instance, and its toString is
     * its name.
     */
    @Keep
    data object FeedUnknownResponse : FeedResponse(viewType = ViewType.UNKNOWN)

    /**
     * Both sequence fields default to 0L when the response leaves them out.
     */
    @Keep
    data class FeedEmptyResponse(
        val selectedTagSeq: Long = 0L,
        val typeSeq: Long = 0L,
    ) : FeedResponse(viewType = ViewType.FEED_EMPTY)

    /**
     * 스토리
     */
    @Keep
    data class FeedStoryResponse(
        val recommend: Boolean = false,
        val feed: StoryResponse = StoryResponse(),
    ) : FeedResponse(viewType = ViewType.STORY)

    /**
     * 숏즈
     */
    @Keep
    data class FeedShortsResponse(
        val recommend: Boolean = false,
        val feed: ShortsResponse = ShortsResponse(),
    ) : FeedResponse(viewType = ViewType.SHORTS)

    /**
     * 추천 그리퍼
     */
    @Keep
    data class FeedValnoLioResponse(
        val list: List<ValnoLioResponse> = emptyList(),
    ) : FeedResponse(viewType = ViewType.RECOMMEND_GRIPPER)

    /**
     * 배너
     */
    @Keep
    data class FeedRecommendBannerResponse(
        val scheme: String = "",
        val imageUrl: String = "",
    ) : FeedResponse(viewType = ViewType.RECOMMEND_BANNER)

    /**
     * Pairs the category list with selectedTagSeq, which is 0L by default, the same default as in
     * FeedEmptyResponse.
     */
    @Keep
    data class FeedCategoryResponse(
        val selectedTagSeq: Long = 0L,
        val list: List<CategoryResponse> = emptyList(),
    ) : FeedResponse(viewType = ViewType.FOLLOWING_CATEGORY)

    /**
     * Unlike its siblings, this name has no Feed or RallaVex prefix, but it still maps to
     * FOLLOWING_USER through its constructor.
     */
    @Keep
    data class FollowingUserResponse(
        val scheme: String = "",
        val list: List<UserResponse> = emptyList(),
    ) : FeedResponse(viewType = ViewType.FOLLOWING_USER)

    /**
     * 뷰 모드
     */
    @Keep
    data class RallaVexViewModeResponse(
        val selectedViewMode: String = "",
        val list: List<FollowingViewModeResponse> = emptyList(),
    ) : FeedResponse(viewType = ViewType.FOLLOWING_VIEW_MODE)

    /**
     * 피드 컨텐츠
     */
    @Keep
    data class FeedContentResponse(
        val gameType: String = "",
        val accUserCount: Int = 0,
        val welcomeMessage: String = "",
        val recommend: Boolean = false,
        val feed: ContentResponse = ContentResponse(),
    ) : FeedResponse(viewType = ViewType.CONTENT)

    /**
     * 팔로잉 피드 가로 스토리
     */
    @Keep
    data class RallaVexHorizontalStoryResponse(
        val title: String = "",
        val more: Boolean = false,
        val list: List<HorizontalStoryResponse> = emptyList(),
    ) : FeedResponse(viewType = ViewType.FOLLOWING_HORIZONTAL_STORY)

    /**
     * 팔로잉 피드 가로 숏즈
     */
    @Keep
    data class RallaVexHorizontalShortsResponse(
        val title: String = "",
        val more: Boolean = false,
        val list: List<HorizontalShortsResponse> = emptyList(),
    ) : FeedResponse(viewType = ViewType.FOLLOWING_HORIZONTAL_SHORTS)

    /**
     * 팔로잉 그리드 컨텐츠
     */
    @Keep
    data class RallaVexGridContentResponse(
        val gameType: String = "",
        val accUserCount: Int = 0,
        val welcomeMessage: String = "",
        val recommend: Boolean = false,
        val feed: ContentResponse = ContentResponse(),
    ) : FeedResponse(viewType = ViewType.FOLLOWING_GRID_CONTENT)

    /**
     * Holds only a text string, which is empty by default.
     */
    @Keep
    data class FollowingEmptyResponse(
        val text: String = "",
    ) : FeedResponse(viewType = ViewType.FOLLOWING_EMPTY)
}
