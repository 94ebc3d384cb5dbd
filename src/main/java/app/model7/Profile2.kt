/*
 * Models one user profile as an immutable snapshot: identity and profile images, live and follow
 * flags, seller grading and review data, and lists of display products, product categories,
 * contents and shorts, each typed by a nested data class. All properties are vals set once by the
 * constructor. Equality and hashing are hand-written over every constructor property, and nested
 * items are compared through their generated data-class equals. Only the derived influencer flag
 * is left out of both. toString renders every property for logs.
 */
package app.model7

import co.dalleno.common.type.UserType
import show.grip.domain.model.ContentKey
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.Location
import show.grip.domain.model.ResourceState
import show.grip.domain.model.Schedule
import show.grip.domain.model.SellerGradeType
import show.grip.domain.model.ThemeEntry

/**
 * A plain class rather than a data class, so equals, hashCode and toString below are written out
 * by hand and there is no generated copy or component function. A new constructor property must be
 * added to all three, or comparisons and logs will ignore it.
 */
class Profile2(
    val userId: String,
    val userName: String,
    val userTag: String?,
    val profileUrl: String?,
    val profileUrlExtra: String?,
    val live: Boolean,
    val livePush: Boolean,
    val userType: UserType,
    val contentCount: Long,
    val followerCount: Long,
    val followingCount: Long,
    val productCount: Long,
    val following: Boolean,
    val schedule: Schedule?,
    val group: Group?,
    val blocking: Boolean,
    val monthlySeller: Boolean,
    val hasNewInquiry: Boolean,
    val gradeName: String?,
    val companyName: String?,
    val sellerGradeType: SellerGradeType?,
    val serviceQuality: ServiceQuality?,
    val serviceQualityInfo: ServiceQualityInfo?,
    val sellerReview: SellerReview?,
    val theme: ThemeEntry?,
    val categories: List<String>,
    val displayProducts: List<DisplayProduct>,
    val productCategories: List<ProductCategory>,
    val contents: List<Content2>,
    val location: Location?,
    val isProfileImagePrivacyTermsAgreed: Boolean,
    val storyCount: Long,
    val recentStory: RecentStory?,
    val shortsCount: Long,
    val shorts: List<Shorts>,
    val displayShorts: Shorts?
) {
    init {
        userType.isLoggedIn
    }

    /**
     * Read once from userType when the object is built and then stored. It is outside equals and
     * hashCode, which already cover userType.
     */
    val influencer = userType.isInfluencer

    /**
     * Price, discount rate and cost price are kept as strings, so no arithmetic happens here.
     * Equality and hashing come from the generated data-class members over all eleven properties,
     * while toString is overridden.
     */
    data class DisplayProduct(
        val productId: String,
        val name: String,
        val imageUrl: String,
        val price: String,
        val discountRate: String?,
        val livePrice: Boolean,
        val live: Boolean,
        val costPrice: String,
        val startAt: Long,
        val firstPurchaseOnly: Boolean,
        val flash: Boolean
    ) {
        override fun toString(): String =
            "DisplayProduct(" +
                    "productId=$productId, " +
                    "name=$name, " +
                    "imageUrl=$imageUrl, " +
                    "price=$price, " +
                    "discountRate=$discountRate, " +
                    "livePrice=$livePrice, " +
                    "live=$live, " +
                    "costPrice=$costPrice, " +
                    "startAt=$startAt, " +
                    "firstPurchaseOnly=$firstPurchaseOnly, " +
                    "flash=$flash" +
                    ""
    }

    /**
     * Per-category product count as delivered; itemCount is an Int, while the profile's own
     * counters are Long.
     */
    data class ProductCategory(
        val categorySeq: Long,
        val categoryName: String,
        val itemCount: Int
    )

    /**
     * One content item of the profile. The generated equals compares all sixteen properties, so
     * two items with the same contentId but, say, a different viewCount are unequal and make their
     * enclosing profiles unequal.
     */
    data class Content2(
        val contentId: String,
        val title: String,
        val coverUrl: String,
        val videoUrl: String?,
        val contentType: ContentType,
        val eventType: Int,
        val duration: Long,
        val highlightDuration: Long,
        val highlight: Boolean,
        val newMark: Boolean,
        val viewCount: Long,
        val likeCount: Long,
        val createdAt: Long,
        val punished: Boolean,
        val published: Boolean,
        val resourceState: ResourceState
    ) {
        init {
            ContentKey(contentId, contentType)
            ContentKeyWithCover(contentId, contentType, coverUrl)
        }

        /**
         * Labels the output Content rather than the class name, so entries of contents appear as
         * Content(...) inside Profile2.toString.
         */
        override fun toString(): String =
            "Content(" +
                    "contentId=$contentId, " +
                    "title=$title, " +
                    "coverUrl=$coverUrl, " +
                    "videoUrl=$videoUrl, " +
                    "contentType=$contentType, " +
                    "eventType=$eventType, " +
                    "duration=$duration, " +
                    "highlightDuration=$highlightDuration, " +
                    "highlight=$highlight, " +
                    "newMark=$newMark, " +
                    "viewCount=$viewCount, " +
                    "likeCount=$likeCount, " +
                    "createdAt=$createdAt, " +
                    "punished=$punished, " +
                    "published=$published, " +
                    "resourceState=$resourceState)"
    }

    /**
     * Has no custom toString, so the generated one is used when shorts or displayShorts is
     * printed. videoUrl is non-null here, unlike in Content2.
     */
    data class Shorts(
        val shortsId: String,
        val title: String,
        val coverUrl: String,
        val videoUrl: String,
        val viewCount: Long,
        val createdAt: Long,
        val published: Boolean,
        val punished: Boolean,
        val resourceState: ResourceState
    )

    /**
     * Checks reference identity first, then the type, then one comparison per property in
     * declaration order, returning false at the first mismatch. Nullable properties compare with
     * Kotlin's ==, so two nulls are equal and null never equals a value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Profile2) return false

        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (userTag != other.userTag) return false
        if (profileUrl != other.profileUrl) return false
        if (profileUrlExtra != other.profileUrlExtra) return false
        if (live != other.live) return false
        if (livePush != other.livePush) return false
        if (userType != other.userType) return false
        if (contentCount != other.contentCount) return false
        if (followerCount != other.followerCount) return false
        if (followingCount != other.followingCount) return false
        if (productCount != other.productCount) return false
        if (following != other.following) return false
        if (schedule != other.schedule) return false
        if (group != other.group) return false
        if (blocking != other.blocking) return false
        if (monthlySeller != other.monthlySeller) return false
        if (hasNewInquiry != other.hasNewInquiry) return false
        if (gradeName != other.gradeName) return false
        if (companyName != other.companyName) return false
        if (sellerGradeType != other.sellerGradeType) return false
        if (serviceQuality != other.serviceQuality) return false
        if (serviceQualityInfo != other.serviceQualityInfo) return false
        if (sellerReview != other.sellerReview) return false
        if (theme != other.theme) return false
        /**
         * List equality is element by element in order, so the same categories in another order
         * make the profiles unequal.
         */
        if (categories != other.categories) return false
        if (displayProducts != other.displayProducts) return false
        if (productCategories != other.productCategories) return false
        if (contents != other.contents) return false
        if (location != other.location) return false
        if (isProfileImagePrivacyTermsAgreed != other.isProfileImagePrivacyTermsAgreed) return false
        if (storyCount != other.storyCount) return false
        if (recentStory != other.recentStory) return false
        if (shortsCount != other.shortsCount) return false
        if (shorts != other.shorts) return false
        if (displayShorts != other.displayShorts) return false

        return true
    }

    /**
     * Folds every property into an Int with the usual multiply-by-31 step, and Int overflow wraps
     * silently. Example with two fields: if userId hashes to 1 and userName to 2, the result is
     * 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + userName.hashCode()
        // A null property adds 0, so null and any value whose hash is 0 contribute the same.
        result = 31 * result + (userTag?.hashCode() ?: 0)
        result = 31 * result + (profileUrl?.hashCode() ?: 0)
        result = 31 * result + (profileUrlExtra?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + live.hashCode()
        result = 31 * result + livePush.hashCode()
        result = 31 * result + userType.hashCode()
        // Long.hashCode folds the high 32 bits into the low ones, so a count of 5 hashes to 5.
        result = 31 * result + contentCount.hashCode()
        result = 31 * result + followerCount.hashCode()
        result = 31 * result + followingCount.hashCode()
        result = 31 * result + productCount.hashCode()
        result = 31 * result + following.hashCode()
        result = 31 * result + (schedule?.hashCode() ?: 0)
        // Only the group's name is hashed, while equals compares the whole group. Profiles that
        // are equal still get the same hash as long as equal groups have equal names.
        result = 31 * result + (group?.name?.hashCode() ?: 0)
        result = 31 * result + blocking.hashCode()
        result = 31 * result + monthlySeller.hashCode()
        result = 31 * result + hasNewInquiry.hashCode()
        result = 31 * result + (gradeName?.hashCode() ?: 0)
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (sellerGradeType?.hashCode() ?: 0)
        result = 31 * result + (serviceQuality?.hashCode() ?: 0)
        result = 31 * result + (serviceQualityInfo?.hashCode() ?: 0)
        result = 31 * result + (sellerReview?.hashCode() ?: 0)
        result = 31 * result + (theme?.hashCode() ?: 0)
        // List hashes depend on element order, matching the ordered comparison in equals.
        result = 31 * result + categories.hashCode()
        result = 31 * result + displayProducts.hashCode()
        result = 31 * result + productCategories.hashCode()
        result = 31 * result + contents.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + isProfileImagePrivacyTermsAgreed.hashCode()
        result = 31 * result + storyCount.hashCode()
        result = 31 * result + (recentStory?.hashCode() ?: 0)
        result = 31 * result + shortsCount.hashCode()
        result = 31 * result + shorts.hashCode()
        result = 31 * result + (displayShorts?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property for logging and debugging. Nested lists print through their elements'
     * own toString.
     */
    override fun toString(): String =
        "Profile(" +
                "userId=$userId, " +
                "userName=$userName, " +
                "userTag=$userTag, " +
                "profileUrl=$profileUrl" +
                "$profileUrlExtra, " +
                "live=$live, " +
                "livePush=$livePush, " +
                "userType=$userType, " +
                "contentCount=$contentCount, " +
                "followerCount=$followerCount, " +
                "followingCount=$followingCount, " +
                "productCount=$productCount, " +
                "following=$following, " +
                "schedule=$schedule, " +
                "group=$group, " +
                "blocking=$blocking, " +
                "monthlySeller=$monthlySeller, " +
                "hasNewInquiry=$hasNewInquiry, " +
                "gradeName=$gradeName, " +
                "companyName=$companyName, " +
                "sellerGradeType=$sellerGradeType, " +
                "serviceQuality=$serviceQuality, " +
                "serviceQualityInfo=$serviceQualityInfo, " +
                "sellerReview=$sellerReview, " +
                "theme=$theme, " +
                "categories=$categories, " +
                "displayProducts=$displayProducts, " +
                "productCategories=$productCategories, " +
                "contents=$contents, " +
                "location=$location, " +
                "isProfileImagePrivacyTermsAgreed=$isProfileImagePrivacyTermsAgreed, " +
                "storyCount=$storyCount, " +
                "recentStory=$recentStory, " +
                "shortsCount=$shortsCount, " +
                "shorts=$shorts, " +
                "displayShorts=$displayShorts)"
}
