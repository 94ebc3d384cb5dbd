package co.dalleno.recommended.content.data.source.remote.api.response

import androidx.annotation.Keep

/**
 * Kept from shrinking so property names survive minification and still match the payload keys;
 * every field has a default, so a missing key yields "" , false, 0 or null instead of failing.
 * Prices stay strings as sent.
 */
@Keep
data class ProductResponse(
	val productId: String = "", // 상품 seq
	val name: String = "", // 상품 명
	val imageUrl: String = "", // 상품 이미지 URL
	val price: String = "", // 판매가
	val discountRate: String? = null, // 할인율
	val livePrice: Boolean = false, // 라이브 할인가 여부
	val live: Boolean = false, // 라이브 상품 여부
	val costPrice: String = "", // 공급가
	val freeDelivery: Boolean = false, // 무료배송 여부
	val soldout: Boolean = false, // 품절 여부
	val reviewScore: Float = 0.0f, // 리뷰평점
	val reviewCount: Int = 0, // 리뷰 개수
	val introduction: String? = null, // 한줄 소개
	val startAt: Long = 0L, // 진행 시작
	val endAt: Long = 0L, // 진행 종료
	val couponPrice: String? = null, // 쿠폰할인가
	val reviewSeq: Long? = null, // 리뷰 식별 키
	val review: String? = null, // 리뷰 전문
	val userName: String? = null, // 사용자 닉네임
	val liveSellingEndAt: Long = 0L,
	val overseasDirect: Boolean = false,
	val flash: Boolean = false,
	val salesCount: String? = null,
)
