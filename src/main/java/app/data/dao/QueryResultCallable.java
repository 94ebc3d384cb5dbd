/*
 * One Callable runs one of three Room DAO operations, chosen by queryKind, with owner as the DAO
 * and argument as its input. Kind 0 runs a prepared query on the displayed-story DAO and turns the
 * first column of every row into a DisplayedStoryEntity list, releasing the query once done. Kind
 * 1 inserts a recent search entity inside a transaction and returns null. Any other kind reads at
 * most one UserEntity from the user DAO, decoding several text columns through
 * AttributeConverters. That user query is closed as a cursor in call, but the query object itself
 * is only released in finalize, and only when queryKind is 2.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.cache.convert.AttributeConverters;

import co.dalleno.common.type.UserType;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.DisplayShortsAttribute;
import show.grip.data.database.entities.DisplayedStoryEntity;
import show.grip.data.database.entities.LocationAttribute;
import show.grip.data.database.entities.RecentSearchQueryEntity;
import show.grip.data.database.entities.RecentStoryAttribute;
import show.grip.data.database.entities.SellerReviewAttribute;
import show.grip.data.database.entities.ServiceQualityAttribute;
import show.grip.data.database.entities.ServiceQualityInfoAttribute;
import show.grip.data.database.entities.ThemeAttribute;
import show.grip.data.database.entities.UserEntity;
import show.grip.domain.model.SellerGradeType;

/**
 * The raw Callable returns a List for kind 0, null for kind 1, and a UserEntity or null otherwise,
 * so callers must know which kind they built.
 */
public final class QueryResultCallable implements Callable
{
    /**
     * 0 selects the displayed-story query, 1 selects the recent search insert, and every other
     * value selects the user read in call.
     */
    public final int queryKind;

    /**
     * This must be a DisplayedStoryDaoImpl for kind 0, a RecentSearchDao2 for kind 1 and a
     * UserDaoImpl otherwise. A mismatch throws ClassCastException in call.
     */
    public final Object owner;

    /**
     * This is a RoomSQLiteQuery for kind 0 and the user read, and a RecentSearchQueryEntity for
     * kind 1.
     */
    public final Object argument;

    public QueryResultCallable(final int queryKind, final Object owner, final Object argument)
    {
        this.queryKind = queryKind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call()
    {
        switch (queryKind)
        {
            case 0 ->
            {
                final RoomSQLiteQuery queryStmt = (RoomSQLiteQuery) this.argument;
                final Cursor cursor = DBUtil.query(((DisplayedStoryDaoImpl) this.owner).database, queryStmt, false);
                try
                {
                    // The list is presized to the row count, so a query with no rows yields an
                    // empty list, never null.
                    final List list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext())
                    {
                        final String storyId;
                        // The story id is read by position, so the query must select it as its
                        // first column. A NULL value still produces an entity, with a null id.
                        if (cursor.isNull(0))
                        {
                            storyId = null;
                        }
                        else
                        {
                            storyId = cursor.getString(0);
                        }
                        list.add(new DisplayedStoryEntity(storyId));
                    }
                    return list;
                }
                finally
                {
                    // The cursor is closed before the query is released, and both steps run even
                    // if mapping throws.
                    cursor.close();
                    // Releasing hands the RoomSQLiteQuery back to Room's shared pool, so this
                    // callable's argument must not be reused after kind 0 runs.
                    queryStmt.release();
                }
            }
            case 1 ->
            {
                final RoomDatabase database = ((RecentSearchDao2) this.owner).database;
                // The insert only commits if setTransactionSuccessful runs before endTransaction.
                // If the insert throws, endTransaction rolls it back and the exception propagates.
                database.beginTransaction();
                try
                {
                    ((RecentSearchDao2) this.owner).insertAdapter.insert((RecentSearchQueryEntity) this.argument);
                    database.setTransactionSuccessful();
                    // Callable must return a value, so the insert reports completion as null.
                    return null;

                } finally
                {
                    database.endTransaction();
                }
            }
            default ->
            {
                final UserDaoImpl dao = (UserDaoImpl) this.owner;
                final AttributeConverters converters = dao.converters;
                // Unlike kind 0, this path does not release the query here. finalize does that,
                // and only for queryKind 2.
                final Cursor queryCursor = DBUtil.query(dao.database, (RoomSQLiteQuery) this.argument, false);
                Object queryResult;
                try
                {
                    // All 36 column indices are looked up by name before any row is read. If any
                    // one is missing from the query's result, the read throws instead of returning
                    // a partial user.
                    int userId = CursorUtil.getColumnIndexOrThrow(queryCursor, "userId");
                    int userName2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "userName");
                    int userTag2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "userTag");
                    int userType3 = CursorUtil.getColumnIndexOrThrow(queryCursor, "userType");
                    int profileUrl2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "profileUrl");
                    int bio = CursorUtil.getColumnIndexOrThrow(queryCursor, "bio");
                    int live = CursorUtil.getColumnIndexOrThrow(queryCursor, "live");
                    int contentCount = CursorUtil.getColumnIndexOrThrow(queryCursor, "contentCount");
                    int followerCount = CursorUtil.getColumnIndexOrThrow(queryCursor, "followerCount");
                    int followingCount = CursorUtil.getColumnIndexOrThrow(queryCursor, "followingCount");
                    int userProductCount = CursorUtil.getColumnIndexOrThrow(queryCursor, "userProductCount");
                    int userScheduleSeq = CursorUtil.getColumnIndexOrThrow(queryCursor, "userScheduleSeq");
                    int groupName2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "groupName");
                    int gradeName2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "gradeName");
                    int gradeColor = CursorUtil.getColumnIndexOrThrow(queryCursor, "gradeColor");
                    int reviewCount = CursorUtil.getColumnIndexOrThrow(queryCursor, "reviewCount");
                    int monthlySeller = CursorUtil.getColumnIndexOrThrow(queryCursor, "monthlySeller");
                    int newbie = CursorUtil.getColumnIndexOrThrow(queryCursor, "newbie");
                    int hasNewInquiry = CursorUtil.getColumnIndexOrThrow(queryCursor, "hasNewInquiry");
                    int companyName = CursorUtil.getColumnIndexOrThrow(queryCursor, "companyName");
                    int sellerGradeType = CursorUtil.getColumnIndexOrThrow(queryCursor, "sellerGradeType");
                    int serviceQuality = CursorUtil.getColumnIndexOrThrow(queryCursor, "serviceQuality");
                    int serviceQualityInfo = CursorUtil.getColumnIndexOrThrow(queryCursor, "serviceQualityInfo");
                    int sellerReview = CursorUtil.getColumnIndexOrThrow(queryCursor, "sellerReview");
                    int theme2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "theme");
                    int categories2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "categories");
                    int displayProducts = CursorUtil.getColumnIndexOrThrow(queryCursor, "displayProducts");
                    int productCategories = CursorUtil.getColumnIndexOrThrow(queryCursor, "productCategories");
                    int previewContents = CursorUtil.getColumnIndexOrThrow(queryCursor, "previewContents");
                    int location = CursorUtil.getColumnIndexOrThrow(queryCursor, "location");
                    int isProfileImagePrivacyTermsAgreed = CursorUtil.getColumnIndexOrThrow(queryCursor, "isProfileImagePrivacyTermsAgreed");
                    int storyCount = CursorUtil.getColumnIndexOrThrow(queryCursor, "storyCount");
                    int recentStory2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "recentStory");
                    int shortsCount = CursorUtil.getColumnIndexOrThrow(queryCursor, "shortsCount");
                    int previewShortsList = CursorUtil.getColumnIndexOrThrow(queryCursor, "previewShortsList");
                    int displayShorts2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "displayShorts");
                    // Only the first row is mapped. An empty result leaves queryResult null, which
                    // is what call returns.
                    boolean moveToFirst = queryCursor.moveToFirst();
                    queryResult = null;
                    if (moveToFirst)
                    {
                        final String userIdValue = queryCursor.isNull(userId) ? null : queryCursor.getString(userId);
                        final String userNameValue = queryCursor.isNull(userName2) ? null : queryCursor.getString(userName2);
                        final String userTagValue = queryCursor.isNull(userTag2) ? null : queryCursor.getString(userTag2);
                        // userType is stored as a nullable integer code and converted with
                        // AttributeConverters.toUserType.
                        final Integer userTypeCode = queryCursor.isNull(userType3) ? null : Integer.valueOf(queryCursor.getInt(userType3));
                        // This throws NullPointerException if the DAO has no converters, even
                        // though every conversion below is a static call.
                        converters.getClass();
                        final UserType userTypeValue = AttributeConverters.toUserType(userTypeCode);
                        // UserEntity needs a UserType, so a null from the converter aborts the
                        // whole read with IllegalStateException instead of returning a user.
                        if (userTypeValue == null)
                        {
                            throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
                        }
                        final String profileUrlValue = queryCursor.isNull(profileUrl2) ? null : queryCursor.getString(profileUrl2);
                        final String bioValue = queryCursor.isNull(bio) ? null : queryCursor.getString(bio);
                        // Flags are stored as integers, and any non-zero value counts as true: 1
                        // or 2 gives true, and 0 gives false.
                        final boolean liveValue = queryCursor.getInt(live) != 0;
                        // The counts are read as plain longs with no null check.
                        final long contentCountValue = queryCursor.getLong(contentCount);
                        final long followerCountValue = queryCursor.getLong(followerCount);
                        final long followingCountValue = queryCursor.getLong(followingCount);
                        final long userProductCountValue = queryCursor.getLong(userProductCount);
                        // userScheduleSeq is the only nullable number here, so it is boxed as a
                        // Long and stays null for a NULL column.
                        final Long userScheduleSeqValue = queryCursor.isNull(userScheduleSeq) ? null : Long.valueOf(queryCursor.getLong(userScheduleSeq));
                        final String groupNameValue = queryCursor.isNull(groupName2) ? null : queryCursor.getString(groupName2);
                        final String gradeNameValue = queryCursor.isNull(gradeName2) ? null : queryCursor.getString(gradeName2);
                        final String gradeColorValue = queryCursor.isNull(gradeColor) ? null : queryCursor.getString(gradeColor);
                        final long reviewCountValue = queryCursor.getLong(reviewCount);
                        final boolean monthlySellerValue = queryCursor.getInt(monthlySeller) != 0;
                        final boolean newbieValue = queryCursor.getInt(newbie) != 0;
                        final boolean hasNewInquiryValue = queryCursor.getInt(hasNewInquiry) != 0;
                        final String companyNameValue = queryCursor.isNull(companyName) ? null : queryCursor.getString(companyName);
                        // The seller grade code is converted like userType, but its result is
                        // passed to UserEntity without a null check.
                        final SellerGradeType sellerGradeTypeValue = AttributeConverters.toSellerGradeType(queryCursor.isNull(sellerGradeType) ? null
                                : Integer.valueOf(queryCursor.getInt(sellerGradeType)));
                        final ServiceQualityAttribute serviceQualityValue = AttributeConverters.parseServiceQuality(queryCursor.isNull(serviceQuality) ? null
                                : queryCursor.getString(serviceQuality));
                        final ServiceQualityInfoAttribute serviceQualityInfoValue = AttributeConverters.parseServiceQualityInfo(queryCursor.isNull(serviceQualityInfo) ? null
                                : queryCursor.getString(serviceQualityInfo));
                        final SellerReviewAttribute sellerReviewValue = AttributeConverters.parseSellerReview(queryCursor.isNull(sellerReview) ? null
                                : queryCursor.getString(sellerReview));
                        final ThemeAttribute themeAttribute = AttributeConverters.parseThemeAttribute(queryCursor.isNull(theme2) ? null : queryCursor.getString(theme2));
                        // categories must decode to a non-null list, or the read throws
                        // IllegalStateException. The other list converters below pass their
                        // results through unchecked.
                        final List strings = AttributeConverters.parseStrings(queryCursor.isNull(categories2) ? null : queryCursor.getString(categories2));
                        if (strings == null)
                        {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        final List displayProductsValue = AttributeConverters.parseDisplayProducts(queryCursor.isNull(displayProducts) ? null : queryCursor.getString(displayProducts));
                        final List productCategoriesValue = AttributeConverters.parseProductCategories(queryCursor.isNull(productCategories) ? null : queryCursor.getString(productCategories));
                        final List previewContentsValue = AttributeConverters.parsePreviewContents(queryCursor.isNull(previewContents) ? null : queryCursor.getString(previewContents));
                        final LocationAttribute locationValue = AttributeConverters.parseLocation(queryCursor.isNull(location) ? null : queryCursor.getString(location));
                        final boolean privacyTermsAgreed = queryCursor.getInt(isProfileImagePrivacyTermsAgreed) != 0;
                        final long storyCountValue = queryCursor.getLong(storyCount);
                        final RecentStoryAttribute recentStoryValue = AttributeConverters.parseRecentStory(queryCursor.isNull(recentStory2) ? null : queryCursor.getString(recentStory2));
                        final long shortsCountValue = queryCursor.getLong(shortsCount);
                        final List previewShorts = AttributeConverters.parsePreviewShorts(queryCursor.isNull(previewShortsList) ? null : queryCursor.getString(previewShortsList));
                        final String displayShortsJson = queryCursor.isNull(displayShorts2) ? null : queryCursor.getString(displayShorts2);
                        final DisplayShortsAttribute displayShortsAttribute = AttributeConverters.parseDisplayShorts(displayShortsJson);
                        // The constructor arguments follow the column lookup order above. A new
                        // column needs its index lookup, its value read and its argument added in
                        // the matching position.
                        queryResult = new UserEntity(userIdValue, userNameValue, userTagValue, userTypeValue, profileUrlValue, bioValue, liveValue,
                                contentCountValue, followerCountValue, followingCountValue, userProductCountValue, userScheduleSeqValue,
                                groupNameValue, gradeNameValue, gradeColorValue, reviewCountValue, monthlySellerValue, newbieValue,
                                hasNewInquiryValue, companyNameValue, sellerGradeTypeValue, serviceQualityValue, serviceQualityInfoValue,
                                sellerReviewValue, themeAttribute, strings, displayProductsValue, productCategoriesValue,
                                previewContentsValue, locationValue, privacyTermsAgreed, storyCountValue, recentStoryValue,
                                shortsCountValue, previewShorts, displayShortsAttribute);
                    }
                }
                finally
                {
                    // Only the cursor is closed here. The RoomSQLiteQuery stays acquired until
                    // finalize.
                    queryCursor.close();
                }
                // The result is null when the query returned no rows, and otherwise the mapped
                // user.
                return queryResult;
            }
        }
    }

    // The user query is released only when this callable is collected.
    @Override
    public void finalize() throws Throwable
    {
        // Only queryKind 2 releases the argument query here. Kind 0 already releases its query
        // inside call, and kind 1 holds an entity rather than a query, so those kinds chain to
        // Object's finalize.
        switch (queryKind)
        {
            case 2 ->
            {
                ((RoomSQLiteQuery) this.argument).release();
            }
            default ->
            {
                super.finalize();
            }
        }
    }
}
