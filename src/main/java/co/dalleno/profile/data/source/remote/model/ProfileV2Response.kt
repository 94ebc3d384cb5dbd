/*
 * Holds one user profile as a data model in the remote source layer. Every property has a default,
 * so a value left unset becomes an empty string, false, zero, GUEST, DEFAULT or an empty list.
 * Nested response types carry service quality, seller reviews, cover template, location and the
 * tab list.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import co.dalleno.profile.data.model.GeolocationExposeTypeData
import co.dalleno.profile.data.model.SellerGradeTypeData

@Keep
data class ProfileV2Response(
    val userId: String = "",
    val userTag: String? = null,
    val userName: String = "",
    val bio: String? = null,
    val userType: UserType = UserType.GUEST,
    val profileUrl: String? = null,
    val live: Boolean = false,
    val livePush: Boolean = false,
    val followerCount: Long = 0,
    val followed: Boolean = false,
    val monthlySeller: Boolean = false,
    val sellerGrade: SellerGradeTypeData? = null,
    val hasNewInquiry: Boolean = false,
    val hasWritableReview: Boolean = false,
    val serviceQualityInfo: ServiceQualityInfoResponse? = null,
    val sellerReview: SellerReviewResponse = SellerReviewResponse(),
    val coverUrl: String? = null,
    val coverTemplate: CoverTemplateResponse? = null,
    val geolocationInfo: LocationResponse? = null,
    val geolocationExposeType: GeolocationExposeTypeData = GeolocationExposeTypeData.DEFAULT,
    val profileImagePrivacy: Boolean = false,
    val geolocationTag: String = "",
    val mainProductCategory: String = "",
    val mainCategorySeq: Long = 0,
    val tabList: List<ProfileV2TabResponse> = listOf(),
)
