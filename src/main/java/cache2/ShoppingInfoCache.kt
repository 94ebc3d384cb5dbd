/*
 * Holds a snapshot of a user's shopping counts, banners, product sections, grade and points, with
 * each value defaulting to zero, an empty list or null.
 */
package cache2

import app.model7.BannerEntry

data class ShoppingInfoCache(
    val cartCount: Long = 0L,
    val couponCount: Int = 0,
    val friendInvitationEventPageScheme: String? = null,
    val friendInvitationDescription: String? = null,
    val wishProductCount: Long = 0L,
    val bannerList: List<BannerEntry> = emptyList(),
    val topBannerList: List<BannerEntry> = emptyList(),
    val shoppingProduct: AdditionalProductCache? = null,
    val recommendedRelatedProducts: AdditionalProductCache? = null,
    val userGrade: UserGradeCache? = null,
    val progressOrderCount: Int = 0,  // 진행중인 주문수
    val progressInquiryCount: Int = 0,  // 진행중인 문의수
    val writableReviewCount: Int = 0,  // 리뷰 작성할 수 있는 구매내역 수
    val userKeywordCount: Int = 0,
    val pointAmount: Double = 0.0
) {
    /**
     * Returns a copy that differs only in cartCount and leaves this instance unchanged, so
     * updating the cart needs none of the other fields.
     */
    fun withCartCount(cartCount: Long): ShoppingInfoCache {
        return this.copy(
            cartCount = cartCount
        )
    }
}
