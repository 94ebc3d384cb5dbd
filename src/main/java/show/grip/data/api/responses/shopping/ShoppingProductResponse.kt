package show.grip.data.api.responses.shopping

import androidx.annotation.Keep

/**
 *
 * 쇼핑몰 상품 정보 응답
 *
 */
@Keep
data class ShoppingProductResponse @JvmOverloads constructor(

    /**
     * 상품 ID
     */
    val productId: String = "",

    /**
     * 상품 명
     */
    val name: String = "",

    /**
     * 상품 이미지
     */
    val imageUrl: String = "",

    /**
     * 상품 가격
     */
    val price: String = "",

    /**
     * 할인율
     */
    val discountRate: String? = null,

    val livePrice: Boolean = false,

    val live: Boolean = false,

    /**
     * 상품 원가
     */
    val costPrice: String = "",


    /**
     * 무료 배송 여부
     */
    val freeDelivery: Boolean = false,

    /**
     * 품절 상품 여부
     */
    val soldout: Boolean = false,

    /**
     * 라이브 쇼핑 상품 시작시간
     */
    val startAt: Long = 0,

    /**
     * 첫 구매 회원 혜택 상품 여부
     */
    val firstPurchaseOnly: Boolean = false,

    /**
     * 타임딜 상품 여부
     */
    val flash :Boolean = false,

    /**
     * 글로벌직구 상품 여부
     */
    val overseasDirect :Boolean = false,

    /**
     *  상품 평점
     */
    val reviewScore :Float = 0f,

    /**
     * 상품평 갯수
     */
    val reviewCount :Int = 0,

    val endAt :Long = 0,
)
