package story.like

/**
 * 스토리 좋아요 리스트 정보 데이터입니다.
 */
data class StoryLikeListData(
    val likeCount: Int,
    val list: List<StoryLikeData>,
)
