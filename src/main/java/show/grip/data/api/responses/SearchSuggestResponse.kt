package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.SearchType
import show.grip.domain.model.SellerGradeType

/**
 * @description 검색 정보 응답
 */
@Keep
data class SearchSuggestResponse(
    // 검색 keyword
    val suggest: String = "",
    // 검색어 항목
    val from: SearchType = SearchType.UNKNOWN,
    // 프로필 url
    val profileUrl: String? = null,
    // 사용자 아이디
    val userId: String? = null,
    // 페이지 url
    val pageUrl: String? = null,
    // 판매자 등급
    val sellerGrade: SellerGradeType? = null
)
