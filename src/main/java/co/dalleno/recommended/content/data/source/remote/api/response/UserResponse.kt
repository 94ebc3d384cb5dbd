package co.dalleno.recommended.content.data.source.remote.api.response

import androidx.annotation.Keep
import co.dalleno.recommended.content.data.model.SellerGradeTypeData

/**
 * 사용자 정보
 */
@Keep
data class UserResponse(

    /**
     * 계정 ID
     */
    val userId: String = "",

    /**
     * 계정 태그
     */
    val userTag: String? = null,

    /**
     * 계정 닉네임
     */
    val userName: String = "",

    /**
     * 프로필 이미지 URL
     */
    val profileUrl: String? = null,

    /**
     * 라이브 중계 여부
     */
    val live: Boolean = false,

    /**
     * 월간 판매자 여부
     */
    val monthlySeller: Boolean = false,

    /**
     * 카테고리 명
     */
    val categoryName: String? = null,

    /**
     * 판매자 등급
     */
    val sellerGrade: SellerGradeTypeData? = null
) {
    /**
     * INVALID is built only from the constructor defaults, so it changes whenever a default does.
     * Every property is a val, so one shared instance serves all callers, and copy() makes
     * variants without altering it.
     */
    companion object {
        /**
         * 기본
         */
        internal val INVALID = UserResponse()
    }
}
