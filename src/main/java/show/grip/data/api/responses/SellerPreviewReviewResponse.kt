package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * 판매자 상세 정보
 */
@Keep
class SellerPreviewReviewResponse(
    val nickname: String = "",
    val message: String = ""
)
