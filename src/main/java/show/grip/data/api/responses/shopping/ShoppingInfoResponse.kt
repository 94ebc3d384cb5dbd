/*
 * Holds a shopping summary of counts, banner lists, product groups, grade and point balance; any
 * field not supplied stays zero, empty or null.
 */
package show.grip.data.api.responses.shopping

import androidx.annotation.Keep
import show.grip.data.api.responses.BannerEntryResponse

/**
 * Keep stops shrinking from renaming or removing these fields; because every parameter has a
 * default, JvmOverloads also generates a no-argument constructor.
 */
@Keep
data class ShoppingInfoResponse @JvmOverloads constructor(
    val cartCount: Long = 0,
    val couponCount: Int = 0,
    val friendInvitationEventPageScheme: String? = null,
    val friendInvitationDescription: String? = null,
    val wishProductCount: Long = 0,
    val bannerList: List<BannerEntryResponse> = emptyList(),
    val topBannerList: List<BannerEntryResponse> = emptyList(),
    val additionalProduct: AdditionalProductResponse? = null,
    val recommendedRelatedProducts: AdditionalProductResponse? = null,
    val gradeInfo: UserGradeResponse? = null,
    val progressOrderCount: Int = 0,
    val progressInquiryCount: Int = 0,
    val writableReviewCount: Int = 0,
    val userKeywordCount: Int = 0,
    val pointAmount: Double = 0.0
)
