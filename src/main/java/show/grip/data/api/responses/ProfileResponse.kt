/*
 * Holds a user profile as received from the API: a top-level record with counts, seller details,
 * optional nested sections and lists, plus three nested record types for displayed products,
 * product categories and content items. Every field has a default, so absent values become empty
 * strings, zero, false, empty lists or null. Enum fields fall back to GUEST, UNKNOWN or INVALID.
 * The types only carry data; nothing here checks or transforms it.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import show.grip.domain.model.ContentType
import show.grip.domain.model.ResourceState
import show.grip.domain.model.SellerGradeType

@Keep
data class ProfileResponse @JvmOverloads constructor(
    val userId: String = "",
    val userTag: String? = null,
    val userName: String = "",
    val bio: String? = null,
    val userType: UserType = UserType.GUEST,
    val profileUrl: String? = null,
    val live: Boolean = false,
    val livePush: Boolean = false,
    // 집계 카운트 (top-level)
    val contentCount: Long = 0,
    val followerCount: Long = 0,
    val followingCount: Long = 0,
    val productCount: Long = 0,
    // 스케줄
    val schedule: ScheduleResponse? = null,
    // 그룹
    val group: GroupResponse? = null,
    val monthlySeller: Boolean = false,
    val gradeName: String? = null,
    val companyName: String? = null,
    val sellerGrade: SellerGradeType? = null,
    val hasNewInquiry: Boolean? = null,
    val serviceQuality: ServiceQualityResponse? = null,
    val serviceQualityInfo: ServiceQualityInfoResponse? = null,
    val sellerReview: SellerReviewResponse? = null,
    val theme: ThemeEntryResponse? = null,
    val categoryList: List<String> = emptyList(),
    val displayProductList: List<DisplayProductResponse> = emptyList(),
    val productCategoryList: List<ProductCategoryResponse> = emptyList(),
    val contentList: List<ContentResponse> = emptyList(),
    val geolocationInfo: LocationResponse? = null,
    val profileImagePrivacy: Boolean = false,
    val storyCount: Long = 0,
    val recentStory: RecentStoryResponse? = null,
    // 숏츠
    val shortsCount: Long = 0,
    val shortsList: List<ShortsResponse> = emptyList(),
    val displayShorts: ShortsResponse? = null,
) {
    // Price, cost price and discount rate are strings, so any arithmetic needs parsing first. Only
    // discountRate is nullable, so a missing rate stays null while a missing price becomes an
    // empty string.
    @Keep
    data class DisplayProductResponse @JvmOverloads constructor(
        val productId: String = "",
        val name: String = "",
        val imageUrl: String = "",
        val price: String = "",
        val discountRate: String? = null,
        val livePrice: Boolean = false,
        val live: Boolean = false,
        val costPrice: String = "",
        val startAt: Long = 0,
        val firstPurchaseOnly: Boolean = false,
        val flash: Boolean = false
    )

    // itemCount is an Int while the other counts in this response are Long. A missing entry
    // decodes as sequence 0 with an empty name.
    @Keep
    data class ProductCategoryResponse @JvmOverloads constructor(
        val categorySeq: Long = 0,
        val categoryName: String = "",
        val itemCount: Int = 0
    )

    // A content item without a type or state gets UNKNOWN and INVALID instead of null, so callers
    // must compare against those values to spot missing data.
    @Keep
    data class ContentResponse @JvmOverloads constructor(
        val contentId: String = "",
        val title: String = "",
        val coverUrl: String = "",
        val videoUrl: String = "",
        val contentType: ContentType = ContentType.UNKNOWN,
        val eventType: Int = 0,
        val duration: Long = 0,
        val highlightDuration: Long = 0,
        val highlight: Boolean = false,
        val newMark: Boolean = false,
        val viewCount: Long = 0,
        val likeCount: Long = 0,
        val createdAt: Long = 0,
        val published: Boolean = false,
        val punished: Boolean = false,
        val resourceState: ResourceState = ResourceState.INVALID,
    )
}
