package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * Raw counts only; any rate must guard a zero denominator, e.g. inquiryCount 0 or
 * orderProductCount 0.
 */
@Keep
data class ServiceQualityInfoResponse(
    val ratioAvg: Double = 0.0, // 별점평균
    val reviewCount: Long = 0, // 총리뷰수
    val repliedInquiryCount: Int = 0, // 답변한 상품문의 수
    val inquiryCount: Int = 0, // 받은총 문의수

    val orderProductCountInDueDate: Int = 0, // 출고 예정일안에 출고한 총 주문 수
    val orderProductCount: Int = 0 // 출고한 총 주문 수
)
