package app.model7

import show.grip.domain.model.RecommendUserDisplayType

/**
 * 추천 사용자 정보
 * @property userId         사용자 아이디
 * @property userTag        사용자 태그
 * @property userName       사용자 이름
 * @property profileUrl     프로필 이미지 경로
 * @property displayType    카드 형태
 * @property scheme         이동 경로
 */
data class RecommendUserModel(
    val userId: String,
    val userTag: String,
    val userName: String,
    val profileUrl: String,
    val displayType: RecommendUserDisplayType,
    val scheme: String
)
