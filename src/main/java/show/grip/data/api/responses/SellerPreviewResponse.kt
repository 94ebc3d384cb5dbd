package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * 판매자 상세 정보
 */
@Keep
data class SellerPreviewResponse(
    // 판매자 한줄 소개
    val introduction: String = "",
    // 판매자 공지사항
    val notice: String? = null,
    // 구매자 리뷰
    val reviews: List<SellerPreviewReviewResponse> = emptyList()
)
