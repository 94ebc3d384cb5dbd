/*
 * Aggregates a shopping summary: counters, banner lists, optional product groups, an optional
 * grade and a point balance. No field has a default, so every value must be supplied.
 */
package shopping

import app.model7.BannerEntry

data class ShoppingInfo(
    val cartCount: Long,
    val couponCount: Int,
    val friendInvitationEventPageScheme: String?,
    val friendInvitationDescription: String?,
    val wishProductCount: Long,
    val bannerList: List<BannerEntry>,
    val topBannerList: List<BannerEntry>,
    val additionalProduct: AdditionalProduct?,
    val recommendedRelatedProducts: AdditionalProduct?,
    val userGrade: UserGrade?,
    val progressOrderCount: Int,
    val progressInquiryCount: Int,
    val writableReviewCount: Int,
    val userKeywordCount: Int,
    val pointAmount: Double
)
