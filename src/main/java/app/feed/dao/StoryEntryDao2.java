/*
 * Reads and writes story entries through Room. Both queries select from StoryEntryView and turn
 * each row into a StoryEntryView made of an Entry, a StoryEntryEntity with an optional
 * ReservationEntryEntity, a UserEntryEntity and an optional ProductEntryEntity, decoding list
 * columns through the shared ListConverter. loadStoryEntries filters by userId and runs once per
 * call, while observeStoryEntries filters by storyId and returns a Flow that re-queries when the
 * underlying tables change. Writes go through an upsertion adapter inside a transaction, and
 * loadStoryPage passes its arguments to a separate callable run in a transaction.
 */
package app.feed.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.data.dao.StoreEntryInsertAdapter;

import co.dalleno.feed.data.source.local.database.FeedDatabase;
import co.dalleno.feed.data.source.local.model.entity.Entry;
import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.ReservationEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.StoryEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity;
import co.dalleno.feed.data.source.local.model.view.StoryEntryView;

import comment.dao.CommentEntryMultiStatement;

import converter.ListConverter;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoryEntryDao2 implements StoryEntryDao {
    /**
     * One converter instance serves every row of both mappers. Its stringToList turns the stored
     * images, productIdList and tags text back into a List<String>.
     */
    public final ListConverter converters = new ListConverter();
    /**
     * Kept as the plain RoomDatabase so one handle serves the queries, the CoroutinesRoom calls
     * and the manual transaction in insertStoryEntry.
     */
    public final RoomDatabase database;
    /**
     * Pairs an insert adapter with an update adapter. upsert tries the insert first; if the insert
     * fails on a uniqueness constraint, it runs the update for the same entity instead.
     */
    public final androidx.room.EntityUpsertionAdapter<StoryEntryEntity> storyEntryInsertionAdapter;
    public final CommentEntryMultiStatement clearStatement;

    public StoryEntryDao2(final FeedDatabase __db) {
        this.database = __db;

        this.clearStatement = new CommentEntryMultiStatement(__db, 1);
        // Both adapters receive this DAO and the database. The insert adapter is cast to the raw
        // EntityInsertionAdapter type so that it fits the upsertion adapter's constructor.
        this.storyEntryInsertionAdapter = new androidx.room.EntityUpsertionAdapter<>(
                (androidx.room.EntityInsertionAdapter) new StoreEntryInsertAdapter(this, __db, 1),
                new StoryEntryUpdateAdapter(this, __db));
    }


    @Override
    public final Object loadStoryEntries(final String userId, final Continuation<? super List<StoryEntryView>> $completion) {
        // The query has one argument slot and comes from Room's shared pool. It must therefore be
        // released after the read, which the callable's finally block does.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM StoryEntryView WHERE userId =?", 1);
        // A null userId binds SQL NULL. Because userId = NULL is never true in SQL, the result is
        // then an empty list rather than an error.
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }

        final CancellationSignal cancellationSignal = new CancellationSignal();
        final Callable<List<StoryEntryView>> callable = new Callable<List<StoryEntryView>>() {
            @Override
            public List<StoryEntryView> call() throws Exception {
                // maybeCopy is false, so rows are read straight from the live cursor instead of
                // from a copied in-memory cursor.
                final Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false);
                try {
                    // Column positions are looked up once by name, before the row loop.
                    // getColumnIndexOrThrow fails the whole read if StoryEntryView lacks any of
                    // these columns, so a renamed view column must be renamed here too.
                    final int entryListIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
                    final int entryFeedIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entryFeedId");
                    final int entryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
                    // storyEntryEntryId, userEntryEntryId and productEntryEntryId are separate
                    // columns, so each embedded entity keeps its own key even though all of them
                    // come from one row.
                    final int storyEntryEntryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "storyEntryEntryId");
                    final int storyIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
                    final int imagesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "images");
                    final int productIdListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "productIdList");
                    final int likeCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
                    final int commentCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
                    final int isLikeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isLike");
                    final int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int publishTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "publishType");
                    final int isAllowCommentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAllowComment");
                    final int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int tagsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    // The seven columns from reservationId to formattedScheduledDay feed the
                    // optional reservation. The six columns from productEntryEntryId to
                    // discountRate feed the optional product.
                    final int reservationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reservationId");
                    final int hasContentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hasContent");
                    final int contentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
                    final int contentTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                    final int scheduledAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "scheduledAt");
                    final int formattedScheduledTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "formattedScheduledTime");
                    final int formattedScheduledDayIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "formattedScheduledDay");
                    final int userEntryEntryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userEntryEntryId");
                    final int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int userTagIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userTag");
                    final int userNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    final int profileUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
                    final int isLiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isLive");
                    final int isNewbieIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isNewbie");
                    final int followerCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followerCount");
                    final int isMonthlySellerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isMonthlySeller");
                    final int categoryNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
                    final int sellerGradeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sellerGrade");
                    final int introduceTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "introduceText");
                    final int isFollowedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isFollowed");
                    final int productEntryEntryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "productEntryEntryId");
                    final int productIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    final int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int imageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    final int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    final int discountRateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "discountRate");
                    // The list is sized to the row count up front. With no matching rows the
                    // caller gets an empty list, never null.
                    final List<StoryEntryView> _result = new ArrayList<StoryEntryView>(cursor.getCount());
                    // The query has no ORDER BY, so rows arrive in whatever order SQLite returns
                    // them.
                    while (cursor.moveToNext()) {
                        final Entry _tmpEntry;
                        final long _tmpEntryListId;
                        _tmpEntryListId = cursor.getLong(entryListIdIndex);
                        final String _tmpEntryFeedId;
                        if (cursor.isNull(entryFeedIdIndex)) {
                            _tmpEntryFeedId = null;
                        } else {
                            _tmpEntryFeedId = cursor.getString(entryFeedIdIndex);
                        }
                        // Entry is built from its list id and feed id only. Its own entryId is set
                        // afterwards because the constructor takes just those two values.
                        _tmpEntry = new Entry(_tmpEntryListId, _tmpEntryFeedId);
                        final long _tmpEntryId;
                        _tmpEntryId = cursor.getLong(entryIdIndex);
                        _tmpEntry.setEntryId(_tmpEntryId);
                        final StoryEntryEntity _tmpStoryEntryEntity;
                        final long _tmpStoryEntryEntryId;
                        _tmpStoryEntryEntryId = cursor.getLong(storyEntryEntryIdIndex);
                        final String _tmpStoryId;
                        // String columns are checked with isNull first, so a NULL column reaches
                        // the entity as null.
                        if (cursor.isNull(storyIdIndex)) {
                            _tmpStoryId = null;
                        } else {
                            _tmpStoryId = cursor.getString(storyIdIndex);
                        }
                        final List<String> _tmpImages;
                        final String _tmp;
                        if (cursor.isNull(imagesIndex)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(imagesIndex);
                        }
                        // The nullable column text goes to the converter. If the converter yields
                        // null, the IllegalStateException below aborts the whole read, and the
                        // finally block still closes the cursor and releases the query.
                        _tmpImages = converters.stringToList(_tmp);
                        if (_tmpImages == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        final List<String> _tmpProductIdList;
                        final String _tmp_1;
                        if (cursor.isNull(productIdListIndex)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = cursor.getString(productIdListIndex);
                        }
                        _tmpProductIdList = converters.stringToList(_tmp_1);
                        if (_tmpProductIdList == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        final int _tmpLikeCount;
                        // The counts are non-null ints, so a NULL in likeCount or commentCount
                        // reads as 0 from a SQLite cursor.
                        _tmpLikeCount = cursor.getInt(likeCountIndex);
                        final int _tmpCommentCount;
                        _tmpCommentCount = cursor.getInt(commentCountIndex);
                        final boolean _tmpIsLike;
                        final int _tmp_2;
                        _tmp_2 = cursor.getInt(isLikeIndex);
                        // Booleans are stored as integers and any non-zero value means true. So 1,
                        // and also 2, read as true, while 0 reads as false.
                        _tmpIsLike = _tmp_2 != 0;
                        final String _tmpDescription;
                        if (cursor.isNull(descriptionIndex)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = cursor.getString(descriptionIndex);
                        }
                        final String _tmpPublishType;
                        if (cursor.isNull(publishTypeIndex)) {
                            _tmpPublishType = null;
                        } else {
                            _tmpPublishType = cursor.getString(publishTypeIndex);
                        }
                        final boolean _tmpIsAllowComment;
                        final int _tmp_3;
                        _tmp_3 = cursor.getInt(isAllowCommentIndex);
                        _tmpIsAllowComment = _tmp_3 != 0;
                        final long _tmpCreatedAt;
                        // createdAt is read as a long with no null check, so a NULL becomes 0.
                        _tmpCreatedAt = cursor.getLong(createdAtIndex);
                        final List<String> _tmpTags;
                        final String _tmp_4;
                        if (cursor.isNull(tagsIndex)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = cursor.getString(tagsIndex);
                        }
                        _tmpTags = converters.stringToList(_tmp_4);
                        if (_tmpTags == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        final ReservationEntryEntity _tmpReservation;
                        // The reservation is null only when all seven of its columns are NULL. A
                        // single non-null column, for example just reservationId, is enough to
                        // build a ReservationEntryEntity with the remaining fields read as null,
                        // false or 0.
                        if (cursor.isNull(reservationIdIndex) && cursor.isNull(hasContentIndex)
                                && cursor.isNull(contentIdIndex) && cursor.isNull(contentTypeIndex)
                                && cursor.isNull(scheduledAtIndex) && cursor.isNull(formattedScheduledTimeIndex)
                                && cursor.isNull(formattedScheduledDayIndex)) {
                            _tmpReservation = null;
                        } else {
                            final String _tmpReservationId;
                            if (cursor.isNull(reservationIdIndex)) {
                                _tmpReservationId = null;
                            } else {
                                _tmpReservationId = cursor.getString(reservationIdIndex);
                            }
                            final boolean _tmpHasContent;
                            final int _tmp_5;
                            // In this branch hasContent and scheduledAt are read without a null
                            // check, so a NULL in either becomes false or 0 respectively.
                            _tmp_5 = cursor.getInt(hasContentIndex);
                            _tmpHasContent = _tmp_5 != 0;
                            final String _tmpContentId;
                            if (cursor.isNull(contentIdIndex)) {
                                _tmpContentId = null;
                            } else {
                                _tmpContentId = cursor.getString(contentIdIndex);
                            }
                            final String _tmpContentType;
                            if (cursor.isNull(contentTypeIndex)) {
                                _tmpContentType = null;
                            } else {
                                _tmpContentType = cursor.getString(contentTypeIndex);
                            }
                            final long _tmpScheduledAt;
                            _tmpScheduledAt = cursor.getLong(scheduledAtIndex);
                            final String _tmpFormattedScheduledTime;
                            if (cursor.isNull(formattedScheduledTimeIndex)) {
                                _tmpFormattedScheduledTime = null;
                            } else {
                                _tmpFormattedScheduledTime = cursor.getString(formattedScheduledTimeIndex);
                            }
                            final String _tmpFormattedScheduledDay;
                            if (cursor.isNull(formattedScheduledDayIndex)) {
                                _tmpFormattedScheduledDay = null;
                            } else {
                                _tmpFormattedScheduledDay = cursor.getString(formattedScheduledDayIndex);
                            }
                            // The reservation's fields are passed by position, so this argument
                            // order must follow ReservationEntryEntity's constructor.
                            _tmpReservation = new ReservationEntryEntity(_tmpReservationId, _tmpHasContent, _tmpContentId, _tmpContentType, _tmpScheduledAt, _tmpFormattedScheduledTime, _tmpFormattedScheduledDay);
                        }
                        // The three lists were checked non-null above, while reservation may be
                        // null. The story's own id comes from storyEntryEntryId, not from the
                        // Entry read earlier.
                        _tmpStoryEntryEntity = new StoryEntryEntity(_tmpStoryEntryEntryId, _tmpStoryId, _tmpImages, _tmpProductIdList, _tmpLikeCount, _tmpCommentCount, _tmpIsLike, _tmpDescription, _tmpPublishType, _tmpIsAllowComment, _tmpCreatedAt, _tmpTags, _tmpReservation);
                        final UserEntryEntity _tmpUserEntity;
                        final long _tmpUserEntryEntryId;
                        _tmpUserEntryEntryId = cursor.getLong(userEntryEntryIdIndex);
                        final String _tmpUserId;
                        if (cursor.isNull(userIdIndex)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = cursor.getString(userIdIndex);
                        }
                        final String _tmpUserTag;
                        if (cursor.isNull(userTagIndex)) {
                            _tmpUserTag = null;
                        } else {
                            _tmpUserTag = cursor.getString(userTagIndex);
                        }
                        final String _tmpUserName;
                        if (cursor.isNull(userNameIndex)) {
                            _tmpUserName = null;
                        } else {
                            _tmpUserName = cursor.getString(userNameIndex);
                        }
                        final String _tmpProfileUrl;
                        if (cursor.isNull(profileUrlIndex)) {
                            _tmpProfileUrl = null;
                        } else {
                            _tmpProfileUrl = cursor.getString(profileUrlIndex);
                        }
                        final boolean _tmpIsLive;
                        final int _tmp_6;
                        _tmp_6 = cursor.getInt(isLiveIndex);
                        _tmpIsLive = _tmp_6 != 0;
                        final boolean _tmpIsNewbie;
                        final int _tmp_7;
                        _tmp_7 = cursor.getInt(isNewbieIndex);
                        _tmpIsNewbie = _tmp_7 != 0;
                        final int _tmpFollowerCount;
                        _tmpFollowerCount = cursor.getInt(followerCountIndex);
                        final boolean _tmpIsMonthlySeller;
                        final int _tmp_8;
                        _tmp_8 = cursor.getInt(isMonthlySellerIndex);
                        _tmpIsMonthlySeller = _tmp_8 != 0;
                        final String _tmpCategoryName;
                        if (cursor.isNull(categoryNameIndex)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = cursor.getString(categoryNameIndex);
                        }
                        // sellerGrade is a nullable Integer, so a NULL stays null here instead of
                        // becoming 0 the way followerCount does.
                        final Integer _tmpSellerGrade;
                        if (cursor.isNull(sellerGradeIndex)) {
                            _tmpSellerGrade = null;
                        } else {
                            _tmpSellerGrade = cursor.getInt(sellerGradeIndex);
                        }
                        final String _tmpIntroduceText;
                        if (cursor.isNull(introduceTextIndex)) {
                            _tmpIntroduceText = null;
                        } else {
                            _tmpIntroduceText = cursor.getString(introduceTextIndex);
                        }
                        final boolean _tmpIsFollowed;
                        final int _tmp_9;
                        _tmp_9 = cursor.getInt(isFollowedIndex);
                        _tmpIsFollowed = _tmp_9 != 0;
                        // The user part is built on every row, even when every user column is
                        // NULL, unlike the reservation and product parts, which can be null.
                        _tmpUserEntity = new UserEntryEntity(_tmpUserEntryEntryId, _tmpUserId, _tmpUserTag, _tmpUserName, _tmpProfileUrl, _tmpIsLive, _tmpIsNewbie, _tmpFollowerCount, _tmpIsMonthlySeller, _tmpCategoryName, _tmpSellerGrade, _tmpIntroduceText, _tmpIsFollowed);
                        final ProductEntryEntity _tmpProduct;
                        // The product becomes null only when all six product columns are NULL,
                        // following the same all-null rule as the reservation.
                        if (cursor.isNull(productEntryEntryIdIndex) && cursor.isNull(productIdIndex)
                                && cursor.isNull(nameIndex) && cursor.isNull(imageUrlIndex)
                                && cursor.isNull(priceIndex) && cursor.isNull(discountRateIndex)) {
                            _tmpProduct = null;
                        } else {
                            final long _tmpProductEntryEntryId;
                            // This value is read without a null check, so a row with product data
                            // but a NULL productEntryEntryId yields an entity with id 0.
                            _tmpProductEntryEntryId = cursor.getLong(productEntryEntryIdIndex);
                            final String _tmpProductId;
                            if (cursor.isNull(productIdIndex)) {
                                _tmpProductId = null;
                            } else {
                                _tmpProductId = cursor.getString(productIdIndex);
                            }
                            final String _tmpName;
                            if (cursor.isNull(nameIndex)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(nameIndex);
                            }
                            final String _tmpImageUrl;
                            if (cursor.isNull(imageUrlIndex)) {
                                _tmpImageUrl = null;
                            } else {
                                _tmpImageUrl = cursor.getString(imageUrlIndex);
                            }
                            final String _tmpPrice;
                            if (cursor.isNull(priceIndex)) {
                                _tmpPrice = null;
                            } else {
                                _tmpPrice = cursor.getString(priceIndex);
                            }
                            final String _tmpDiscountRate;
                            if (cursor.isNull(discountRateIndex)) {
                                _tmpDiscountRate = null;
                            } else {
                                _tmpDiscountRate = cursor.getString(discountRateIndex);
                            }
                            _tmpProduct = new ProductEntryEntity(_tmpProductEntryEntryId, _tmpProductId, _tmpName, _tmpImageUrl, _tmpPrice, _tmpDiscountRate);
                        }
                        // Each cursor row yields exactly one StoryEntryView; rows are not grouped
                        // or deduplicated.
                        _result.add(new StoryEntryView(_tmpEntry, _tmpStoryEntryEntity, _tmpUserEntity, _tmpProduct));
                    }
                    return _result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        };
        // inTransaction is false, so the read runs outside an explicit transaction. The
        // cancellation signal is handed to execute along with the callable.
        return androidx.room.CoroutinesRoom.execute(database, false, cancellationSignal, callable, $completion);
    }

    @Override
    public final Flow observeStoryEntries(final String storyId) {
        // The argument is bound once, before the Flow exists, so every re-run of the callable
        // reuses this same statement and value.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM StoryEntryView WHERE storyId =?", 1);
        if (storyId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, storyId);
        }
        // The Flow observes StoryEntryView by name. Room's invalidation tracker maps a view name
        // to the tables the view reads, so writes to those tables cause a new emission.
        return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"StoryEntryView"}, new Callable<List<StoryEntryView>>() {
            @Override
            public List<StoryEntryView> call() throws Exception {
                // The mapping below mirrors loadStoryEntries column for column. Any change to
                // StoryEntryView's columns or to an entity constructor must be made in both
                // bodies.
                final Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false);
                try {
                    final int entryListIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
                    final int entryFeedIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entryFeedId");
                    final int entryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
                    final int storyEntryEntryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "storyEntryEntryId");
                    final int storyIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
                    final int imagesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "images");
                    final int productIdListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "productIdList");
                    final int likeCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
                    final int commentCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
                    final int isLikeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isLike");
                    final int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int publishTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "publishType");
                    final int isAllowCommentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAllowComment");
                    final int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int tagsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    final int reservationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reservationId");
                    final int hasContentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hasContent");
                    final int contentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
                    final int contentTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                    final int scheduledAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "scheduledAt");
                    final int formattedScheduledTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "formattedScheduledTime");
                    final int formattedScheduledDayIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "formattedScheduledDay");
                    final int userEntryEntryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userEntryEntryId");
                    final int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int userTagIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userTag");
                    final int userNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    final int profileUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
                    final int isLiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isLive");
                    final int isNewbieIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isNewbie");
                    final int followerCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followerCount");
                    final int isMonthlySellerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isMonthlySeller");
                    final int categoryNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
                    final int sellerGradeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sellerGrade");
                    final int introduceTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "introduceText");
                    final int isFollowedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isFollowed");
                    final int productEntryEntryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "productEntryEntryId");
                    final int productIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    final int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int imageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    final int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    final int discountRateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "discountRate");
                    // A new list is built on each run, so a collector never sees an earlier
                    // emission change.
                    final List<StoryEntryView> _result = new ArrayList<StoryEntryView>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final Entry _tmpEntry;
                        final long _tmpEntryListId;
                        _tmpEntryListId = cursor.getLong(entryListIdIndex);
                        final String _tmpEntryFeedId;
                        if (cursor.isNull(entryFeedIdIndex)) {
                            _tmpEntryFeedId = null;
                        } else {
                            _tmpEntryFeedId = cursor.getString(entryFeedIdIndex);
                        }
                        _tmpEntry = new Entry(_tmpEntryListId, _tmpEntryFeedId);
                        final long _tmpEntryId;
                        _tmpEntryId = cursor.getLong(entryIdIndex);
                        _tmpEntry.setEntryId(_tmpEntryId);
                        final StoryEntryEntity _tmpStoryEntryEntity;
                        final long _tmpStoryEntryEntryId;
                        _tmpStoryEntryEntryId = cursor.getLong(storyEntryEntryIdIndex);
                        final String _tmpStoryId;
                        if (cursor.isNull(storyIdIndex)) {
                            _tmpStoryId = null;
                        } else {
                            _tmpStoryId = cursor.getString(storyIdIndex);
                        }
                        final List<String> _tmpImages;
                        final String _tmp;
                        if (cursor.isNull(imagesIndex)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(imagesIndex);
                        }
                        _tmpImages = converters.stringToList(_tmp);
                        if (_tmpImages == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        final List<String> _tmpProductIdList;
                        final String _tmp_1;
                        if (cursor.isNull(productIdListIndex)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = cursor.getString(productIdListIndex);
                        }
                        _tmpProductIdList = converters.stringToList(_tmp_1);
                        if (_tmpProductIdList == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        final int _tmpLikeCount;
                        _tmpLikeCount = cursor.getInt(likeCountIndex);
                        final int _tmpCommentCount;
                        _tmpCommentCount = cursor.getInt(commentCountIndex);
                        final boolean _tmpIsLike;
                        final int _tmp_2;
                        _tmp_2 = cursor.getInt(isLikeIndex);
                        _tmpIsLike = _tmp_2 != 0;
                        final String _tmpDescription;
                        if (cursor.isNull(descriptionIndex)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = cursor.getString(descriptionIndex);
                        }
                        final String _tmpPublishType;
                        if (cursor.isNull(publishTypeIndex)) {
                            _tmpPublishType = null;
                        } else {
                            _tmpPublishType = cursor.getString(publishTypeIndex);
                        }
                        final boolean _tmpIsAllowComment;
                        final int _tmp_3;
                        _tmp_3 = cursor.getInt(isAllowCommentIndex);
                        _tmpIsAllowComment = _tmp_3 != 0;
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = cursor.getLong(createdAtIndex);
                        final List<String> _tmpTags;
                        final String _tmp_4;
                        if (cursor.isNull(tagsIndex)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = cursor.getString(tagsIndex);
                        }
                        _tmpTags = converters.stringToList(_tmp_4);
                        if (_tmpTags == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        final ReservationEntryEntity _tmpReservation;
                        if (cursor.isNull(reservationIdIndex) && cursor.isNull(hasContentIndex)
                                && cursor.isNull(contentIdIndex) && cursor.isNull(contentTypeIndex)
                                && cursor.isNull(scheduledAtIndex) && cursor.isNull(formattedScheduledTimeIndex)
                                && cursor.isNull(formattedScheduledDayIndex)) {
                            _tmpReservation = null;
                        } else {
                            final String _tmpReservationId;
                            if (cursor.isNull(reservationIdIndex)) {
                                _tmpReservationId = null;
                            } else {
                                _tmpReservationId = cursor.getString(reservationIdIndex);
                            }
                            final boolean _tmpHasContent;
                            final int _tmp_5;
                            _tmp_5 = cursor.getInt(hasContentIndex);
                            _tmpHasContent = _tmp_5 != 0;
                            final String _tmpContentId;
                            if (cursor.isNull(contentIdIndex)) {
                                _tmpContentId = null;
                            } else {
                                _tmpContentId = cursor.getString(contentIdIndex);
                            }
                            final String _tmpContentType;
                            if (cursor.isNull(contentTypeIndex)) {
                                _tmpContentType = null;
                            } else {
                                _tmpContentType = cursor.getString(contentTypeIndex);
                            }
                            final long _tmpScheduledAt;
                            _tmpScheduledAt = cursor.getLong(scheduledAtIndex);
                            final String _tmpFormattedScheduledTime;
                            if (cursor.isNull(formattedScheduledTimeIndex)) {
                                _tmpFormattedScheduledTime = null;
                            } else {
                                _tmpFormattedScheduledTime = cursor.getString(formattedScheduledTimeIndex);
                            }
                            final String _tmpFormattedScheduledDay;
                            if (cursor.isNull(formattedScheduledDayIndex)) {
                                _tmpFormattedScheduledDay = null;
                            } else {
                                _tmpFormattedScheduledDay = cursor.getString(formattedScheduledDayIndex);
                            }
                            _tmpReservation = new ReservationEntryEntity(_tmpReservationId, _tmpHasContent, _tmpContentId, _tmpContentType, _tmpScheduledAt, _tmpFormattedScheduledTime, _tmpFormattedScheduledDay);
                        }
                        _tmpStoryEntryEntity = new StoryEntryEntity(_tmpStoryEntryEntryId, _tmpStoryId, _tmpImages, _tmpProductIdList, _tmpLikeCount, _tmpCommentCount, _tmpIsLike, _tmpDescription, _tmpPublishType, _tmpIsAllowComment, _tmpCreatedAt, _tmpTags, _tmpReservation);
                        final UserEntryEntity _tmpUserEntity;
                        final long _tmpUserEntryEntryId;
                        _tmpUserEntryEntryId = cursor.getLong(userEntryEntryIdIndex);
                        final String _tmpUserId;
                        if (cursor.isNull(userIdIndex)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = cursor.getString(userIdIndex);
                        }
                        final String _tmpUserTag;
                        if (cursor.isNull(userTagIndex)) {
                            _tmpUserTag = null;
                        } else {
                            _tmpUserTag = cursor.getString(userTagIndex);
                        }
                        final String _tmpUserName;
                        if (cursor.isNull(userNameIndex)) {
                            _tmpUserName = null;
                        } else {
                            _tmpUserName = cursor.getString(userNameIndex);
                        }
                        final String _tmpProfileUrl;
                        if (cursor.isNull(profileUrlIndex)) {
                            _tmpProfileUrl = null;
                        } else {
                            _tmpProfileUrl = cursor.getString(profileUrlIndex);
                        }
                        final boolean _tmpIsLive;
                        final int _tmp_6;
                        _tmp_6 = cursor.getInt(isLiveIndex);
                        _tmpIsLive = _tmp_6 != 0;
                        final boolean _tmpIsNewbie;
                        final int _tmp_7;
                        _tmp_7 = cursor.getInt(isNewbieIndex);
                        _tmpIsNewbie = _tmp_7 != 0;
                        final int _tmpFollowerCount;
                        _tmpFollowerCount = cursor.getInt(followerCountIndex);
                        final boolean _tmpIsMonthlySeller;
                        final int _tmp_8;
                        _tmp_8 = cursor.getInt(isMonthlySellerIndex);
                        _tmpIsMonthlySeller = _tmp_8 != 0;
                        final String _tmpCategoryName;
                        if (cursor.isNull(categoryNameIndex)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = cursor.getString(categoryNameIndex);
                        }
                        final Integer _tmpSellerGrade;
                        if (cursor.isNull(sellerGradeIndex)) {
                            _tmpSellerGrade = null;
                        } else {
                            _tmpSellerGrade = cursor.getInt(sellerGradeIndex);
                        }
                        final String _tmpIntroduceText;
                        if (cursor.isNull(introduceTextIndex)) {
                            _tmpIntroduceText = null;
                        } else {
                            _tmpIntroduceText = cursor.getString(introduceTextIndex);
                        }
                        final boolean _tmpIsFollowed;
                        final int _tmp_9;
                        _tmp_9 = cursor.getInt(isFollowedIndex);
                        _tmpIsFollowed = _tmp_9 != 0;
                        _tmpUserEntity = new UserEntryEntity(_tmpUserEntryEntryId, _tmpUserId, _tmpUserTag, _tmpUserName, _tmpProfileUrl, _tmpIsLive, _tmpIsNewbie, _tmpFollowerCount, _tmpIsMonthlySeller, _tmpCategoryName, _tmpSellerGrade, _tmpIntroduceText, _tmpIsFollowed);
                        final ProductEntryEntity _tmpProduct;
                        if (cursor.isNull(productEntryEntryIdIndex) && cursor.isNull(productIdIndex)
                                && cursor.isNull(nameIndex) && cursor.isNull(imageUrlIndex)
                                && cursor.isNull(priceIndex) && cursor.isNull(discountRateIndex)) {
                            _tmpProduct = null;
                        } else {
                            final long _tmpProductEntryEntryId;
                            _tmpProductEntryEntryId = cursor.getLong(productEntryEntryIdIndex);
                            final String _tmpProductId;
                            if (cursor.isNull(productIdIndex)) {
                                _tmpProductId = null;
                            } else {
                                _tmpProductId = cursor.getString(productIdIndex);
                            }
                            final String _tmpName;
                            if (cursor.isNull(nameIndex)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(nameIndex);
                            }
                            final String _tmpImageUrl;
                            if (cursor.isNull(imageUrlIndex)) {
                                _tmpImageUrl = null;
                            } else {
                                _tmpImageUrl = cursor.getString(imageUrlIndex);
                            }
                            final String _tmpPrice;
                            if (cursor.isNull(priceIndex)) {
                                _tmpPrice = null;
                            } else {
                                _tmpPrice = cursor.getString(priceIndex);
                            }
                            final String _tmpDiscountRate;
                            if (cursor.isNull(discountRateIndex)) {
                                _tmpDiscountRate = null;
                            } else {
                                _tmpDiscountRate = cursor.getString(discountRateIndex);
                            }
                            _tmpProduct = new ProductEntryEntity(_tmpProductEntryEntryId, _tmpProductId, _tmpName, _tmpImageUrl, _tmpPrice, _tmpDiscountRate);
                        }
                        _result.add(new StoryEntryView(_tmpEntry, _tmpStoryEntryEntity, _tmpUserEntity, _tmpProduct));
                    }
                    return _result;
                } finally {
                    // Unlike loadStoryEntries, only the cursor is closed on each run.
                    cursor.close();
                }
            }

            // The query is re-run on every table change, so it is only released once the callable is collected.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Runs UpdateStoryLikeCallable with this DAO and the three arguments unchanged. inTransaction
     * is true, so the callable runs inside a Room transaction, and the caller suspends until it
     * completes.
     */
    @Override
    public final Object loadStoryPage(boolean isRefresh, int indexPosition, String userId, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new UpdateStoryLikeCallable(this, isRefresh, indexPosition, userId), continuation);
    }

    @Override
    public final void insertStoryEntry(StoryEntryEntity storyEntryEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // Wrapping the upsert keeps its insert attempt and any fallback update atomic. If upsert
        // throws, setTransactionSuccessful is skipped and endTransaction in the finally block
        // rolls the work back.
        try {
            storyEntryInsertionAdapter.upsert(storyEntryEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


}
