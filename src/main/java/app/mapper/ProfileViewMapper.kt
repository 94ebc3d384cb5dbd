/*
 * Assembles a full Profile2 from a ProfileView by taking its user entity plus optional following,
 * blocking and schedule rows. The user entity is fanned out to one sub-mapper per nested section,
 * such as group, service quality, seller review, theme, products, contents and shorts. Every
 * sub-result is computed first and then handed to a single Profile2 constructor call. The optional
 * rows turn into flags by presence alone: a following row means following, a blocking row means
 * blocking.
 */
package app.mapper

import app.convert.Mapper
import app.model7.Group
import app.model7.Profile2
import app.model7.SellerReview
import app.model7.ServiceQuality
import app.model7.ServiceQualityInfo
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.UserEntity
import show.grip.data.database.views.ProfileView
import show.grip.data.database.views.ScheduleView
import show.grip.domain.model.Location
import show.grip.domain.model.Schedule
import show.grip.domain.model.ThemeEntry

/**
 * Each nested part of the profile comes from a caller-supplied mapper; this class routes parts of
 * the view to them and assembles the result.
 */
class ProfileViewMapper(
    private val scheduleViewToSchedule: ScheduleMapper,
    private val userEntityToGroup: GroupMapper,
    private val userEntityToServiceQuality: ServiceQualityMapper,
    private val userEntityToServiceQualityInfo: ServiceQualityInfoMapper,
    private val userEntityToSellerReview: SellerReviewMapper,
    private val userEntityToThemeEntry: ThemeEntryMapper,
    private val userEntityToDisplayProducts: UserDisplayProductsMapper,
    private val userEntityToProductCategories: ProductCategoriesMapper,
    private val userEntityToContents: UserPreviewContentsMapper,
    private val locationAttributeToLocation: LocationMapper,
    private val userEntityToShorts: PreviewShortsListMapper,
    private val userEntityToDisplayShorts: UserDisplayShortsMapper,
) : Mapper<ProfileView, Profile2?> {
    /**
     * The return type narrows the interface's Profile2? to Profile2, so this mapper never returns
     * null.
     */
    override fun map(from: ProfileView): Profile2 {
        val userEntity: UserEntity = from.userEntity
        // Following and blocking rows are nullable; a missing row is read below as not following
        // or not blocking.
        val followingEntity: FollowingEntity? = from.followingEntity
        val blockingEntity: BlockingEntity? = from.blockingEntity
        val scheduleView: ScheduleView? = from.scheduleView
        // The schedule mapper is only called when a schedule view exists, so it never receives
        // null; otherwise schedule stays null.
        val schedule: Schedule? = if (scheduleView != null) {
            scheduleViewToSchedule.map(scheduleView)
        } else null
        // Group, service quality, service quality info, seller review and theme may each come back
        // null, for example a user entity with no group name gives a null group.
        val group: Group? = userEntityToGroup.map(userEntity)
        val serviceQuality: ServiceQuality? = userEntityToServiceQuality.map(userEntity)
        val serviceQualityInfo: ServiceQualityInfo? = userEntityToServiceQualityInfo.map(userEntity)
        val sellerReview: SellerReview? = userEntityToSellerReview.map(userEntity)
        val themeEntry: ThemeEntry? = userEntityToThemeEntry.map(userEntity)
        val userDisplayProducts = userEntityToDisplayProducts.toDisplayProducts(userEntity)
        val productCategories: List<Profile2.ProductCategory> = userEntityToProductCategories.map(userEntity)
        val previewContents = userEntityToContents.toPreviewContents(userEntity)
        val location: Location? = LocationMapper.toLocation(userEntity.location)
        val shorts = userEntityToShorts.map(userEntity)
        val displayShorts = userEntityToDisplayShorts.toDisplayShorts(userEntity)
        val recentStory = userEntity.recentStory?.toDomain()
        // livePush is true only when a following row exists and its own livePush flag is set; for
        // example, no following row gives following false and livePush false regardless of the
        // user entity. Most scalar fields are copied straight from the user entity.
        return Profile2(
            userId = userEntity.userId,
            userName = userEntity.userName,
            userTag = userEntity.userTag,
            profileUrl = userEntity.profileUrl,
            profileUrlExtra = userEntity.bio,
            live = userEntity.live,
            livePush = followingEntity != null && followingEntity.livePush,
            userType = userEntity.userType,
            contentCount = userEntity.contentCount,
            followerCount = userEntity.followerCount,
            followingCount = userEntity.followingCount,
            productCount = userEntity.productCount,
            following = followingEntity != null,
            schedule = schedule,
            group = group,
            blocking = blockingEntity != null,
            monthlySeller = userEntity.monthlySeller,
            hasNewInquiry = userEntity.hasNewInquiry,
            gradeName = userEntity.gradeName,
            companyName = userEntity.companyName,
            sellerGradeType = userEntity.sellerGradeType,
            serviceQuality = serviceQuality,
            serviceQualityInfo = serviceQualityInfo,
            sellerReview = sellerReview,
            theme = themeEntry,
            categories = userEntity.categories,
            displayProducts = userDisplayProducts,
            productCategories = productCategories,
            contents = previewContents,
            location = location,
            isProfileImagePrivacyTermsAgreed = userEntity.isProfileImagePrivacyTermsAgreed,
            storyCount = userEntity.storyCount,
            recentStory = recentStory,
            shorts = shorts,
            shortsCount = userEntity.shortsCount,
            displayShorts = displayShorts,
        )
    }
}
