/*
 * Writes UserEntity objects into the UserEntity table through Room's insertion adapter.
 * createQuery gives a 36-column INSERT OR REPLACE, and bind copies one entity's fields into the
 * positional parameters in that same column order. Along the way it turns nulls into SQL NULL,
 * booleans into 0 or 1, and type enums into integer codes through AttributeConverters. Nested
 * objects and lists become JSON text through the shared Gson instance or AttributeConverters
 * encoders. UserProfileQuery reads these same columns back through AttributeConverters parsers, so
 * a change to any encoding here needs a matching change on the read side.
 */
package app.data.dao;

import app.json.GripGson;

import app.cache.convert.AttributeConverters;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.UserEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserEntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Kept for the owning DAO; bind does not use it.
     */
    public final UserDaoImpl dao;

    public UserEntityInsertAdapter(UserDaoImpl dao, InMemoryDatabase inMemoryDatabase) {
        super(inMemoryDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a new row that conflicts on a unique constraint replaces the existing
        // row instead of failing. The column order here sets the parameter positions bind uses: 1
        // is userId and 36 is displayShorts.
        return "INSERT OR REPLACE INTO `UserEntity` (`userId`,`userName`,`userTag`,`userType`,`profileUrl`,`bio`,`live`,`contentCount`,`followerCount`,`followingCount`,`userProductCount`,`userScheduleSeq`,`groupName`,`gradeName`,`gradeColor`,`reviewCount`,`monthlySeller`,`newbie`,`hasNewInquiry`,`companyName`,`sellerGradeType`,`serviceQuality`,`serviceQualityInfo`,`sellerReview`,`theme`,`categories`,`displayProducts`,`productCategories`,`previewContents`,`location`,`isProfileImagePrivacyTermsAgreed`,`storyCount`,`recentStory`,`shortsCount`,`previewShortsList`,`displayShorts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        UserEntity userEntity = (UserEntity) obj;
        if (userEntity.getUserId() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, userEntity.getUserId());
        }
        if (userEntity.getUserName() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, userEntity.getUserName());
        }
        if (userEntity.getUserTag() == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, userEntity.getUserTag());
        }
        // The user type is stored as an integer code, and a null code is stored as NULL.
        // UserProfileQuery throws IllegalStateException when this column converts back to a null
        // UserType, so a NULL here makes that profile unreadable.
        Integer userTypeValue = AttributeConverters.userTypeToCode(userEntity.getUserType());
        if (userTypeValue == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindLong(4, (long) userTypeValue.intValue());
        }
        if (userEntity.getProfileUrl() == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, userEntity.getProfileUrl());
        }
        if (userEntity.getBio() == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, userEntity.getBio());
        }
        // Booleans are written as 1 for true and 0 for false, which matches the nonzero test used
        // when reading.
        sqliteStatement.bindLong(7, (long) (userEntity.getLive() ? 1 : 0));
        // Counts are bound directly as numbers, with no null handling.
        sqliteStatement.bindLong(8, userEntity.getContentCount());
        sqliteStatement.bindLong(9, userEntity.getFollowerCount());
        sqliteStatement.bindLong(10, userEntity.getFollowingCount());
        sqliteStatement.bindLong(11, userEntity.getProductCount());
        if (userEntity.getScheduleSeq() == null) {
            sqliteStatement.bindNull(12);
        } else {
            // The boxed schedule sequence is unboxed only after the null check above.
            sqliteStatement.bindLong(12, userEntity.getScheduleSeq().longValue());
        }
        if (userEntity.getGroupName() == null) {
            sqliteStatement.bindNull(13);
        } else {
            sqliteStatement.bindString(13, userEntity.getGroupName());
        }
        if (userEntity.getGradeName() == null) {
            sqliteStatement.bindNull(14);
        } else {
            sqliteStatement.bindString(14, userEntity.getGradeName());
        }
        if (userEntity.getGradeColor() == null) {
            sqliteStatement.bindNull(15);
        } else {
            sqliteStatement.bindString(15, userEntity.getGradeColor());
        }
        sqliteStatement.bindLong(16, userEntity.getReviewCount());
        sqliteStatement.bindLong(17, (long) (userEntity.getMonthlySeller() ? 1 : 0));
        sqliteStatement.bindLong(18, (long) (userEntity.getNewbie() ? 1 : 0));
        sqliteStatement.bindLong(19, (long) (userEntity.getHasNewInquiry() ? 1 : 0));
        if (userEntity.getCompanyName() == null) {
            sqliteStatement.bindNull(20);
        } else {
            sqliteStatement.bindString(20, userEntity.getCompanyName());
        }
        // Seller grade type uses the same integer code scheme as user type, but the read side
        // accepts a null result for this column.
        Integer sellerGradeTypeValue = AttributeConverters.sellerGradeTypeToCode(userEntity.getSellerGradeType());
        if (sellerGradeTypeValue == null) {
            sqliteStatement.bindNull(21);
        } else {
            sqliteStatement.bindLong(21, (long) sellerGradeTypeValue.intValue());
        }
        // Nested attributes are serialized to JSON with the shared Gson instance. The explicit
        // null check stores a missing object as SQL NULL instead of the text null that Gson writes
        // for a null value.
        String serviceQualityJson = userEntity.getServiceQuality() == null ? null : GripGson.gson.toJson(userEntity.getServiceQuality());
        if (serviceQualityJson == null) {
            sqliteStatement.bindNull(22);
        } else {
            sqliteStatement.bindString(22, serviceQualityJson);
        }
        String serviceQualityInfoJson = userEntity.getServiceQualityInfo() == null ? null : GripGson.gson.toJson(userEntity.getServiceQualityInfo());
        if (serviceQualityInfoJson == null) {
            sqliteStatement.bindNull(23);
        } else {
            sqliteStatement.bindString(23, serviceQualityInfoJson);
        }
        String sellerReviewJson = userEntity.getSellerReview() == null ? null : GripGson.gson.toJson(userEntity.getSellerReview());
        if (sellerReviewJson == null) {
            sqliteStatement.bindNull(24);
        } else {
            sqliteStatement.bindString(24, sellerReviewJson);
        }
        String themeJson = userEntity.getTheme() == null ? null : GripGson.gson.toJson(userEntity.getTheme());
        if (themeJson == null) {
            sqliteStatement.bindNull(25);
        } else {
            sqliteStatement.bindString(25, themeJson);
        }
        // Categories are encoded by AttributeConverters rather than Gson. UserProfileQuery throws
        // IllegalStateException when parseStrings maps this column to null, so this encoding has
        // to stay readable by that parser.
        String categoriesValue = AttributeConverters.serializeItems(userEntity.getCategories());
        if (categoriesValue == null) {
            sqliteStatement.bindNull(26);
        } else {
            sqliteStatement.bindString(26, categoriesValue);
        }
        String displayProductsJson = userEntity.getDisplayProducts() == null ? null : GripGson.gson.toJson(userEntity.getDisplayProducts());
        if (displayProductsJson == null) {
            sqliteStatement.bindNull(27);
        } else {
            sqliteStatement.bindString(27, displayProductsJson);
        }
        String productCategoriesJson = userEntity.getProductCategories() == null ? null : GripGson.gson.toJson(userEntity.getProductCategories());
        if (productCategoriesJson == null) {
            sqliteStatement.bindNull(28);
        } else {
            sqliteStatement.bindString(28, productCategoriesJson);
        }
        String previewContentsJson = userEntity.getPreviewContents() == null ? null : GripGson.gson.toJson(userEntity.getPreviewContents());
        if (previewContentsJson == null) {
            sqliteStatement.bindNull(29);
        } else {
            sqliteStatement.bindString(29, previewContentsJson);
        }
        // Location also uses an AttributeConverters encoder, and a null result from it is stored
        // as NULL.
        String locationJson = AttributeConverters.locationToJson(userEntity.getLocation());
        if (locationJson == null) {
            sqliteStatement.bindNull(30);
        } else {
            sqliteStatement.bindString(30, locationJson);
        }
        // Position 31 is the privacy-terms flag, stored as 0 or 1 like the other booleans.
        sqliteStatement.bindLong(31, (long) (userEntity.isProfileImagePrivacyTermsAgreed() ? 1 : 0));
        sqliteStatement.bindLong(32, userEntity.getStoryCount());
        String recentStoryJson = userEntity.getRecentStory() == null ? null : GripGson.gson.toJson(userEntity.getRecentStory());
        if (recentStoryJson == null) {
            sqliteStatement.bindNull(33);
        } else {
            sqliteStatement.bindString(33, recentStoryJson);
        }
        sqliteStatement.bindLong(34, userEntity.getShortsCount());
        String previewShortsJson = userEntity.getPreviewShortsList() == null ? null : GripGson.gson.toJson(userEntity.getPreviewShortsList());
        if (previewShortsJson == null) {
            sqliteStatement.bindNull(35);
        } else {
            sqliteStatement.bindString(35, previewShortsJson);
        }
        // displayShorts fills the last of the 36 positions. Adding a column means extending both
        // the column list in createQuery and this sequence of binds.
        String displayShortsJson = userEntity.getDisplayShorts() == null ? null : GripGson.gson.toJson(userEntity.getDisplayShorts());
        if (displayShortsJson == null) {
            sqliteStatement.bindNull(36);
        } else {
            sqliteStatement.bindString(36, displayShortsJson);
        }
    }
}
