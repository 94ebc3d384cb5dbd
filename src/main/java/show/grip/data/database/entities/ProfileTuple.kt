/*
 * Holds one user's profile as a single immutable value: identity, counts, seller details, nested
 * attribute objects and preview lists. Nullable fields stand for parts that may be absent, while
 * the non-null lists can still be empty.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import show.grip.domain.model.SellerGradeType

@Keep
data class ProfileTuple(
    val userId: String,
    val userTag: String?,
    val userName: String,
    val bio: String?,
    val userType: UserType,
    val profileUrl: String?,
    val live: Boolean,
    val contentCount: Long,
    val followerCount: Long,
    val followingCount: Long,
    val productCount: Long,
    val scheduleSeq: Long?,
    val monthlySeller: Boolean,
    val groupName: String?,
    val gradeName: String?,
    val companyName: String?,
    val sellerGradeType: SellerGradeType?,
    val hasNewInquiry: Boolean?,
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
    val displayShorts: DisplayShortsAttribute?,
)
