/*
 * Immutable snapshot of a profile: identity, live and follow state, seller data, cover, location
 * settings and the tabs to show. Nullable fields mark optional data, but sellerReview,
 * geolocationExposeType and tabList are always required.
 */
package app.domain

import co.dalleno.common.type.UserType

data class ProfileV2Domain(
    val userId: String,
    val userTag: String?,
    val userName: String,
    val bio: String?,
    val userType: UserType,
    val profileUrl: String?,
    val live: Boolean,
    val livePush: Boolean,
    val followerCount: Long,
    val followed: Boolean,
    val monthlySeller: Boolean,
    val sellerGrade: SellerGrade?,
    val hasNewInquiry: Boolean,
    val hasWritableReview: Boolean,
    val serviceQualityInfo: ServiceQualityInfo?,
    val sellerReview: SellerReviewStats,
    val coverUrl: String?,
    val coverTemplate: CoverTemplateDomain?,
    val geolocationInfo: LocationDomain?,
    val geolocationExposeType: GeolocationExposeType,
    val profileImagePrivacy: Boolean,
    val geolocationTag: String,
    val mainProductCategory: String,
    val mainCategorySeq: Long,
    val tabList: List<ProfileV2TabDomain>
) {
    /**
     * Empty companion object, which lets companion extension functions be declared on this type.
     */
    companion object
}
