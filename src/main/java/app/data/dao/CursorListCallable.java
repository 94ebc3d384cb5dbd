/*
 * Runs a pooled Room query and turns every cursor row into an entity list, with the kind fixed at
 * construction choosing both the DAO that owns the database and the row mapping. Kind 0 builds
 * user entry views from an entry list DAO, combining user, following and blocking columns; any
 * other kind builds live coupons from a live coupon DAO. The cursor is closed on every exit from
 * call, but the query stays bound and is released only from finalize, so call can run again with
 * the same arguments.
 */
package app.data.dao;

import android.database.Cursor;

import app.cache.convert.AttributeConverters;

import co.dalleno.common.type.UserType;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.BlockingEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.FollowingEntity;
import show.grip.data.database.entities.LiveCouponEntity;
import show.grip.data.database.entities.UserEntryEntity;
import show.grip.data.database.views.UserEntryView;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class CursorListCallable implements Callable {
    /**
     * Selects the mapping in call: 0 means entry-list views and every other value means live
     * coupons.
     */
    public final int kind;
    /**
     * Owning DAO, cast in call to the class that matches kind; a mismatched pair fails there with
     * ClassCastException.
     */
    public final Object source;
    /**
     * Already-bound query; this object keeps it until finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    public CursorListCallable(Object obj, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.source = obj;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        final RoomSQLiteQuery roomSQLiteQuery = this.statement;
        switch (i) {
            case 0:
                EntryListDaoImpl entryListDao = (EntryListDaoImpl) this.source;
                RoomDatabase database = entryListDao.database;
                AttributeConverters converters = entryListDao.converters;
                // Columns are looked up by name, so the mapping does not depend on the column
                // order the query returns.
                Cursor entryCursor = DBUtil.query(database, roomSQLiteQuery, false);
                try {
                    int entryListIdIndex = CursorUtil.getColumnIndex(entryCursor, "entryListId");
                    int entryIdIndex = CursorUtil.getColumnIndex(entryCursor, "entryId");
                    int userEntryEntryIdIndex = CursorUtil.getColumnIndex(entryCursor, "userEntryEntryId");
                    int userIdIndex = CursorUtil.getColumnIndex(entryCursor, "userId");
                    int userTagIndex = CursorUtil.getColumnIndex(entryCursor, "userTag");
                    int userNameIndex = CursorUtil.getColumnIndex(entryCursor, "userName");
                    int profileUrlIndex = CursorUtil.getColumnIndex(entryCursor, "profileUrl");
                    int liveIndex = CursorUtil.getColumnIndex(entryCursor, "live");
                    int newMarkIndex = CursorUtil.getColumnIndex(entryCursor, "newMark");
                    int userTypeIndex = CursorUtil.getColumnIndex(entryCursor, "userType");
                    int monthlySellerIndex = CursorUtil.getColumnIndex(entryCursor, "monthlySeller");
                    int categoryNameIndex = CursorUtil.getColumnIndex(entryCursor, "categoryName");
                    int sellerGradeTypeIndex = CursorUtil.getColumnIndex(entryCursor, "sellerGradeType");
                    int followingUserIdIndex = CursorUtil.getColumnIndex(entryCursor, "followingUserId");
                    int livePushIndex = CursorUtil.getColumnIndex(entryCursor, "livePush");
                    int blockingUserIdIndex = CursorUtil.getColumnIndex(entryCursor, "blockingUserId");
                    // Sized to the row count so the list does not need to grow while rows are
                    // added.
                    ArrayList entries = new ArrayList(entryCursor.getCount());
                    while (entryCursor.moveToNext()) {
                        long entryListId = entryCursor.getLong(entryListIdIndex);
                        // Each row gets its own Entry built from entryListId, with entryId set
                        // afterwards.
                        Entry entry = new Entry(entryListId);
                        entry.setEntryId(entryCursor.getLong(entryIdIndex));
                        long userEntryEntryId = entryCursor.getLong(userEntryEntryIdIndex);
                        String userId = entryCursor.isNull(userIdIndex) ? null : entryCursor.getString(userIdIndex);
                        String userTag = entryCursor.isNull(userTagIndex) ? null : entryCursor.getString(userTagIndex);
                        String userName = entryCursor.isNull(userNameIndex) ? null : entryCursor.getString(userNameIndex);
                        String profileUrl = entryCursor.isNull(profileUrlIndex) ? null : entryCursor.getString(profileUrlIndex);
                        // Integer flags map 0 to false and any other value to true, so a stored 2
                        // also reads as true.
                        boolean live = entryCursor.getInt(liveIndex) != 0;
                        boolean newMark = entryCursor.getInt(newMarkIndex) != 0;
                        Integer userTypeValue = entryCursor.isNull(userTypeIndex) ? null : Integer.valueOf(entryCursor.getInt(userTypeIndex));
                        // Calling getClass throws NullPointerException if the converters field is
                        // null, before the static conversion runs.
                        converters.getClass();
                        UserType userType = AttributeConverters.toUserType(userTypeValue);
                        // If the converter returns null for the stored value, the whole read
                        // aborts with the exception below, and the finally block still closes the
                        // cursor.
                        if (userType != null) {
                            boolean monthlySeller = entryCursor.getInt(monthlySellerIndex) != 0;
                            String categoryName = entryCursor.isNull(categoryNameIndex) ? null : entryCursor.getString(categoryNameIndex);
                            Integer sellerGradeValue = entryCursor.isNull(sellerGradeTypeIndex) ? null : Integer.valueOf(entryCursor.getInt(sellerGradeTypeIndex));
                            UserEntryEntity userEntryEntity = new UserEntryEntity(userEntryEntryId, userId, userTag, userName, profileUrl, live, newMark, userType, monthlySeller, categoryName, AttributeConverters.toSellerGradeType(sellerGradeValue));
                            FollowingEntity followingEntity;
                            // The following side is null only when both of its columns are null; a
                            // row with just one of them set still produces an entity.
                            if (entryCursor.isNull(followingUserIdIndex) && entryCursor.isNull(livePushIndex)) {
                                followingEntity = null;
                            } else {
                                String followingUserId = entryCursor.isNull(followingUserIdIndex) ? null : entryCursor.getString(followingUserIdIndex);
                                boolean livePush = entryCursor.getInt(livePushIndex) != 0;
                                followingEntity = new FollowingEntity(followingUserId, livePush);
                            }
                            String blockingUserId;
                            if (entryCursor.isNull(blockingUserIdIndex)) {
                                blockingUserId = null;
                            } else {
                                blockingUserId = entryCursor.getString(blockingUserIdIndex);
                            }
                            // A blocking entity is created only for a non-null blockingUserId, so
                            // rows without one carry null in that slot.
                            entries.add(new UserEntryView(entry, userEntryEntity, followingEntity, blockingUserId != null ? new BlockingEntity(blockingUserId) : null));
                        } else {
                            throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
                        }
                    }
                    return entries;
                } finally {
                    // Closing in finally keeps the cursor from leaking when the user type check or
                    // a getter throws.
                    entryCursor.close();
                }
            // Every kind other than 0 lands here, negative values included.
            default:
                final LiveCouponDaoImpl liveCouponDaoImpl = (LiveCouponDaoImpl) this.source;
                Cursor couponCursor = DBUtil.query(liveCouponDaoImpl.__db, roomSQLiteQuery, false);
                try {
                    int couponIdIndex = CursorUtil.getColumnIndex(couponCursor, "couponId");
                    int liveIdIndex = CursorUtil.getColumnIndex(couponCursor, "liveId");
                    int ownerIndex = CursorUtil.getColumnIndex(couponCursor, "owner");
                    int priceIndex = CursorUtil.getColumnIndex(couponCursor, "price");
                    int baseDurationIndex = CursorUtil.getColumnIndex(couponCursor, "baseDuration");
                    int remainDurationIndex = CursorUtil.getColumnIndex(couponCursor, "remainDuration");
                    int durationIndex = CursorUtil.getColumnIndex(couponCursor, "duration");
                    int titleIndex = CursorUtil.getColumnIndex(couponCursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndex(couponCursor, "description");
                    int requirementsIndex = CursorUtil.getColumnIndex(couponCursor, "requirements");
                    int conditionIndex = CursorUtil.getColumnIndex(couponCursor, "condition");
                    int imageUrlBgIndex = CursorUtil.getColumnIndex(couponCursor, "imageUrlBg");
                    int imageUrlIconIndex = CursorUtil.getColumnIndex(couponCursor, "imageUrlIcon");
                    int showFirstTutorialIndex = CursorUtil.getColumnIndex(couponCursor, "showFirstTutorial");
                    // Sized to the row count, as in the entry branch.
                    ArrayList coupons = new ArrayList(couponCursor.getCount());
                    while (couponCursor.moveToNext()) {
                        String couponId = couponCursor.isNull(couponIdIndex) ? null : couponCursor.getString(couponIdIndex);
                        String liveId = couponCursor.isNull(liveIdIndex) ? null : couponCursor.getString(liveIdIndex);
                        String owner = couponCursor.isNull(ownerIndex) ? null : couponCursor.getString(ownerIndex);
                        String price = couponCursor.isNull(priceIndex) ? null : couponCursor.getString(priceIndex);
                        // The three duration columns are read as raw longs, with no null check and
                        // no unit conversion.
                        long baseDuration = couponCursor.getLong(baseDurationIndex);
                        long remainDuration = couponCursor.getLong(remainDurationIndex);
                        long duration = couponCursor.getLong(durationIndex);
                        String title = couponCursor.isNull(titleIndex) ? null : couponCursor.getString(titleIndex);
                        String description = couponCursor.isNull(descriptionIndex) ? null : couponCursor.getString(descriptionIndex);
                        String requirements = couponCursor.isNull(requirementsIndex) ? null : couponCursor.getString(requirementsIndex);
                        String condition = couponCursor.isNull(conditionIndex) ? null : couponCursor.getString(conditionIndex);
                        String imageUrlBg = couponCursor.isNull(imageUrlBgIndex) ? null : couponCursor.getString(imageUrlBgIndex);
                        String imageUrlIcon = couponCursor.isNull(imageUrlIconIndex) ? null : couponCursor.getString(imageUrlIconIndex);
                        // Stored as an integer; any nonzero value becomes true.
                        boolean showFirstTutorial = couponCursor.getInt(showFirstTutorialIndex) != 0;
                        // Arguments follow the order of the column lookups above; swapping two of
                        // the String arguments would still compile but would silently mix up
                        // fields.
                        coupons.add(new LiveCouponEntity(couponId, liveId, owner, price, baseDuration, remainDuration, duration, title, description, requirements, condition, imageUrlBg, imageUrlIcon, showFirstTutorial));
                    }
                    return coupons;
                } finally {
                    couponCursor.close();
                }
        }
    }

    /**
     * Returns the pooled query to Room when the callable is collected; both branches do the same
     * thing, so the release does not depend on kind.
     */
    @Override
    public final void finalize() {
        int i = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        switch (i) {
            case 0:
                roomSQLiteQuery.release();
                return;
            default:
                roomSQLiteQuery.release();
                return;
        }
    }
}
