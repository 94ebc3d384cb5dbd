package story.like

/**
 * 스토리 좋아요 데이터 모델입니다.
 */
data class StoryLikeData(
    val userName: String,
    val profileUrl: String?,
)
