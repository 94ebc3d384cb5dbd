package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * @description 저장 할 수 있는 키워드 응답
 */
@Keep
data class SearchRegistrableKeywordResponse(
    // 검색어
    val keyword: String,
    // 등록가능여부 (true : 가능 / false : 불가능)
    val registrable: Boolean
)
