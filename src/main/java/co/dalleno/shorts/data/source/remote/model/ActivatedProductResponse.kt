package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

/**
 * 개별상품 사용 정보
 */
@Keep
data class ActivatedProductResponse(
    // 상품 ID
    val productId: String = "",

    // 상품명
    val name: String = "",

    // 상품이미지 URL
    val imageUrl: String = "",

    // 가격
    val price: String = "",

    // 할인율
    val discountRate: String = "",
)
