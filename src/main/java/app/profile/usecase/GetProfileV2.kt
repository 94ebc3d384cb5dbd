/*
 * Fetches one profile from the repository and converts the repository's data model into a
 * ProfileV2Domain. Most fields are copied straight across. Nested optional objects are converted
 * only when present and otherwise stay null. Coded enums are matched across layers by their code
 * value: seller grade falls back to UNKNOWN when no value matches, and expose type falls back to
 * DEFAULT. Each call to invoke makes one suspending repository request.
 */
package app.profile.usecase

import app.domain.CoverTemplateDomain
import app.domain.GeolocationExposeType
import app.domain.LocationDomain
import app.domain.ProfileTabType
import app.domain.ProfileV2Domain
import app.domain.ProfileV2TabDomain
import app.domain.SellerGrade
import app.domain.SellerReviewStats
import app.domain.ServiceQualityInfo
import app.profile.repository.ProfileRepository

class GetProfileV2(
    private val repository: ProfileRepository,
) {

    /**
     * The operator lets callers write getProfileV2(id). Any exception from the repository reaches
     * the caller, because nothing is caught here.
     */
    suspend operator fun invoke(profileId: String): ProfileV2Domain {
        val data = repository.getProfileV2(profileId)

        // The seller review stats are always built, unlike the other nested objects. Geolocation
        // expose type is never null here: an unmatched code becomes DEFAULT.
        return ProfileV2Domain(
            userId = data.userId,
            userTag = data.userTag,
            userName = data.userName,
            bio = data.bio,
            userType = data.userType,
            profileUrl = data.profileUrl,
            live = data.live,
            livePush = data.livePush,
            followerCount = data.followerCount,
            followed = data.followed,
            monthlySeller = data.monthlySeller,
            sellerGrade = data.sellerGrade?.let {
                // A present grade whose code matches no SellerGrade becomes UNKNOWN, so null only
                // results when the data has no grade at all.
                SellerGrade.values().find { grade -> it.code == grade.code } ?: SellerGrade.UNKNOWN
            },
            hasNewInquiry = data.hasNewInquiry,
            hasWritableReview = data.hasWritableReview,
            serviceQualityInfo = data.serviceQualityInfo?.let {
                ServiceQualityInfo(
                    it.repliedInquiryCount,
                    it.inquiryCount,
                    it.orderProductCountInDueDate,
                    it.orderProductCount
                )
            },
            sellerReview = SellerReviewStats(
                data.sellerReview.reviewCount,
                data.sellerReview.reviewAverage
            ),
            coverUrl = data.coverUrl,
            coverTemplate = data.coverTemplate?.let {
                CoverTemplateDomain(
                    coverPath = it.coverPath,
                    coverSeq = it.coverSeq,
                    createdAt = it.createdAt,
                    modifiedAt = it.modifiedAt,
                    title = it.title,
                )
            },
            geolocationInfo = data.geolocationInfo?.let {
                LocationDomain(
                    latitude = it.latitude,
                    longitude = it.longitude,
                    address = it.address,
                    longAddress = it.longAddress,
                    shortAddress = it.shortAddress,
                    roadAddress = it.roadAddress,
                    addressDetail = it.addressDetail,
                    address1Depth = it.address1Depth,
                    address2Depth = it.address2Depth,
                    address3Depth = it.address3Depth,
                )
            },
            geolocationExposeType = GeolocationExposeType.values().find { item ->
                item.code == data.geolocationExposeType.code
            } ?: GeolocationExposeType.DEFAULT,
            profileImagePrivacy = data.profileImagePrivacy,
            geolocationTag = data.geolocationTag,
            mainProductCategory = data.mainProductCategory,
            mainCategorySeq = data.mainCategorySeq,
            tabList = data.tabList.map {
                // Tabs keep their list order, and each type is resolved through
                // ProfileTabType.fromCode using the data type's code.
                ProfileV2TabDomain(
                    title = it.title,
                    type = ProfileTabType.fromCode(it.type.code),
                )
            },
        )
    }

}
