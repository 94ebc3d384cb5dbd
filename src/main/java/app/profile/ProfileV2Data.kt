package app.profile

import co.dalleno.common.type.UserType
import co.dalleno.profile.data.model.GeolocationExposeTypeData
import co.dalleno.profile.data.model.LocationData
import co.dalleno.profile.data.model.SellerGradeTypeData
import domain.SellerReviewData
import domain.ServiceQualityData

/**
 * A profile as the profile-detail response gives it, with its nested parts already converted.
 */
data class ProfileV2Data(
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
    val sellerGrade: SellerGradeTypeData?,
    val hasNewInquiry: Boolean,
    val hasWritableReview: Boolean,
    val serviceQualityInfo: ServiceQualityData?,
    val sellerReview: SellerReviewData,
    val coverUrl: String?,
    val coverTemplate: CoverTemplateData?,
    val geolocationInfo: LocationData?,
    val geolocationExposeType: GeolocationExposeTypeData,
    val profileImagePrivacy: Boolean,
    val geolocationTag: String,
    val mainProductCategory: String,
    val mainCategorySeq: Long,
    val tabList: List<ProfileV2TabData>
)
