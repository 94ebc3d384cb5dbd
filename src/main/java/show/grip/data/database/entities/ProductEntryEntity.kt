package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ProductEntryEntity(
    val entryId: Long,
    // 상품 ID
    val productId: String,
    // 상품명
    val name: String,
    // 상품 이미지 주소
    val imageUrl: String,
    // 상품 가격
    val price: String,
    // 상품 할인율
    val discountRate: String?,

    val livePrice: Boolean,
    // 상품 라이브 판매 중
    val live: Boolean,
    // 상품 원가
    val costPrice: String,
    // 상품 무료 배송 여부
    val freeDelivery: Boolean,
    // 상품 품절
    val soldout: Boolean,
    // 상품 별점
    val reviewScore: Float,
    // 상품 후기 수
    val reviewCount: Int,
    // 상품 소개
    val introduction: String?,
    // 상품 라이브 시작 시간
    val startAt: Long,
    // 상품 라이브 종료 시간
    val endAt: Long,
    // 상품 쿠폰 가격
    val couponPrice: String?,
    val reviewSeq: Long?,
    val review: String?,
    val userName: String?,
    // 상품 라이브 종료 예정 시간
    val liveSellingEndAt: Long,
    val isFlash: Boolean,
    val salesCountText: String?,
    val couponInfo: String?,
    val profileUrl: String?,
    val userId: String?
)
