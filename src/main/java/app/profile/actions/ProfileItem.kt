package app.profile.actions

import app.domain.CoverTemplateDomain
import app.domain.GeolocationExposeType
import app.domain.LocationDomain
import app.domain.ProfileTabType
import app.domain.ProfileV2TabDomain
import app.domain.SellerGrade
import app.domain.SellerReviewStats
import app.domain.ServiceQualityInfo
import co.dalleno.common.type.UserType
import kotlinx.collections.immutable.ImmutableList

/**
 * The profile shown on the profile screen: the fields of the loaded ProfileV2Domain, with the tab
 * list made immutable.
 */
data class ProfileItem(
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
    val tabList: ImmutableList<ProfileV2TabDomain>,
) {
    /** The same profile with only the follow flag changed. */
    fun withFollowed(followed: Boolean): ProfileItem = copy(followed = followed)

    /** The tabs the screen can show: those of a known type, in the server's order. */
    val visibleTabList: List<ProfileV2TabDomain>
        get() = tabList.filter { it.type != ProfileTabType.UNKNOWN }
}
