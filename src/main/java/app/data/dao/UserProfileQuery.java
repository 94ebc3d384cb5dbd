/*
 * Runs a prepared Room query and builds the first result row into a ProfileView. The view holds a
 * UserEntity plus optional following, blocking and schedule parts, and the schedule part can carry
 * an optional reservation push. call looks up all 47 column indices first, reads the user columns,
 * and decodes their stored forms through AttributeConverters. It then builds each related part
 * only when at least one of that part's columns is non-NULL, so a part whose columns are all NULL
 * comes back as null. The cursor is closed in a finally block, and finalize returns the bound
 * query to Room's pool.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.cache.convert.AttributeConverters;

import co.dalleno.common.type.UserType;

import java.util.List;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.BlockingEntity;
import show.grip.data.database.entities.DisplayShortsAttribute;
import show.grip.data.database.entities.FollowingEntity;
import show.grip.data.database.entities.LocationAttribute;
import show.grip.data.database.entities.RecentStoryAttribute;
import show.grip.data.database.entities.ReservationPushEntity;
import show.grip.data.database.entities.ScheduleEntity;
import show.grip.data.database.entities.SellerReviewAttribute;
import show.grip.data.database.entities.ServiceQualityAttribute;
import show.grip.data.database.entities.ServiceQualityInfoAttribute;
import show.grip.data.database.entities.ThemeAttribute;
import show.grip.data.database.entities.UserEntity;
import show.grip.data.database.views.ProfileView;
import show.grip.data.database.views.ScheduleView;
import show.grip.domain.model.SellerGradeType;

public final class UserProfileQuery implements Callable {
    public final UserDaoImpl dao;
    /**
     * Bound query owned by this callable and released only in finalize, so call can run more than
     * once until the object is collected.
     */
    public final RoomSQLiteQuery query;

    public UserProfileQuery(UserDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        // false leaves the cursor uncopied, so it reads straight from the database until the
        // finally block closes it.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        // Stays null when the query returns no rows, and that null is what call returns.
        ProfileView profileView = null;
        try {
            // Every index is looked up before moveToFirst, so a query that lacks any of these 47
            // columns throws even on an empty result.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            int userTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userTag");
            int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
            int profileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
            int bioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
            int liveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "live");
            int contentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentCount");
            int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followerCount");
            int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followingCount");
            int productCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userProductCount");
            int userScheduleSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userScheduleSeq");
            int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
            int gradeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gradeName");
            int gradeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gradeColor");
            int reviewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reviewCount");
            int monthlySellerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monthlySeller");
            int newbieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newbie");
            int hasNewInquiryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasNewInquiry");
            int companyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            int sellerGradeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sellerGradeType");
            int serviceQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceQuality");
            int serviceQualityInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceQualityInfo");
            int sellerReviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sellerReview");
            int themeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
            int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int displayProductsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayProducts");
            int productCategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productCategories");
            int previewContentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previewContents");
            int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
            int privacyTermsAgreedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isProfileImagePrivacyTermsAgreed");
            int storyCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyCount");
            int recentStoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recentStory");
            int shortsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortsCount");
            int previewShortsListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previewShortsList");
            int displayShortsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayShorts");
            // The user columns end at displayShorts; the names from here on feed the following,
            // blocking, schedule and reservation push parts.
            int followingUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followingUserId");
            int livePushIndex = CursorUtil.getColumnIndexOrThrow(cursor, "livePush");
            int blockingUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockingUserId");
            int scheduleSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleSeq");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int text1Index = CursorUtil.getColumnIndexOrThrow(cursor, "text1");
            int text2Index = CursorUtil.getColumnIndexOrThrow(cursor, "text2");
            int reservationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationId");
            // The two reservation push columns are separate from the schedule's own reservationId
            // column. ScheduleEntity takes reservationId, and ReservationPushEntity takes these
            // two.
            int pushUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationPushUserId");
            int pushReservationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationPushReservationId");
            // Only the first row is read and any later rows are ignored.
            if (cursor.moveToFirst()) {
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                String userTag = cursor.isNull(userTagIndex) ? null : cursor.getString(userTagIndex);
                Integer userTypeValue = cursor.isNull(userTypeIndex) ? null : Integer.valueOf(cursor.getInt(userTypeIndex));
                // A NULL userType column, or any code the converter maps to null, stops the load
                // with IllegalStateException before a UserEntity is built; the finally block still
                // closes the cursor.
                UserType userType = AttributeConverters.toUserType(userTypeValue);
                if (userType == null) {
                    throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
                }
                String profileUrl = cursor.isNull(profileUrlIndex) ? null : cursor.getString(profileUrlIndex);
                String bio = cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex);
                boolean live = cursor.getInt(liveIndex) != 0;
                // Counts are read as longs and flags as nonzero integers, which mirrors how
                // UserEntityInsertAdapter writes them.
                long contentCount = cursor.getLong(contentCountIndex);
                long followerCount = cursor.getLong(followerCountIndex);
                long followingCount = cursor.getLong(followingCountIndex);
                long productCount = cursor.getLong(productCountIndex);
                Long userScheduleSeq = cursor.isNull(userScheduleSeqIndex) ? null : Long.valueOf(cursor.getLong(userScheduleSeqIndex));
                String groupName = cursor.isNull(groupNameIndex) ? null : cursor.getString(groupNameIndex);
                String gradeName = cursor.isNull(gradeNameIndex) ? null : cursor.getString(gradeNameIndex);
                String gradeColor = cursor.isNull(gradeColorIndex) ? null : cursor.getString(gradeColorIndex);
                long reviewCount = cursor.getLong(reviewCountIndex);
                boolean monthlySeller = cursor.getInt(monthlySellerIndex) != 0;
                boolean newbie = cursor.getInt(newbieIndex) != 0;
                boolean hasNewInquiry = cursor.getInt(hasNewInquiryIndex) != 0;
                String companyName = cursor.isNull(companyNameIndex) ? null : cursor.getString(companyNameIndex);
                // Unlike userType, a null seller grade type is accepted and passed on as null.
                SellerGradeType sellerGradeType = AttributeConverters.toSellerGradeType(cursor.isNull(sellerGradeTypeIndex) ? null : Integer.valueOf(cursor.getInt(sellerGradeTypeIndex)));
                // The JSON columns written by UserEntityInsertAdapter go to AttributeConverters
                // parsers, and a NULL column is passed to the parser as null.
                ServiceQualityAttribute serviceQuality = AttributeConverters.parseServiceQuality(cursor.isNull(serviceQualityIndex) ? null : cursor.getString(serviceQualityIndex));
                ServiceQualityInfoAttribute serviceQualityInfo = AttributeConverters.parseServiceQualityInfo(cursor.isNull(serviceQualityInfoIndex) ? null : cursor.getString(serviceQualityInfoIndex));
                SellerReviewAttribute sellerReview = AttributeConverters.parseSellerReview(cursor.isNull(sellerReviewIndex) ? null : cursor.getString(sellerReviewIndex));
                ThemeAttribute theme = AttributeConverters.parseThemeAttribute(cursor.isNull(themeIndex) ? null : cursor.getString(themeIndex));
                // categories is the one decoded list that may not be null; a null result stops the
                // load with IllegalStateException.
                List categories = AttributeConverters.parseStrings(cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex));
                if (categories == null) {
                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                }
                List displayProducts = AttributeConverters.parseDisplayProducts(cursor.isNull(displayProductsIndex) ? null : cursor.getString(displayProductsIndex));
                List productCategories = AttributeConverters.parseProductCategories(cursor.isNull(productCategoriesIndex) ? null : cursor.getString(productCategoriesIndex));
                List previewContents = AttributeConverters.parsePreviewContents(cursor.isNull(previewContentsIndex) ? null : cursor.getString(previewContentsIndex));
                LocationAttribute location = AttributeConverters.parseLocation(cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex));
                boolean privacyTermsAgreed = cursor.getInt(privacyTermsAgreedIndex) != 0;
                long storyCount = cursor.getLong(storyCountIndex);
                RecentStoryAttribute recentStory = AttributeConverters.parseRecentStory(cursor.isNull(recentStoryIndex) ? null : cursor.getString(recentStoryIndex));
                long shortsCount = cursor.getLong(shortsCountIndex);
                List previewShortsList = AttributeConverters.parsePreviewShorts(cursor.isNull(previewShortsListIndex) ? null : cursor.getString(previewShortsListIndex));
                DisplayShortsAttribute displayShorts = AttributeConverters.parseDisplayShorts(cursor.isNull(displayShortsIndex) ? null : cursor.getString(displayShortsIndex));
                // Arguments follow the 36 user columns in order and must match the UserEntity
                // constructor's parameter order.
                UserEntity userEntity = new UserEntity(userId, userName, userTag, userType, profileUrl, bio, live, contentCount, followerCount, followingCount, productCount, userScheduleSeq, groupName, gradeName, gradeColor, reviewCount, monthlySeller, newbie, hasNewInquiry, companyName, sellerGradeType, serviceQuality, serviceQualityInfo, sellerReview, theme, categories, displayProducts, productCategories, previewContents, location, privacyTermsAgreed, storyCount, recentStory, shortsCount, previewShortsList, displayShorts);
                FollowingEntity followingEntity;
                // The following part is null only when both of its columns are NULL. For example,
                // a NULL followingUserId with livePush 0 still yields a FollowingEntity with a
                // null id and livePush false.
                if (cursor.isNull(followingUserIdIndex) && cursor.isNull(livePushIndex)) {
                    followingEntity = null;
                } else {
                    followingEntity = new FollowingEntity(cursor.isNull(followingUserIdIndex) ? null : cursor.getString(followingUserIdIndex), cursor.getInt(livePushIndex) != 0);
                }
                BlockingEntity blockingEntity;
                // A blocking record is built only for a non-null blockingUserId, so the inner null
                // check always takes the string branch.
                if (!cursor.isNull(blockingUserIdIndex)) {
                    blockingEntity = new BlockingEntity(cursor.isNull(blockingUserIdIndex) ? null : cursor.getString(blockingUserIdIndex));
                } else {
                    blockingEntity = null;
                }
                ScheduleView scheduleView;
                // The schedule is null only when all eight schedule and push columns are NULL. A
                // value in any one of them, even a push column alone, creates a ScheduleView.
                if (cursor.isNull(scheduleSeqIndex) && cursor.isNull(titleIndex) && cursor.isNull(imageUrlIndex) && cursor.isNull(text1Index)
                        && cursor.isNull(text2Index) && cursor.isNull(reservationIdIndex) && cursor.isNull(pushUserIdIndex) && cursor.isNull(pushReservationIdIndex)) {
                    scheduleView = null;
                } else {
                    // The schedule sequence is read as a primitive long, without the null check
                    // the text columns get.
                    long scheduleSeq = cursor.getLong(scheduleSeqIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    String text1 = cursor.isNull(text1Index) ? null : cursor.getString(text1Index);
                    String text2 = cursor.isNull(text2Index) ? null : cursor.getString(text2Index);
                    String reservationId = cursor.isNull(reservationIdIndex) ? null : cursor.getString(reservationIdIndex);
                    ScheduleEntity scheduleEntity = new ScheduleEntity(scheduleSeq, title, imageUrl, text1, text2, reservationId);
                    ReservationPushEntity reservationPushEntity;
                    // The reservation push is null only when both push columns are NULL; one value
                    // is enough to build it, with the other left null.
                    if (cursor.isNull(pushUserIdIndex) && cursor.isNull(pushReservationIdIndex)) {
                        reservationPushEntity = null;
                    } else {
                        reservationPushEntity = new ReservationPushEntity(cursor.isNull(pushUserIdIndex) ? null : cursor.getString(pushUserIdIndex), cursor.isNull(pushReservationIdIndex) ? null : cursor.getString(pushReservationIdIndex));
                    }
                    scheduleView = new ScheduleView(scheduleEntity, reservationPushEntity);
                }
                // The user part is always present here, and any of the three related parts may be
                // null.
                profileView = new ProfileView(userEntity, followingEntity, blockingEntity, scheduleView);
            }
        } finally {
            cursor.close();
        }
        return profileView;
    }
}
