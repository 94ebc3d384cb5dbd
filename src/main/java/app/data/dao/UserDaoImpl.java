/*
 * Room-style implementation of UserDao over the in-memory database. Reads bind an id into a
 * one-row SELECT on UserEntity or ProfileView and hand it to RoomFlowables with a result callable,
 * returning a Flowable. Each single-statement write acquires a prepared statement from a holder
 * field and binds arguments by position: nulls become SQL NULL, user and seller-grade types become
 * converter codes, and objects become Gson JSON. The write then runs inside its own transaction
 * and returns the changed-row count. The upsert methods run the inherited UserDao logic inside a
 * transaction so that its work commits or rolls back as one unit.
 */
package app.data.dao;

import co.dalleno.common.type.UserType;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ConsumerProfileTuple;
import show.grip.data.database.entities.DisplayProductAttribute;
import show.grip.data.database.entities.DisplayShortsAttribute;
import show.grip.data.database.entities.LocationAttribute;
import show.grip.data.database.entities.PreviewContentAttribute;
import show.grip.data.database.entities.PreviewShortsAttribute;
import show.grip.data.database.entities.ProductCategoryAttribute;
import show.grip.data.database.entities.ProfileTuple;
import show.grip.data.database.views.ProfileView;
import show.grip.data.database.entities.RecentStoryAttribute;
import show.grip.data.database.entities.ReviewDetailUserTuple;
import show.grip.data.database.entities.SellerReviewAttribute;
import show.grip.data.database.entities.ServiceQualityAttribute;
import show.grip.data.database.entities.ServiceQualityInfoAttribute;
import show.grip.data.database.entities.ThemeAttribute;
import show.grip.data.database.entities.UserEntity;
import show.grip.data.database.entities.UserTuple;
import show.grip.domain.model.SellerGradeType;
import app.cache.convert.AttributeConverters;
import app.json.GripGson;
import app.user.model.UserProfileSummary;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDaoImpl extends UserDao {
    /**
     * Shared converter singleton used to map UserType and SellerGradeType to integer codes and to
     * turn the string list and location into text for binding.
     */
    public final AttributeConverters converters;
    /**
     * Every read and write here goes through this database, and each write opens and closes its
     * own transaction on it.
     */
    public final RoomDatabase database;
    /**
     * Used only by insertUser, which wraps the insert in a transaction.
     */
    public final UserEntityInsertAdapter __insertAdapterOfUserEntity;
    /**
     * Backs updateUserFull. Like the other holders the update methods use, it is acquired before
     * binding and released in that method's finally block, even when the update throws.
     */
    public final UserEntityUpdateStatement __updateAdapterOfUserEntityAsUpdateUserEntity;
    /**
     * Backs updatePartialUser.
     */
    public final UserProfileUpdateStatement __updateAdapterOfUserProfileTupleAsUpdateUserProfileTuple;
    /**
     * Backs updateUserProfile.
     */
    public final UserProfileSimpleUpdateStatement __updateAdapterOfStoryViewerAsUpdateSellerProfileTuple;
    /**
     * Backs updateUserBasic.
     */
    public final MultiDeleteStatement __updateAdapterOfSellerReviewDetailUserAsUpdateUserProfileView;
    /**
     * Backs updateProfileFull.
     */
    public final EntityWriteStatement __updateAdapterOfUserSummaryAsUpdateUserDetail;
    /**
     * Backs updateConsumerProfile.
     */
    public final ReplyOrUserUpdateQuery updateMemberCodeStatement;
    /**
     * Backs updateUserCount.
     */
    public final EntityUpdateQuery updateUserIdentityStatement;
    public final MixedUpdateStatement sellerPolicyStatement;

    /**
     * All holders are created once here against the same database, so later calls only acquire and
     * release them; the insert adapter is also given this dao.
     */
    public UserDaoImpl(InMemoryDatabase database) {
        AttributeConverters converters = AttributeConverters.INSTANCE;
        this.converters = converters;
        this.database = database;
        this.__insertAdapterOfUserEntity = new UserEntityInsertAdapter(this, database);
        this.__updateAdapterOfUserEntityAsUpdateUserEntity = new UserEntityUpdateStatement(database, 0);
        this.__updateAdapterOfUserProfileTupleAsUpdateUserProfileTuple = new UserProfileUpdateStatement(database, 0);
        this.__updateAdapterOfStoryViewerAsUpdateSellerProfileTuple = new UserProfileSimpleUpdateStatement(database, 0);
        this.__updateAdapterOfSellerReviewDetailUserAsUpdateUserProfileView = new MultiDeleteStatement(database, 1);
        this.__updateAdapterOfUserSummaryAsUpdateUserDetail = new EntityWriteStatement(database, 1);
        // instance is not kept
        new UpdateUserAndStoryQuery(database, 0);
        this.updateMemberCodeStatement = new ReplyOrUserUpdateQuery(database, 1);
        this.updateUserIdentityStatement = new EntityUpdateQuery(database, 2);
        this.sellerPolicyStatement = new MixedUpdateStatement(database, 1);
    }

    @Override
    public Flowable<UserEntity> observeUserById(String userId) {
        // A null id binds SQL NULL, and userId = NULL matches no row in SQL, so a null id yields
        // no user. LIMIT 1 caps the result at one row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserEntity WHERE userId = ? LIMIT 1", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // Nothing is queried here. The bound statement goes with this dao into
        // QueryResultCallable, which is handed to RoomFlowables with the database and the
        // UserEntity table name, so the query work happens inside the returned Flowable.
        return RoomFlowables.createFlowable(this.database, false, new String[]{"UserEntity"}, new QueryResultCallable(2, this, _statement));
    }

    @Override
    public Flowable<ProfileView> observeProfileById(String userId) {
        // Same shape as observeUserById, but it reads the ProfileView view and uses
        // UserProfileQuery as the callable; a null id again matches nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ProfileView WHERE userId = ? LIMIT 1", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        return RoomFlowables.createFlowable(this.database, false, new String[]{"ProfileView"}, new UserProfileQuery(this, _statement));
    }

    @Override
    public int updateUserBasic(String profileId, String name, String imageUrl, UserType profileType, String layout) {
        // Throws if called inside a suspending Room transaction, so this blocking update must run
        // outside one; the other update methods check the same way.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__updateAdapterOfSellerReviewDetailUserAsUpdateUserProfileView.acquire();
        if (name == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, name);
        }
        if (imageUrl == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, imageUrl);
        }
        // A null result from userTypeToCode binds NULL at placeholder 3 rather than a number.
        Integer _tmp = this.converters.userTypeToCode(profileType);
        if (_tmp == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindLong(3, _tmp.intValue());
        }
        if (layout == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, layout);
        }
        // profileId fills the last placeholder, 5, after the four values, so the binding order
        // follows the statement's placeholders, not the Java parameter order.
        if (profileId == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, profileId);
        }
        // setTransactionSuccessful is reached only if executeUpdateDelete returns, so an exception
        // ends the transaction without committing. The returned value is the number of rows the
        // statement changed.
        this.database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs first and release second, so the statement goes back to its
            // holder whether the update committed or threw.
            this.database.endTransaction();
            this.__updateAdapterOfSellerReviewDetailUserAsUpdateUserProfileView.release(_stmt);
        }
    }

    @Override
    public int updateUserFull(String profileId, String name, String imageUrl, UserType profileType, String layout, boolean isOnline, boolean isVerified, boolean isLeader, SellerGradeType badge) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__updateAdapterOfUserEntityAsUpdateUserEntity.acquire();
        if (name == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, name);
        }
        if (imageUrl == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, imageUrl);
        }
        Integer _tmp = this.converters.userTypeToCode(profileType);
        if (_tmp == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindLong(3, _tmp.intValue());
        }
        if (layout == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, layout);
        }
        // Booleans become 1 or 0 at placeholders 5 to 7; for example, isOnline true, isVerified
        // false and isLeader true bind 1, 0, 1.
        _stmt.bindLong(5, isOnline ? 1L : 0L);
        _stmt.bindLong(6, isVerified ? 1L : 0L);
        _stmt.bindLong(7, isLeader ? 1L : 0L);
        // badge is coded through sellerGradeTypeToCode, and a null code binds NULL at 8; profileId
        // again comes last, at 9.
        Integer _tmp_1 = this.converters.sellerGradeTypeToCode(badge);
        if (_tmp_1 == null) {
            _stmt.bindNull(8);
        } else {
            _stmt.bindLong(8, _tmp_1.intValue());
        }
        if (profileId == null) {
            _stmt.bindNull(9);
        } else {
            _stmt.bindString(9, profileId);
        }
        // Same commit-or-roll-back and release handling as updateUserBasic.
        this.database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.__updateAdapterOfUserEntityAsUpdateUserEntity.release(_stmt);
        }
    }

    @Override
    public int updateUserProfile(String profileId, String profileName, String profileDesc, String profileUrl) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__updateAdapterOfStoryViewerAsUpdateSellerProfileTuple.acquire();
        if (profileName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, profileName);
        }
        if (profileDesc == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, profileDesc);
        }
        if (profileUrl == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, profileUrl);
        }
        // Three text values take placeholders 1 to 3 and profileId the fourth; any null argument,
        // a null profileId included, binds SQL NULL.
        if (profileId == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, profileId);
        }
        this.database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.__updateAdapterOfStoryViewerAsUpdateSellerProfileTuple.release(_stmt);
        }
    }

    @Override
    public int updateConsumerProfile(String userId, String type, String url, String phoneNumber, long gradient, String colors, String seenStatus) {
        this.database.assertNotSuspendingTransaction();
        // userId, the first parameter, is bound last, at 7, while type through seenStatus fill
        // placeholders 1 to 6.
        SupportSQLiteStatement _stmt = this.updateMemberCodeStatement.acquire();
        if (type == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, type);
        }
        if (url == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, url);
        }
        if (phoneNumber == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, phoneNumber);
        }
        // gradient is a primitive long, so it always binds a number and never NULL.
        _stmt.bindLong(4, gradient);
        if (colors == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, colors);
        }
        if (seenStatus == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindString(6, seenStatus);
        }
        if (userId == null) {
            _stmt.bindNull(7);
        } else {
            _stmt.bindString(7, userId);
        }
        this.database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateMemberCodeStatement.release(_stmt);
        }
    }

    @Override
    public int updateProfileFull(String profileId, String name, String imageUrl, String layout, String profileType, UserType profileName, boolean profileDesc, Long likeCount, Long postCount, Long followingCount, Long followerCount, Long viewCount, String profileUrl, Boolean badge, String isVerified, boolean phoneNumber, String isLeader, SellerGradeType bioColors, ThemeAttribute background, ServiceQualityAttribute isOnline, ServiceQualityInfoAttribute location, SellerReviewAttribute lastSeen, List<String> createdAt, List<DisplayProductAttribute> profileDisplayProducts, List<ProductCategoryAttribute> productCategories, List<PreviewContentAttribute> previewContent, LocationAttribute followings, boolean displayProducts, long favorites, RecentStoryAttribute recentContents, long created, List<PreviewShortsAttribute> previewItems, DisplayShortsAttribute sticker) {
        // Arguments are bound by position, not by name: profileName is coded as a user type at 5,
        // profileDesc is a flag at 6, and profileId is bound last, at 33.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__updateAdapterOfUserSummaryAsUpdateUserDetail.acquire();
        if (name == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, name);
        }
        if (imageUrl == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, imageUrl);
        }
        if (layout == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, layout);
        }
        if (profileType == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, profileType);
        }
        Integer _tmp = this.converters.userTypeToCode(profileName);
        if (_tmp == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindLong(5, _tmp.intValue());
        }
        _stmt.bindLong(6, profileDesc ? 1L : 0L);
        // likeCount, postCount, followingCount and followerCount are unboxed without a null check,
        // so a null in any of them throws NullPointerException before the transaction opens.
        // viewCount, at 11, is the only Long checked for null.
        _stmt.bindLong(7, likeCount.longValue());
        _stmt.bindLong(8, postCount.longValue());
        _stmt.bindLong(9, followingCount.longValue());
        _stmt.bindLong(10, followerCount.longValue());
        if (viewCount == null) {
            _stmt.bindNull(11);
        } else {
            _stmt.bindLong(11, viewCount.longValue());
        }
        if (profileUrl == null) {
            _stmt.bindNull(12);
        } else {
            _stmt.bindString(12, profileUrl);
        }
        // badge is unboxed the same way, so it must not be null; true binds 1 and false binds 0 at
        // 13.
        Integer _tmp_1 = Integer.valueOf(badge.booleanValue() ? 1 : 0);
        _stmt.bindLong(13, _tmp_1.intValue());
        if (isVerified == null) {
            _stmt.bindNull(14);
        } else {
            _stmt.bindString(14, isVerified);
        }
        if (isLeader == null) {
            _stmt.bindNull(15);
        } else {
            _stmt.bindString(15, isLeader);
        }
        _stmt.bindLong(16, phoneNumber ? 1L : 0L);
        Integer _tmp_2 = this.converters.sellerGradeTypeToCode(bioColors);
        if (_tmp_2 == null) {
            _stmt.bindNull(17);
        } else {
            _stmt.bindLong(17, _tmp_2.intValue());
        }
        // Object arguments are stored as Gson JSON text. A null argument skips serialization and
        // binds NULL; for example, a null background leaves placeholder 18 NULL.
        String _tmp_3 = background == null ? null : GripGson.gson.toJson(background);
        if (_tmp_3 == null) {
            _stmt.bindNull(18);
        } else {
            _stmt.bindString(18, _tmp_3);
        }
        String _tmp_4 = isOnline == null ? null : GripGson.gson.toJson(isOnline);
        if (_tmp_4 == null) {
            _stmt.bindNull(19);
        } else {
            _stmt.bindString(19, _tmp_4);
        }
        String _tmp_5 = location == null ? null : GripGson.gson.toJson(location);
        if (_tmp_5 == null) {
            _stmt.bindNull(20);
        } else {
            _stmt.bindString(20, _tmp_5);
        }
        String _tmp_6 = lastSeen == null ? null : GripGson.gson.toJson(lastSeen);
        if (_tmp_6 == null) {
            _stmt.bindNull(21);
        } else {
            _stmt.bindString(21, _tmp_6);
        }
        // createdAt goes through converters.serializeItems rather than Gson, and followings, at
        // 26, through locationToJson; a null result from either becomes NULL.
        String _tmp_7 = this.converters.serializeItems(createdAt);
        if (_tmp_7 == null) {
            _stmt.bindNull(22);
        } else {
            _stmt.bindString(22, _tmp_7);
        }
        String _tmp_8 = profileDisplayProducts == null ? null : GripGson.gson.toJson(profileDisplayProducts);
        if (_tmp_8 == null) {
            _stmt.bindNull(23);
        } else {
            _stmt.bindString(23, _tmp_8);
        }
        String _tmp_9 = productCategories == null ? null : GripGson.gson.toJson(productCategories);
        if (_tmp_9 == null) {
            _stmt.bindNull(24);
        } else {
            _stmt.bindString(24, _tmp_9);
        }
        String _tmp_10 = previewContent == null ? null : GripGson.gson.toJson(previewContent);
        if (_tmp_10 == null) {
            _stmt.bindNull(25);
        } else {
            _stmt.bindString(25, _tmp_10);
        }
        String _tmp_11 = this.converters.locationToJson(followings);
        if (_tmp_11 == null) {
            _stmt.bindNull(26);
        } else {
            _stmt.bindString(26, _tmp_11);
        }
        // displayProducts, favorites and created are primitives, so they bind as numbers at 27, 28
        // and 30 with no null case.
        _stmt.bindLong(27, displayProducts ? 1L : 0L);
        _stmt.bindLong(28, favorites);
        String _tmp_12 = recentContents == null ? null : GripGson.gson.toJson(recentContents);
        if (_tmp_12 == null) {
            _stmt.bindNull(29);
        } else {
            _stmt.bindString(29, _tmp_12);
        }
        _stmt.bindLong(30, created);
        String _tmp_13 = previewItems == null ? null : GripGson.gson.toJson(previewItems);
        if (_tmp_13 == null) {
            _stmt.bindNull(31);
        } else {
            _stmt.bindString(31, _tmp_13);
        }
        String _tmp_14 = sticker == null ? null : GripGson.gson.toJson(sticker);
        if (_tmp_14 == null) {
            _stmt.bindNull(32);
        } else {
            _stmt.bindString(32, _tmp_14);
        }
        // profileId is the 33rd and last value, after all 32 column values.
        if (profileId == null) {
            _stmt.bindNull(33);
        } else {
            _stmt.bindString(33, profileId);
        }
        this.database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.__updateAdapterOfUserSummaryAsUpdateUserDetail.release(_stmt);
        }
    }

    @Override
    public int updatePartialUser(String name, String imageUrl, String layout, String isLeader, boolean bioColors, boolean phoneNumber, boolean displayProducts, SellerGradeType profileUrl) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__updateAdapterOfUserProfileTupleAsUpdateUserProfileTuple.acquire();
        if (imageUrl == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, imageUrl);
        }
        if (layout == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, layout);
        }
        if (isLeader == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, isLeader);
        }
        _stmt.bindLong(4, bioColors ? 1L : 0L);
        _stmt.bindLong(5, phoneNumber ? 1L : 0L);
        _stmt.bindLong(6, displayProducts ? 1L : 0L);
        // profileUrl is a SellerGradeType and goes through sellerGradeTypeToCode; a null code
        // binds NULL at 7.
        Integer _tmp = this.converters.sellerGradeTypeToCode(profileUrl);
        if (_tmp == null) {
            _stmt.bindNull(7);
        } else {
            _stmt.bindLong(7, _tmp.intValue());
        }
        // name, the first parameter, is bound last, at 8, after imageUrl through profileUrl fill
        // placeholders 1 to 7.
        if (name == null) {
            _stmt.bindNull(8);
        } else {
            _stmt.bindString(8, name);
        }
        this.database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.__updateAdapterOfUserProfileTupleAsUpdateUserProfileTuple.release(_stmt);
        }
    }

    @Override
    public int updateUserCount(long profileId, String registrationDate) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateUserIdentityStatement.acquire();
        // Unlike the other updates, the long profileId is bound first, at 1, and registrationDate
        // second; a null date binds NULL.
        _stmt.bindLong(1, profileId);
        if (registrationDate == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, registrationDate);
        }
        this.database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateUserIdentityStatement.release(_stmt);
        }
    }

    @Override
    public Completable observeUserEntity(String profileId) {
        // Nothing runs until the Completable is subscribed; the callable does the database work at that
        // point.
        ClearFlagCallable callable = new ClearFlagCallable(this, profileId);
        return Completable.fromCallable(callable);
    }

    @Override
    public void insertUser(UserEntity entity) {
        this.database.assertNotSuspendingTransaction();
        // The insert and the commit share one transaction. If the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        this.database.beginTransaction();
        try {
            this.__insertAdapterOfUserEntity.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void upsertTuple(UserProfileSummary entity) {
        // Wraps the inherited UserDao logic in a transaction, so every write it makes commits
        // together or, if it throws, none does; the other upsert methods follow the same pattern.
        this.database.beginTransaction();
        try {
            super.upsertTuple(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void upsertConsumerProfile(ConsumerProfileTuple entity) {
        this.database.beginTransaction();
        try {
            super.upsertConsumerProfile(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void upsertProfile(ProfileTuple entity) {
        this.database.beginTransaction();
        try {
            super.upsertProfile(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void upsertReviewDetailUser(ReviewDetailUserTuple entity) {
        this.database.beginTransaction();
        try {
            super.upsertReviewDetailUser(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void upsertUserBasic(String profileId, String name, String imageUrl, String profileType, boolean bio, boolean profileName, boolean layout, SellerGradeType isVerified) {
        this.database.beginTransaction();
        try {
            // All eight arguments are passed through unchanged and in the same order.
            super.upsertUserBasic(profileId, name, imageUrl, profileType, bio, profileName, layout, isVerified);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void upsertUser(UserTuple entity) {
        this.database.beginTransaction();
        try {
            super.upsertUser(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
