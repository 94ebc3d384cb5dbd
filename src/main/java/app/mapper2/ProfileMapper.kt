/*
 * Flattens a whole profile response into one ProfileTuple. Scalar fields are copied as they are.
 * Optional nested objects are read with ?.run, so a missing object gives null instead of failing.
 * The lists of display products, product categories, content and shorts go through injected
 * element mappers lifted with toListMapper. Some nested values are built inline rather than by a
 * mapper.
 */
package app.mapper2

import app.convert.Mapper
import app.convert.toListMapper
import show.grip.data.api.responses.ProfileResponse
import show.grip.data.database.entities.ProfileTuple
import show.grip.data.database.entities.RecentStoryAttribute
import show.grip.data.database.entities.SellerReviewAttribute
import show.grip.data.database.entities.ServiceQualityAttribute

/**
 * The ten injected mappers each cover one nested response type, so map arranges their results into
 * the tuple's positional order.
 */
class ProfileMapper(
    private val serviceQualityResponseToServiceQualityAttribute: ServiceQualityMapper,
    private val serviceQualityInfoResponseToServiceQualityInfoAttribute: ServiceQualityInfoMapper,
    private val sellerReviewResponseToSellerReviewAttribute: SellerReviewMapper,
    private val productCategoryResponseToProductCategoryAttribute: ProductCategoryToAttribute,
    private val displayProductResponseToDisplayProductAttribute: DisplayProductAttributeMapper,
    private val themeEntryResponseToThemeAttribute: ThemeAttributeMapper,
    private val contentResponseToContentAttribute: PreviewContentMapper,
    private val locationResponseToLocationAttribute: LocationResponseMapper,
    private val shortsResponseToPreviewShortsAttribute: PreviewShortsAttributeMapper,
    private val shortsResponseToDisplayShortsAttribute: DisplayShortsAttributeMapper
) : Mapper<ProfileResponse, ProfileTuple> {

    /**
     * For schedule and group, only the sequence number and the group name are taken, through safe
     * calls. A profile with no schedule or group gets null in those slots.
     */
    override fun map(from: ProfileResponse): ProfileTuple {
        // serviceQuality, serviceQualityInfo, sellerReview, theme, geolocationInfo and
        // displayShorts are converted only when present and otherwise leave null. The four list
        // fields go through list mappers element by element, so an empty list gives an empty list.
        return ProfileTuple(
            from.userId,
            from.userTag,
            from.userName,
            from.bio,
            from.userType,
            from.profileUrl,
            from.live,
            from.contentCount,
            from.followerCount,
            from.followingCount,
            from.productCount,
            from.schedule?.scheduleSeq,
            from.monthlySeller,
            from.group?.groupName,
            from.gradeName,
            from.companyName,
            from.sellerGrade,
            from.hasNewInquiry,
            from.serviceQuality?.run { ServiceQualityAttribute(reviewAvg, repliedInquiryRate, shipmentInDueDateRate) },
            from.serviceQualityInfo?.run { serviceQualityInfoResponseToServiceQualityInfoAttribute.map(this) },
            from.sellerReview?.run { SellerReviewAttribute(reviewCount, reviewAverage) },
            from.theme?.run { themeEntryResponseToThemeAttribute.map(this) },
            from.categoryList,
            displayProductResponseToDisplayProductAttribute.toListMapper().map(from.displayProductList),
            productCategoryResponseToProductCategoryAttribute.toListMapper().map(from.productCategoryList),
            contentResponseToContentAttribute.toListMapper().map(from.contentList),
            from.geolocationInfo?.run { locationResponseToLocationAttribute.map(this) },
            from.profileImagePrivacy,
            from.storyCount,
            from.recentStory?.run {
                // The recent story is copied inline from its id, description, image URL and
                // creation time. It stays null when the profile has none.
                RecentStoryAttribute(
                    storyId,
                    description,
                    imageUrl,
                    createdAt
                )
            },
            from.shortsCount,
            shortsResponseToPreviewShortsAttribute.toListMapper().map(from.shortsList),
            from.displayShorts?.run { shortsResponseToDisplayShortsAttribute.map(this) }
        )
    }
}
