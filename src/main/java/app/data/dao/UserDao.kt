/*
 * Reads and writes user rows, declaring abstract queries and updates and building upsert helpers
 * on top of them. Each update returns an Int that the helpers treat as the count of rows changed.
 * Each helper calls one update, and when that returns 0, because no row has the userId yet, it
 * inserts a full UserEntity. Fields the input does not carry are filled with defaults. These
 * helpers open no transaction themselves, so the update and the insert run as two separate calls.
 */
package app.data.dao

import app.user.model.UserProfileSummary
import co.dalleno.common.type.UserType
import io.reactivex.rxjava3.core.Completable
import show.grip.data.database.entities.ConsumerProfileTuple
import show.grip.data.database.entities.DisplayProductAttribute
import show.grip.data.database.entities.DisplayShortsAttribute
import show.grip.data.database.entities.LocationAttribute
import show.grip.data.database.entities.PreviewContentAttribute
import show.grip.data.database.entities.PreviewShortsAttribute
import show.grip.data.database.entities.ProductCategoryAttribute
import show.grip.data.database.entities.ProfileTuple
import show.grip.data.database.entities.RecentStoryAttribute
import show.grip.data.database.entities.ReviewDetailUserTuple
import show.grip.data.database.entities.SellerReviewAttribute
import show.grip.data.database.entities.ServiceQualityAttribute
import show.grip.data.database.entities.ServiceQualityInfoAttribute
import show.grip.data.database.entities.ThemeAttribute
import show.grip.data.database.entities.UserEntity
import show.grip.data.database.entities.UserTuple
import show.grip.data.database.views.ProfileView
import show.grip.domain.model.SellerGradeType
import io.reactivex.rxjava3.core.Flowable
import app.util.BooleanUtils

abstract class UserDao {
    
    /**
     * Emits the stored UserEntity for userId as a Flowable stream.
     */
    abstract fun observeUserById(userId: String): Flowable<UserEntity>
    
    /**
     * Emits the ProfileView for userId as a Flowable stream.
     */
    abstract fun observeProfileById(userId: String): Flowable<ProfileView>

    /**
     * Returns the number of rows changed; the upserts below compare it with 0 to decide whether to
     * insert.
     */
    abstract fun updateUserBasic(
        userId: String,
        userName: String,
        userTag: String?,
        userType: UserType,
        profileUrl: String?
    ): Int

    abstract fun updateUserFull(
        userId: String,
        userName: String,
        userTag: String?,
        userType: UserType,
        profileUrl: String?,
        live: Boolean,
        monthlySeller: Boolean,
        newbie: Boolean,
        sellerGrade: SellerGradeType?
    ): Int

    abstract fun updateUserProfile(
        userId: String,
        userName: String,
        userTag: String?,
        profileUrl: String?
    ): Int

    abstract fun updateConsumerProfile(
        userId: String,
        userName: String,
        userTag: String?,
        profileUrl: String?,
        reviewCount: Long,
        gradeName: String?,
        gradeColor: String?
    ): Int

    abstract fun updateProfileFull(
        userId: String, userName: String, userTag: String?, profileUrl: String?, bio: String?, userType: UserType,
        live: Boolean, contentCount: Long?, followerCount: Long?, followingCount: Long?, productCount: Long?,
        scheduleSeq: Long?, groupName: String?, monthlySeller: Boolean?, gradeName: String?, hasNewInquiry: Boolean,
        companyName: String?, sellerGradeType: SellerGradeType?, theme: ThemeAttribute?, serviceQuality: ServiceQualityAttribute?,
        serviceQualityInfo: ServiceQualityInfoAttribute?, sellerReview: SellerReviewAttribute?, categories: List<String>,
        displayProducts: List<DisplayProductAttribute>, productCategories: List<ProductCategoryAttribute>,
        previewContents: List<PreviewContentAttribute>, location: LocationAttribute?, profileImagePrivacyTermsAgreed: Boolean,
        storyCount: Long, recentStory: RecentStoryAttribute?, shortsCount: Long, 
        previewShortsList: List<PreviewShortsAttribute>, displayShorts: DisplayShortsAttribute?
    ): Int

    abstract fun updatePartialUser(
        userId: String,
        userName: String,
        userTag: String?,
        profileUrl: String?,
        live: Boolean,
        monthlySeller: Boolean,
        newbie: Boolean,
        sellerGrade: SellerGradeType?
    ): Int

    abstract fun updateUserCount(count: Long, userId: String): Int

    abstract fun observeUserEntity(userId: String): Completable

    abstract fun insertUser(user: UserEntity)

    // Each upsert updates the existing row and inserts a new entity when no row was updated.

    open fun upsertTuple(tuple: UserProfileSummary) {
        // The update call receives userNote in the tag position and userImage in the profile
        // position, and the insert below repeats that mapping, so the two stay consistent.
        val type = tuple.userType
        val note = tuple.userNote
        // For a userId with no stored row, updated is 0 and a new entity is inserted; for an
        // existing row, updated is 1 and nothing is inserted.
        val updated = updateUserBasic(tuple.userId, tuple.userName, note, type, tuple.userImage)
        // The new row is typed UserType.GUEST, not tuple.userType as passed to the update, and
        // counts are 0L, flags false, attributes null and lists empty.
        if (updated == 0) insertUser(UserEntity(tuple.userId, tuple.userName, tuple.userNote, UserType.GUEST, tuple.userImage,
            null, false, 0L, 0L, 0L, 0L, null, null, null, null, 0L, false, false, false, null, null, null, null, null, null,
            emptyList(), emptyList(), emptyList(), emptyList(), null, false, 0L, null, 0L, emptyList(), null))
    }

    open fun upsertConsumerProfile(tuple: ConsumerProfileTuple) {
        // Besides the basic profile fields, this updates the consumer-specific review count and
        // grade name and colour.
        val updated = updateConsumerProfile(tuple.userId, tuple.userName, tuple.userTag, tuple.profileUrl, tuple.reviewCount, tuple.gradeName, tuple.gradeColor)
        // Only the three consumer fields are carried into the insert beyond the basic ones;
        // gradeName, gradeColor and reviewCount sit in the positions after groupName.
        if (updated == 0) insertUser(UserEntity(tuple.userId, tuple.userName, tuple.userTag, UserType.GUEST, tuple.profileUrl,
            null, false, 0L, 0L, 0L, 0L, null, null, tuple.gradeName, tuple.gradeColor, tuple.reviewCount, false, false, false,
            null, null, null, null, null, null, emptyList(), emptyList(), emptyList(), emptyList(), null, false, 0L, null, 0L,
            emptyList(), null))
    }

    open fun upsertProfile(tuple: ProfileTuple) {
        // hasNewInquiry goes through BooleanUtils.orFalse because the update takes a non-null
        // Boolean.
        val updated = updateProfileFull(tuple.userId, tuple.userName, tuple.userTag, tuple.profileUrl, tuple.bio, tuple.userType, tuple.live, tuple.contentCount, tuple.followerCount, tuple.followingCount, tuple.productCount, tuple.scheduleSeq, tuple.groupName, tuple.monthlySeller, tuple.gradeName, BooleanUtils.orFalse(tuple.hasNewInquiry), tuple.companyName, tuple.sellerGradeType, tuple.theme, tuple.serviceQuality, tuple.serviceQualityInfo, tuple.sellerReview, tuple.categories, tuple.displayProducts, tuple.productCategories, tuple.previewContents, tuple.location, tuple.isProfileImagePrivacyTermsAgreed, tuple.storyCount, tuple.recentStory, tuple.shortsCount, tuple.previewShortsList, tuple.displayShorts)
        if (updated == 0) {
            // The UserEntity constructor order differs from updateProfileFull's; for example,
            // theme comes after sellerReview here but after sellerGradeType in the update. A new
            // field must therefore be placed by position in each call separately. The positions
            // for gradeColor, reviewCount and newbie get null, 0L and false, since ProfileTuple
            // has no such fields here.
            insertUser(UserEntity(tuple.userId, tuple.userName, tuple.userTag, tuple.userType, tuple.profileUrl, tuple.bio,
                tuple.live, tuple.contentCount, tuple.followerCount, tuple.followingCount, tuple.productCount,
                tuple.scheduleSeq, tuple.groupName, tuple.gradeName, null, 0L, tuple.monthlySeller, false,
                BooleanUtils.orFalse(tuple.hasNewInquiry), tuple.companyName, tuple.sellerGradeType, tuple.serviceQuality,
                tuple.serviceQualityInfo, tuple.sellerReview, tuple.theme, tuple.categories, tuple.displayProducts,
                tuple.productCategories, tuple.previewContents, tuple.location, tuple.isProfileImagePrivacyTermsAgreed,
                tuple.storyCount, tuple.recentStory, tuple.shortsCount, tuple.previewShortsList, tuple.displayShorts))
        }
    }

    open fun upsertReviewDetailUser(tuple: ReviewDetailUserTuple) {
        // Only name, tag and profile URL are updated, so an existing row keeps all other columns
        // unchanged.
        val updated = updateUserProfile(tuple.userId, tuple.userName, tuple.userTag, tuple.profileUrl)
        if (updated == 0) insertUser(UserEntity(tuple.userId, tuple.userName, tuple.userTag, UserType.GUEST, tuple.profileUrl,
            null, false, 0L, 0L, 0L, 0L, null, null, null, null, 0L, false, false, false, null, null, null, null, null, null,
            emptyList(), emptyList(), emptyList(), emptyList(), null, false, 0L, null, 0L, emptyList(), null))
    }

    open fun upsertUserBasic(userId: String, userName: String, userTag: String?, profileUrl: String?, live: Boolean, monthlySeller: Boolean, newbie: Boolean, sellerGrade: SellerGradeType?) {
        // The flags live, monthlySeller and newbie and the sellerGrade are written by the update
        // and also carried into the insert, while the type still defaults to GUEST.
        val updated = updatePartialUser(userId, userName, userTag, profileUrl, live, monthlySeller, newbie, sellerGrade)
        if (updated == 0) insertUser(UserEntity(userId, userName, userTag, UserType.GUEST, profileUrl, null, live, 0L, 0L, 0L,
            0L, null, null, null, null, 0L, monthlySeller, newbie, false, null, sellerGrade, null, null, null, null,
            emptyList(), emptyList(), emptyList(), emptyList(), null, false, 0L, null, 0L, emptyList(), null))
    }

    open fun upsertUser(tuple: UserTuple) {
        // Unlike the other partial upserts, this one passes tuple.userType to both the update and
        // the insert.
        val updated = updateUserFull(tuple.userId, tuple.userName, tuple.userTag, tuple.userType, tuple.profileUrl, tuple.live, tuple.monthlySeller, tuple.newbie, tuple.sellerGrade)
        if (updated == 0) insertUser(UserEntity(tuple.userId, tuple.userName, tuple.userTag, tuple.userType, tuple.profileUrl,
            null, tuple.live, 0L, 0L, 0L, 0L, null, null, null, null, 0L, tuple.monthlySeller, tuple.newbie, false, null,
            tuple.sellerGrade, null, null, null, null, emptyList(), emptyList(), emptyList(), emptyList(), null, false, 0L,
            null, 0L, emptyList(), null))
    }
}
