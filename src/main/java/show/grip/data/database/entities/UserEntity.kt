/*
 * Holds one user's profile as an immutable record: identity and counters, seller flags and grade,
 * nested attributes for service quality, reviews, theme and location, and lists of categories,
 * display products, preview content and shorts.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import show.grip.domain.model.SellerGradeType

@Keep
data class UserEntity(
    val userId: String,
    val userName: String,
    val userTag: String?,
    val userType: UserType,
    val profileUrl: String?,
    val bio: String?,
    val live: Boolean,
    val contentCount: Long,
    val followerCount: Long,
    val followingCount: Long,
    val productCount: Long,
    val scheduleSeq: Long?,
    val groupName: String?,
    val gradeName: String?,
    val gradeColor: String?,
    val reviewCount: Long,
    val monthlySeller: Boolean,
    val newbie: Boolean,
    val hasNewInquiry: Boolean,
    val companyName: String?,
    val sellerGradeType: SellerGradeType?,
    val serviceQuality: ServiceQualityAttribute?,
    val serviceQualityInfo: ServiceQualityInfoAttribute?,
    val sellerReview: SellerReviewAttribute?,
    val theme: ThemeAttribute?,
    val categories: List<String>,
    val displayProducts: List<DisplayProductAttribute>,
    val productCategories: List<ProductCategoryAttribute>,
    val previewContents: List<PreviewContentAttribute>,
    val location: LocationAttribute?,
    val isProfileImagePrivacyTermsAgreed: Boolean,
    val storyCount: Long,
    val recentStory: RecentStoryAttribute?,
    val shortsCount: Long,
    val previewShortsList: List<PreviewShortsAttribute>,
    val displayShorts: DisplayShortsAttribute?
)
