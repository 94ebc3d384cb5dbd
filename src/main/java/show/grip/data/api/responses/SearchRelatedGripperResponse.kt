package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * 연관 그리퍼 검색 응답
 */
@Keep
data class SearchRelatedGripperResponse(
    val userId: String = "", // 사용자 ID
    val userTag: String = "", // 사용자 태그
    val userName: String = "", // 사용자 이름
    val profileUrl: String? = null // 프로필 URL
)
