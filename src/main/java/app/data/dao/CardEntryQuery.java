/*
 * Maps Room query results into view objects for one of two DAO owners, with caseIndex choosing the
 * branch in both call and finalize. Index 0 reads card entry rows, each holding several optional
 * embedded groups. It bulk-loads three relation lists keyed by entryId and returns an ArrayList of
 * CardEntryViewWithRelation. Any other index reads media tab rows and returns only the first row
 * as a MediaTabEntryRelation, or null when there are no rows. Each branch runs inside one database
 * transaction and walks the cursor twice: first to gather entry ids for the relation loaders, then
 * to build objects. The owner must be an EntryListDaoImpl for index 0 and a MediaTabDaoImpl for
 * any other index; a mismatch fails with ClassCastException only when call runs.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import co.dalleno.common.type.UserType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.cache.convert.AttributeConverters;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import show.grip.data.database.entities.BlockingEntity;
import show.grip.data.database.entities.CardEntryEntity;
import show.grip.data.database.entities.ContentEntryEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.FollowingEntity;
import show.grip.data.database.entities.LabelAttribute;
import show.grip.data.database.entities.MediaTabEntryEntity;
import show.grip.data.database.entities.ProductEntryEntity;
import show.grip.data.database.entities.ReviewEntryEntity;
import show.grip.data.database.entities.UserEntryEntity;
import show.grip.data.database.model.CardEntryViewWithRelation;
import show.grip.data.database.model.MediaEntryRelation;
import show.grip.data.database.model.MediaTabEntryRelation;
import show.grip.data.database.views.BannerEntryView;
import show.grip.data.database.views.CardEntryView;
import show.grip.data.database.views.MediaTabEntryView;
import show.grip.domain.model.ContentType;
import show.grip.domain.model.EventType;
import show.grip.domain.model.ResourceState;
import show.grip.domain.model.ViewType;

/**
 * Declared as Callable of Object because the two branches return unrelated types: an ArrayList of
 * CardEntryViewWithRelation for index 0, and a MediaTabEntryRelation or null otherwise. Callers
 * must cast the result to match the index they passed.
 */
public final class CardEntryQuery implements Callable<Object> {
    /**
     * DAO instance whose database and relation loaders call uses. Its expected concrete type
     * depends on caseIndex, and it is only cast inside call.
     */
    public final Object owner;
    /**
     * Prepared statement with its arguments already bound by the caller. It is released only in
     * finalize, not at the end of call, so call can run it again for as long as this object is
     * reachable.
     */
    public final RoomSQLiteQuery roomQuery;
    /**
     * Zero selects the card entry branch. Every other value, negative ones included, selects the
     * media tab branch.
     */
    public final int caseIndex;

    /**
     * Stores its arguments without any checks. A null query or a wrong owner type shows up only
     * later, in call or finalize.
     */
    public CardEntryQuery(Object owner, RoomSQLiteQuery query, int index) {
        this.caseIndex = index;
        this.owner = owner;
        roomQuery = query;
    }

    @Override
    public final void finalize() {
        switch (this.caseIndex) {
            case 0: {
                roomQuery.release();
                return;
            }
            default: {
                roomQuery.release();
            }
        }
    }

    @Override
    public final Object call() throws Exception {
        switch (this.caseIndex) {
            case 0: {
                // Throws ClassCastException if the owner passed with index 0 is not an
                // EntryListDaoImpl.
                EntryListDaoImpl cardEntryQuery = (EntryListDaoImpl)owner;
                final RoomDatabase database = cardEntryQuery.database;
                // The main query and the three relation loads below run inside the same
                // transaction, so they all read one database state. Rows written between the id
                // pass and the loaders cannot make the relation lists disagree with the rows
                // mapped afterwards.
                database.beginTransaction();
                try {
                    // The result is walked twice, once to collect entryIds and once to build
                    // objects, so the cursor returned here must allow repositioning to before its
                    // first row.
                    final Cursor cursor = DBUtil.query(database, roomQuery, true);
                    try {
                        // Column positions are looked up by name once, before any row is read.
                        // getColumnIndexOrThrow throws IllegalArgumentException if a name is
                        // absent, so renaming a column in the underlying query or view makes every
                        // call fail here.
                        final int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
                        final int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
                        final int cardEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardEntryEntryId");
                        final int viewIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewId");
                        final int viewTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
                        final int cardTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardTitle");
                        final int schemeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheme");
                        final int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                        final int backgroundImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundImageUrl");
                        final int moreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "more");
                        final int contentEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentEntryEntryId");
                        final int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
                        final int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        final int contentEntryTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentEntryTitle");
                        final int contentEntryCoverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentEntryCoverUrl");
                        final int overlayUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overlayUrl");
                        final int viewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
                        final int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
                        final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        final int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
                        final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                        final int highlightDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlightDuration");
                        final int highlightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlight");
                        final int productCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productCount");
                        final int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                        final int dateStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateStr");
                        final int publishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published");
                        final int punishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punished");
                        final int resourceStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceState");
                        final int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
                        final int userEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userEntryEntryId");
                        final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int userTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userTag");
                        final int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                        final int profileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
                        final int liveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "live");
                        final int newMarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newMark");
                        final int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
                        final int monthlySellerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monthlySeller");
                        final int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
                        final int sellerGradeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sellerGradeType");
                        final int followingUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followingUserId");
                        final int livePushIndex = CursorUtil.getColumnIndexOrThrow(cursor, "livePush");
                        final int blockingUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockingUserId");
                        final int productEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productEntryEntryId");
                        final int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                        final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        final int productImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productImageUrl");
                        final int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                        final int discountRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discountRate");
                        final int livePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "livePrice");
                        final int productLiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productLive");
                        final int costPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPrice");
                        final int freeDeliveryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "freeDelivery");
                        final int soldoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "soldout");
                        final int reviewScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reviewScore");
                        final int reviewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reviewCount");
                        final int introductionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "introduction");
                        final int startAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startAt");
                        final int endAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endAt");
                        final int couponPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "couponPrice");
                        final int productReviewSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productReviewSeq");
                        final int productReviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productReview");
                        final int productUserNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productUserName");
                        final int liveSellingEndAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liveSellingEndAt");
                        final int isFlashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFlash");
                        final int salesCountTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salesCountText");
                        final int couponInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "couponInfo");
                        final int productProfileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productProfileUrl");
                        final int productUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productUserId");
                        final int reviewEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reviewEntryEntryId");
                        final int reviewSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reviewSeq");
                        final int ratioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ratio");
                        final int optionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "options");
                        final int sellerCommentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sellerComment");
                        final int reviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "review");
                        final int reviewContentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reviewContents");
                        final int isLikeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLike");
                        final int reviewLikeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reviewLikeCount");
                        final int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
                        final int likedUserProfilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likedUserProfiles");
                        // Three maps from entryId to a per-entry list, filled in three steps. The
                        // first pass seeds an empty list per id, the owner's loaders receive the
                        // maps, and the second pass reads each row's lists back out by entryId.
                        final LongSparseArray userEntriesMap = new LongSparseArray<>();
                        final LongSparseArray<ArrayList<BannerEntryView>> bannerEntriesMap = new LongSparseArray<>();
                        final LongSparseArray followingStoriesMap = new LongSparseArray<>();
                        // Prepare an empty list per entry id so the relations can be loaded in bulk.
                        while (cursor.moveToNext()) {
                            // All three maps are keyed by the same entryId column. Duplicate ids
                            // share one list: rows with entryIds 5, 5 and 7 give each map exactly
                            // the keys 5 and 7, and both rows with id 5 later receive the same
                            // list objects.
                            final long userEntryKey = cursor.getLong(entryIdIndex);
                            if (userEntriesMap.get(userEntryKey) == null) {
                                userEntriesMap.put(userEntryKey, new ArrayList<>());
                            }
                            final long bannerKey = cursor.getLong(entryIdIndex);
                            if (bannerEntriesMap.get(bannerKey) == null) {
                                bannerEntriesMap.put(bannerKey, new ArrayList<>());
                            }
                            final long storyKey = cursor.getLong(entryIdIndex);
                            if (followingStoriesMap.get(storyKey) == null) {
                                followingStoriesMap.put(storyKey, new ArrayList<>());
                            }
                        }
                        // After the first loop the cursor sits past its last row. Rewinding to -1
                        // lets the next moveToNext land on row 0; without it, the mapping loop
                        // would produce an empty list.
                        cursor.moveToPosition(-1);
                        // The loaders get the maps seeded above. Whatever lists the maps hold for
                        // an entryId once these calls return are what that row's
                        // CardEntryViewWithRelation receives in the second pass.
                        cardEntryQuery.loadUserEntries(userEntriesMap);
                        cardEntryQuery.loadBannerEntries(bannerEntriesMap);
                        cardEntryQuery.loadFollowingStoryEntries(followingStoriesMap);
                        // Presized to the row count because each row yields exactly one list
                        // element, or the call throws.
                        final ArrayList<CardEntryViewWithRelation> list = new ArrayList<CardEntryViewWithRelation>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Entry takes entryListId in its constructor, and its entryId is set
                            // afterwards from the same row.
                            final Entry entry = new Entry(cursor.getLong(entryListIdIndex));
                            entry.setEntryId(cursor.getLong(entryIdIndex));
                            final long cardEntryEntryId = cursor.getLong(cardEntryEntryIdIndex);
                            String viewId;
                            // Text columns are tested with isNull so that SQL NULL becomes Java
                            // null. Most integer, long, float and boolean reads below skip that
                            // test, so a NULL in such a column reads as 0 or false.
                            if (cursor.isNull(viewIdIndex)) {
                                viewId = null;
                            }
                            else {
                                viewId = cursor.getString(viewIdIndex);
                            }
                            final int viewTypeValue = cursor.getInt(viewTypeIndex);
                            // Dereferencing converters makes a null converters field fail here
                            // with NullPointerException, even though the conversion itself is a
                            // static AttributeConverters call.
                            cardEntryQuery.converters.getClass();
                            // The view type is converted from its stored int with no null check,
                            // unlike the content, resource state, event and user types further
                            // down.
                            final ViewType viewType = AttributeConverters.toViewType(viewTypeValue);
                            String cardTitle;
                            if (cursor.isNull(cardTitleIndex)) {
                                cardTitle = null;
                            }
                            else {
                                cardTitle = cursor.getString(cardTitleIndex);
                            }
                            String scheme;
                            if (cursor.isNull(schemeIndex)) {
                                scheme = null;
                            }
                            else {
                                scheme = cursor.getString(schemeIndex);
                            }
                            String subtitle;
                            if (cursor.isNull(subtitleIndex)) {
                                subtitle = null;
                            }
                            else {
                                subtitle = cursor.getString(subtitleIndex);
                            }
                            String backgroundImageUrl;
                            if (cursor.isNull(backgroundImageUrlIndex)) {
                                backgroundImageUrl = null;
                            }
                            else {
                                backgroundImageUrl = cursor.getString(backgroundImageUrlIndex);
                            }
                            // Booleans are stored as integers, and any nonzero value is true: a
                            // stored 2 gives true, 0 or NULL gives false.
                            final boolean more = cursor.getInt(moreIndex) != 0;
                            // The card entity is built for every row, even when all its columns
                            // are NULL. The groups after it may instead become null.
                            final CardEntryEntity cardEntryEntity = new CardEntryEntity(cardEntryEntryId, viewId, viewType, cardTitle, scheme, subtitle, backgroundImageUrl, more);
                            ContentEntryEntity contentEntryEntity;
                            // The content group becomes null only when all twenty of its columns
                            // are NULL. If even one is set, say only contentId, the entity is
                            // built: the missing numbers read as 0, and the NULL contentType then
                            // reaches the converter and the check below.
                            if (cursor.isNull(contentEntryEntryIdIndex) && cursor.isNull(contentIdIndex) && cursor.isNull(contentTypeIndex) && cursor.isNull(contentEntryTitleIndex) && cursor.isNull(contentEntryCoverUrlIndex) && cursor.isNull(overlayUrlIndex) && cursor.isNull(viewCountIndex) && cursor.isNull(likeCountIndex) && cursor.isNull(createdAtIndex) && cursor.isNull(videoUrlIndex) && cursor.isNull(durationIndex) && cursor.isNull(highlightDurationIndex) && cursor.isNull(highlightIndex) && cursor.isNull(productCountIndex) && cursor.isNull(labelIndex) && cursor.isNull(dateStrIndex) && cursor.isNull(publishedIndex) && cursor.isNull(punishedIndex) && cursor.isNull(resourceStateIndex) && cursor.isNull(eventTypeIndex)) {
                                contentEntryEntity = null;
                            }
                            else {
                                // Read without a NULL test, so a row whose content group is partly
                                // filled but lacks this id gets 0 here.
                                final long contentEntryEntryId = cursor.getLong(contentEntryEntryIdIndex);
                                String contentId;
                                if (cursor.isNull(contentIdIndex)) {
                                    contentId = null;
                                }
                                else {
                                    contentId = cursor.getString(contentIdIndex);
                                }
                                Integer contentTypeValue;
                                if (cursor.isNull(contentTypeIndex)) {
                                    contentTypeValue = null;
                                }
                                else {
                                    contentTypeValue = cursor.getInt(contentTypeIndex);
                                }
                                cardEntryQuery.converters.getClass();
                                // A NULL column is passed to the converter as a null Integer. If
                                // the converter returns null, the IllegalStateException below
                                // aborts the whole call, and no partial list is returned.
                                final ContentType contentType = AttributeConverters.toContentType(contentTypeValue);
                                if (contentType == null) {
                                    throw new IllegalStateException("Expected non-null show.grip.domain.model.ContentType, but it was null.");
                                }
                                String contentEntryTitle;
                                if (cursor.isNull(contentEntryTitleIndex)) {
                                    contentEntryTitle = null;
                                }
                                else {
                                    contentEntryTitle = cursor.getString(contentEntryTitleIndex);
                                }
                                String contentEntryCoverUrl;
                                if (cursor.isNull(contentEntryCoverUrlIndex)) {
                                    contentEntryCoverUrl = null;
                                }
                                else {
                                    contentEntryCoverUrl = cursor.getString(contentEntryCoverUrlIndex);
                                }
                                String overlayUrl;
                                if (cursor.isNull(overlayUrlIndex)) {
                                    overlayUrl = null;
                                }
                                else {
                                    overlayUrl = cursor.getString(overlayUrlIndex);
                                }
                                // View count, like count, creation time and the durations below
                                // are plain longs with no NULL test, so an absent value is
                                // indistinguishable from 0.
                                final long viewCount = cursor.getLong(viewCountIndex);
                                final long likeCount = cursor.getLong(likeCountIndex);
                                final long createdAt = cursor.getLong(createdAtIndex);
                                String videoUrl;
                                if (cursor.isNull(videoUrlIndex)) {
                                    videoUrl = null;
                                }
                                else {
                                    videoUrl = cursor.getString(videoUrlIndex);
                                }
                                final long duration = cursor.getLong(durationIndex);
                                final long highlightDuration = cursor.getLong(highlightDurationIndex);
                                final boolean highlight = cursor.getInt(highlightIndex) != 0;
                                final long productCount = cursor.getLong(productCountIndex);
                                String labelText;
                                if (cursor.isNull(labelIndex)) {
                                    labelText = null;
                                }
                                else {
                                    labelText = cursor.getString(labelIndex);
                                }
                                cardEntryQuery.converters.getClass();
                                // The label text, which may be null, goes straight to parseLabel,
                                // and its result is not checked, so the entity may receive a null
                                // label.
                                final LabelAttribute label = AttributeConverters.parseLabel(labelText);
                                String dateStr;
                                if (cursor.isNull(dateStrIndex)) {
                                    dateStr = null;
                                }
                                else {
                                    dateStr = cursor.getString(dateStrIndex);
                                }
                                final boolean published = cursor.getInt(publishedIndex) != 0;
                                final boolean punished = cursor.getInt(punishedIndex) != 0;
                                Integer resourceStateValue;
                                if (cursor.isNull(resourceStateIndex)) {
                                    resourceStateValue = null;
                                }
                                else {
                                    resourceStateValue = cursor.getInt(resourceStateIndex);
                                }
                                cardEntryQuery.converters.getClass();
                                // Resource state is mandatory once the content group exists. A
                                // null from the converter throws instead of building a partial
                                // entity.
                                final ResourceState resourceState = AttributeConverters.toResourceState(resourceStateValue);
                                if (resourceState == null) {
                                    throw new IllegalStateException("Expected non-null show.grip.domain.model.ResourceState, but it was null.");
                                }
                                Integer eventTypeValue;
                                if (cursor.isNull(eventTypeIndex)) {
                                    eventTypeValue = null;
                                }
                                else {
                                    eventTypeValue = cursor.getInt(eventTypeIndex);
                                }
                                cardEntryQuery.converters.getClass();
                                // Event type follows the same rule: a null conversion result stops
                                // the whole mapping with IllegalStateException.
                                final EventType eventType = AttributeConverters.toEventType(eventTypeValue);
                                if (eventType == null) {
                                    throw new IllegalStateException("Expected non-null show.grip.domain.model.EventType, but it was null.");
                                }
                                // The constructor takes twenty values in the same order as the
                                // column list checked above. Adding a column means updating the
                                // null test, the read and this call together.
                                contentEntryEntity = new ContentEntryEntity(contentEntryEntryId, contentId, contentType, contentEntryTitle, contentEntryCoverUrl, overlayUrl, viewCount, likeCount, createdAt, videoUrl, duration, highlightDuration, highlight, productCount, label, dateStr, published, punished, resourceState, eventType);
                            }
                            UserEntryEntity userEntryEntity;
                            // The user group is null only when all eleven of its columns are NULL.
                            // A partial group still needs a userType that converts to a non-null
                            // value, or the call throws below.
                            if (cursor.isNull(userEntryEntryIdIndex) && cursor.isNull(userIdIndex) && cursor.isNull(userTagIndex) && cursor.isNull(userNameIndex) && cursor.isNull(profileUrlIndex) && cursor.isNull(liveIndex) && cursor.isNull(newMarkIndex) && cursor.isNull(userTypeIndex) && cursor.isNull(monthlySellerIndex) && cursor.isNull(categoryNameIndex) && cursor.isNull(sellerGradeTypeIndex)) {
                                userEntryEntity = null;
                            }
                            else {
                                final long userEntryEntryId = cursor.getLong(userEntryEntryIdIndex);
                                String userId;
                                if (cursor.isNull(userIdIndex)) {
                                    userId = null;
                                }
                                else {
                                    userId = cursor.getString(userIdIndex);
                                }
                                String userTag;
                                if (cursor.isNull(userTagIndex)) {
                                    userTag = null;
                                }
                                else {
                                    userTag = cursor.getString(userTagIndex);
                                }
                                String userName;
                                if (cursor.isNull(userNameIndex)) {
                                    userName = null;
                                }
                                else {
                                    userName = cursor.getString(userNameIndex);
                                }
                                String profileUrl;
                                if (cursor.isNull(profileUrlIndex)) {
                                    profileUrl = null;
                                }
                                else {
                                    profileUrl = cursor.getString(profileUrlIndex);
                                }
                                final boolean live = cursor.getInt(liveIndex) != 0;
                                final boolean newMark = cursor.getInt(newMarkIndex) != 0;
                                Integer userTypeValue;
                                if (cursor.isNull(userTypeIndex)) {
                                    userTypeValue = null;
                                }
                                else {
                                    userTypeValue = cursor.getInt(userTypeIndex);
                                }
                                cardEntryQuery.converters.getClass();
                                // As with the content types, a null user type rejects the row, and
                                // with it the whole result, through IllegalStateException.
                                final UserType userType = AttributeConverters.toUserType(userTypeValue);
                                if (userType == null) {
                                    throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
                                }
                                final boolean monthlySeller = cursor.getInt(monthlySellerIndex) != 0;
                                String categoryName;
                                if (cursor.isNull(categoryNameIndex)) {
                                    categoryName = null;
                                }
                                else {
                                    categoryName = cursor.getString(categoryNameIndex);
                                }
                                Integer sellerGradeTypeValue;
                                if (cursor.isNull(sellerGradeTypeIndex)) {
                                    sellerGradeTypeValue = null;
                                }
                                else {
                                    sellerGradeTypeValue = cursor.getInt(sellerGradeTypeIndex);
                                }
                                cardEntryQuery.converters.getClass();
                                // Seller grade type is converted inline and not null-checked, so a
                                // null result is passed to the entity as is.
                                userEntryEntity = new UserEntryEntity(userEntryEntryId, userId, userTag, userName, profileUrl, live, newMark, userType, monthlySeller, categoryName, AttributeConverters.toSellerGradeType(sellerGradeTypeValue));
                            }
                            FollowingEntity followingEntity;
                            // Following data is absent only when both its columns are NULL. A row
                            // with a followingUserId but NULL livePush yields a FollowingEntity
                            // with livePush false.
                            if (cursor.isNull(followingUserIdIndex) && cursor.isNull(livePushIndex)) {
                                followingEntity = null;
                            }
                            else {
                                String followingUserId;
                                if (cursor.isNull(followingUserIdIndex)) {
                                    followingUserId = null;
                                }
                                else {
                                    followingUserId = cursor.getString(followingUserIdIndex);
                                }
                                followingEntity = new FollowingEntity(followingUserId, cursor.getInt(livePushIndex) != 0);
                            }
                            BlockingEntity blockingEntity;
                            // Blocking data exists exactly when blockingUserId is not NULL, and in
                            // that case the entity always carries a non-null user id.
                            if (!cursor.isNull(blockingUserIdIndex)) {
                                String blockingUserId;
                                if (cursor.isNull(blockingUserIdIndex)) {
                                    blockingUserId = null;
                                }
                                else {
                                    blockingUserId = cursor.getString(blockingUserIdIndex);
                                }
                                blockingEntity = new BlockingEntity(blockingUserId);
                            }
                            else {
                                blockingEntity = null;
                            }
                            ProductEntryEntity productEntryEntity;
                            // The product group is null only when all twenty-six of its columns
                            // are NULL. No converter runs in this group, so a partial product row
                            // never throws and instead fills missing numbers with 0 and missing
                            // flags with false.
                            if ((cursor.isNull(productEntryEntryIdIndex) && cursor.isNull(productIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(productImageUrlIndex) && cursor.isNull(priceIndex) && cursor.isNull(discountRateIndex) && cursor.isNull(livePriceIndex) && cursor.isNull(productLiveIndex) && cursor.isNull(costPriceIndex) && cursor.isNull(freeDeliveryIndex) && cursor.isNull(soldoutIndex) && cursor.isNull(reviewScoreIndex) && cursor.isNull(reviewCountIndex) && cursor.isNull(introductionIndex) && cursor.isNull(startAtIndex) && cursor.isNull(endAtIndex) && cursor.isNull(couponPriceIndex) && cursor.isNull(productReviewSeqIndex) && cursor.isNull(productReviewIndex) && cursor.isNull(productUserNameIndex) && cursor.isNull(liveSellingEndAtIndex) && cursor.isNull(isFlashIndex) && cursor.isNull(salesCountTextIndex) && cursor.isNull(couponInfoIndex) && cursor.isNull(productProfileUrlIndex) && cursor.isNull(productUserIdIndex))) {
                                productEntryEntity = null;
                            }
                            else {
                                final long productEntryEntryId = cursor.getLong(productEntryEntryIdIndex);
                                String productId;
                                if (cursor.isNull(productIdIndex)) {
                                    productId = null;
                                }
                                else {
                                    productId = cursor.getString(productIdIndex);
                                }
                                String name;
                                if (cursor.isNull(nameIndex)) {
                                    name = null;
                                }
                                else {
                                    name = cursor.getString(nameIndex);
                                }
                                String productImageUrl;
                                if (cursor.isNull(productImageUrlIndex)) {
                                    productImageUrl = null;
                                }
                                else {
                                    productImageUrl = cursor.getString(productImageUrlIndex);
                                }
                                // Price, discount rate, cost price and coupon price are read as
                                // text and passed through unparsed, so their format is whatever
                                // the stored strings hold.
                                String price;
                                if (cursor.isNull(priceIndex)) {
                                    price = null;
                                }
                                else {
                                    price = cursor.getString(priceIndex);
                                }
                                String discountRate;
                                if (cursor.isNull(discountRateIndex)) {
                                    discountRate = null;
                                }
                                else {
                                    discountRate = cursor.getString(discountRateIndex);
                                }
                                final boolean livePrice = cursor.getInt(livePriceIndex) != 0;
                                final boolean productLive = cursor.getInt(productLiveIndex) != 0;
                                String costPrice;
                                if (cursor.isNull(costPriceIndex)) {
                                    costPrice = null;
                                }
                                else {
                                    costPrice = cursor.getString(costPriceIndex);
                                }
                                final boolean freeDelivery = cursor.getInt(freeDeliveryIndex) != 0;
                                final boolean soldout = cursor.getInt(soldoutIndex) != 0;
                                // Read with getFloat and no NULL test, so a product without a
                                // review score gets 0.0, and its count gets 0.
                                final float reviewScore = cursor.getFloat(reviewScoreIndex);
                                final int reviewCount = cursor.getInt(reviewCountIndex);
                                String introduction;
                                if (cursor.isNull(introductionIndex)) {
                                    introduction = null;
                                }
                                else {
                                    introduction = cursor.getString(introductionIndex);
                                }
                                // Start, end and live-selling end times are plain longs, so a
                                // missing time reads as 0 rather than null.
                                final long startAt = cursor.getLong(startAtIndex);
                                final long endAt = cursor.getLong(endAtIndex);
                                String couponPrice;
                                if (cursor.isNull(couponPriceIndex)) {
                                    couponPrice = null;
                                }
                                else {
                                    couponPrice = cursor.getString(couponPriceIndex);
                                }
                                // Boxed as Long so that a NULL sequence stays null, unlike the
                                // primitive long columns around it.
                                Long productReviewSeq;
                                if (cursor.isNull(productReviewSeqIndex)) {
                                    productReviewSeq = null;
                                }
                                else {
                                    productReviewSeq = cursor.getLong(productReviewSeqIndex);
                                }
                                String productReview;
                                if (cursor.isNull(productReviewIndex)) {
                                    productReview = null;
                                }
                                else {
                                    productReview = cursor.getString(productReviewIndex);
                                }
                                String productUserName;
                                if (cursor.isNull(productUserNameIndex)) {
                                    productUserName = null;
                                }
                                else {
                                    productUserName = cursor.getString(productUserNameIndex);
                                }
                                final long liveSellingEndAt = cursor.getLong(liveSellingEndAtIndex);
                                final boolean isFlash = cursor.getInt(isFlashIndex) != 0;
                                String salesCountText;
                                if (cursor.isNull(salesCountTextIndex)) {
                                    salesCountText = null;
                                }
                                else {
                                    salesCountText = cursor.getString(salesCountTextIndex);
                                }
                                String couponInfo;
                                if (cursor.isNull(couponInfoIndex)) {
                                    couponInfo = null;
                                }
                                else {
                                    couponInfo = cursor.getString(couponInfoIndex);
                                }
                                String productProfileUrl;
                                if (cursor.isNull(productProfileUrlIndex)) {
                                    productProfileUrl = null;
                                }
                                else {
                                    productProfileUrl = cursor.getString(productProfileUrlIndex);
                                }
                                String productUserId;
                                if (cursor.isNull(productUserIdIndex)) {
                                    productUserId = null;
                                }
                                else {
                                    productUserId = cursor.getString(productUserIdIndex);
                                }
                                productEntryEntity = new ProductEntryEntity(productEntryEntryId, productId, name, productImageUrl, price, discountRate, livePrice, productLive, costPrice, freeDelivery, soldout, reviewScore, reviewCount, introduction, startAt, endAt, couponPrice, productReviewSeq, productReview, productUserName, liveSellingEndAt, isFlash, salesCountText, couponInfo, productProfileUrl, productUserId);
                            }
                            ReviewEntryEntity reviewEntryEntity;
                            // The review group is null only when all eleven of its columns are
                            // NULL. A partial group must still parse into non-null review contents
                            // and liked-user lists, or the call throws.
                            if ((cursor.isNull(reviewEntryEntryIdIndex) && cursor.isNull(reviewSeqIndex) && cursor.isNull(ratioIndex) && cursor.isNull(optionsIndex) && cursor.isNull(sellerCommentIndex) && cursor.isNull(reviewIndex) && cursor.isNull(reviewContentsIndex) && cursor.isNull(isLikeIndex) && cursor.isNull(reviewLikeCountIndex) && cursor.isNull(commentCountIndex) && cursor.isNull(likedUserProfilesIndex))) {
                                reviewEntryEntity = null;
                            }
                            else {
                                final long reviewEntryEntryId = cursor.getLong(reviewEntryEntryIdIndex);
                                // Review sequence and ratio are read without NULL tests, giving 0
                                // and 0.0 when absent.
                                final long reviewSeq = cursor.getLong(reviewSeqIndex);
                                final float ratio = cursor.getFloat(ratioIndex);
                                String options;
                                if (cursor.isNull(optionsIndex)) {
                                    options = null;
                                }
                                else {
                                    options = cursor.getString(optionsIndex);
                                }
                                String sellerComment;
                                if (cursor.isNull(sellerCommentIndex)) {
                                    sellerComment = null;
                                }
                                else {
                                    sellerComment = cursor.getString(sellerCommentIndex);
                                }
                                String review;
                                if (cursor.isNull(reviewIndex)) {
                                    review = null;
                                }
                                else {
                                    review = cursor.getString(reviewIndex);
                                }
                                String reviewContentsText;
                                if (cursor.isNull(reviewContentsIndex)) {
                                    reviewContentsText = null;
                                }
                                else {
                                    reviewContentsText = cursor.getString(reviewContentsIndex);
                                }
                                cardEntryQuery.converters.getClass();
                                // Review contents are stored as text and parsed into a list. A
                                // null parse result, for example from text the parser rejects,
                                // raises IllegalStateException and discards the whole result.
                                final List reviewContents = AttributeConverters.parseReviewContents(reviewContentsText);
                                if (reviewContents == null) {
                                    throw new IllegalStateException("Expected non-null java.util.List<show.grip.data.database.entities.ReviewContentAttribute>, but it was null.");
                                }
                                final boolean isLike = cursor.getInt(isLikeIndex) != 0;
                                // Like and comment counts are plain longs, with NULL read as 0.
                                final long reviewLikeCount = cursor.getLong(reviewLikeCountIndex);
                                final long commentCount = cursor.getLong(commentCountIndex);
                                String likedUserProfilesText;
                                if (cursor.isNull(likedUserProfilesIndex)) {
                                    likedUserProfilesText = null;
                                }
                                else {
                                    likedUserProfilesText = cursor.getString(likedUserProfilesIndex);
                                }
                                cardEntryQuery.converters.getClass();
                                // Liked user profiles are parsed from one text column into a list
                                // of strings. The entity requires a non-null list, so a null parse
                                // result aborts the call.
                                final List<String> strings = AttributeConverters.parseStrings(likedUserProfilesText);
                                if (strings == null) {
                                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                }
                                reviewEntryEntity = new ReviewEntryEntity(reviewEntryEntryId, reviewSeq, ratio, options, sellerComment, review, reviewContents, isLike, reviewLikeCount, commentCount, strings);
                            }
                            // Combines the entry with the card entity and the six optional groups.
                            // Content, user, following, blocking, product and review may each be
                            // null, depending on the null tests above.
                            final CardEntryView cardEntryView = new CardEntryView(entry, cardEntryEntity, contentEntryEntity, userEntryEntity, followingEntity, blockingEntity, productEntryEntity, reviewEntryEntity);
                            ArrayList userEntries;
                            // Fetches the list the first pass seeded for this entryId. The fresh
                            // empty list is used only if the map holds nothing for the key, so
                            // every element always carries non-null relation lists.
                            if ((userEntries = (ArrayList) userEntriesMap.get(cursor.getLong(entryIdIndex))) == null) {
                                userEntries = new ArrayList<>();
                            }
                            ArrayList<BannerEntryView> bannerEntries;
                            // Same lookup for banner entries. Rows that share an entryId receive
                            // the same banner list instance.
                            if ((bannerEntries = bannerEntriesMap.get(cursor.getLong(entryIdIndex))) == null) {
                                bannerEntries = new ArrayList<BannerEntryView>();
                            }
                            ArrayList followingStories;
                            // Same lookup for following stories, again by entryId, with an empty
                            // list when the map has no entry.
                            if ((followingStories = (ArrayList) followingStoriesMap.get(cursor.getLong(entryIdIndex))) == null) {
                                followingStories = new ArrayList<>();
                            }
                            // Elements are added in cursor order, so the result keeps the row
                            // order of the query.
                            list.add(new CardEntryViewWithRelation(cardEntryView, userEntries, bannerEntries, followingStories));
                        }
                        // Marked successful only after every row is mapped. Any earlier exception
                        // skips this line, so endTransaction ends the transaction without marking
                        // it successful.
                        database.setTransactionSuccessful();
                        return list;
                    }
                    finally {
                        // Closes the cursor on every path, including converter failures, before
                        // the outer finally ends the transaction.
                        cursor.close();
                    }
                }
                finally {
                    // Runs after the cursor is closed, whether the return succeeded or an
                    // exception is propagating, so the transaction begun above is never left open.
                    database.endTransaction();
                }
            }
            // Handles every caseIndex other than 0, so an unexpected index is treated as a media
            // tab query.
            default: {
                // Throws ClassCastException if the owner passed with this index is not a
                // MediaTabDaoImpl.
                final MediaTabDaoImpl mediaTabDaoImpl = (MediaTabDaoImpl)owner;
                final RoomDatabase database = mediaTabDaoImpl.__db;
                // As in the card branch, the id pass, the relation fill and the mapping share one
                // transaction and so see the same data.
                database.beginTransaction();
                try {
                    // The cursor is read once for ids and again from its first row, so it must
                    // allow repositioning.
                    final Cursor cursor = DBUtil.query(database, roomQuery, true);
                    try {
                        final int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
                        final int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
                        final int mediaTabEntryEntityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaTabEntryEntityId");
                        final int tabSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabSeq");
                        final int tabNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabName");
                        final int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cursor");
                        final int moreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "more");
                        final int schemeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheme");
                        final int isRankingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRanking");
                        // Maps each entryId to the media relations that fillMediaRelations
                        // supplies. It is seeded with an empty list per distinct id so the filler
                        // sees every id in the result.
                        final LongSparseArray<ArrayList<MediaEntryRelation>> mediaRelationsMap = new LongSparseArray<>();
                        // Every row contributes its id, even though only the first row is mapped
                        // into the returned object below.
                        while (cursor.moveToNext()) {
                            final long entryId = cursor.getLong(entryIdIndex);
                            if (mediaRelationsMap.get(entryId) == null) {
                                mediaRelationsMap.put(entryId, new ArrayList<MediaEntryRelation>());
                            }
                        }
                        // Rewinds before the owner fills the map. moveToFirst below would
                        // reposition anyway, but the cursor is left in its starting state.
                        cursor.moveToPosition(-1);
                        // Receives the seeded map. The list held for the first row's entryId after
                        // this call becomes that row's media relations.
                        mediaTabDaoImpl.fillMediaRelations(mediaRelationsMap);
                        MediaTabEntryRelation mediaTabEntryRelation;
                        // Only the first row is turned into an object. Later rows only add ids to
                        // the map handed to fillMediaRelations. With rows for entryIds 3 and 9,
                        // the result is built from the row with 3.
                        if (cursor.moveToFirst()) {
                            final Entry entry = new Entry(cursor.getLong(entryListIdIndex));
                            entry.setEntryId(cursor.getLong(entryIdIndex));
                            // The tab name and scheme are the only nullable reads. The tab
                            // sequence, the cursor value and the entity id read NULL as 0, and
                            // more and isRanking treat any nonzero integer as true.
                            final MediaTabEntryEntity mediaTabEntryEntity = new MediaTabEntryEntity(cursor.getLong(mediaTabEntryEntityIdIndex), cursor.getLong(tabSeqIndex), cursor.isNull(tabNameIndex) ? null : cursor.getString(tabNameIndex), cursor.getLong(cursorIndex), cursor.getInt(moreIndex) != 0, cursor.isNull(schemeIndex) ? null : cursor.getString(schemeIndex), cursor.getInt(isRankingIndex) != 0);
                            final MediaTabEntryView mediaTabEntryView = new MediaTabEntryView(entry, mediaTabEntryEntity);
                            // Looks up the relations by the first row's entryId, with an empty
                            // list as fallback, so the returned relation always has a non-null
                            // list.
                            final ArrayList<MediaEntryRelation> relations = mediaRelationsMap.get(cursor.getLong(entryIdIndex));
                            ArrayList<MediaEntryRelation> mediaRelations = relations;
                            if (relations == null) {
                                mediaRelations = new ArrayList<MediaEntryRelation>();
                            }
                            mediaTabEntryRelation = new MediaTabEntryRelation(mediaTabEntryView, mediaRelations);
                        }
                        else {
                            // An empty result returns null rather than throwing, so callers must
                            // handle a missing media tab.
                            mediaTabEntryRelation = null;
                        }
                        // Marked successful only after the row, if any, is mapped. A failure in
                        // the relation fill or the mapping skips this.
                        database.setTransactionSuccessful();
                        return mediaTabEntryRelation;
                    }
                    finally {
                        // Closes the cursor whether the mapping succeeded or threw, before the
                        // transaction is ended.
                        cursor.close();
                    }
                }
                finally {
                    // Ends the transaction on every path. Without the successful mark set above,
                    // it ends unsuccessfully.
                    database.endTransaction();
                }
            }
        }
    }
}
