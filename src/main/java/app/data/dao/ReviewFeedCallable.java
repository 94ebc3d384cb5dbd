/*
 * Runs a bound query and maps its cursor into entity objects, with the constructor's caseId
 * choosing both the owner's type and the mapping. Case 0 treats the owner as a
 * BidirectionalListDaoImpl and returns the first row as one BidirectionalListEntity, or null. Any
 * other value treats it as an EntryListDaoImpl and returns a list of ReviewFeedEntryView, one per
 * row, built with that DAO's attribute converters. The callable keeps the query for its whole
 * life, so the Flow holding it can run it many times, and gives it back to Room only when
 * finalized.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.cache.convert.AttributeConverters;

import co.dalleno.common.type.UserType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import show.grip.data.database.entities.BidirectionalListEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.ProductEntryEntity;
import show.grip.data.database.entities.ReviewContentAttribute;
import show.grip.data.database.entities.ReviewEntryEntity;
import show.grip.data.database.entities.ReviewFeedEntryEntity;
import show.grip.data.database.entities.UserEntryEntity;
import show.grip.data.database.views.ReviewFeedEntryView;
import show.grip.domain.model.SellerGradeType;

public final class ReviewFeedCallable implements Callable {
    /**
     * Typed Object so one class can serve both DAOs. call casts it according to caseId, so a
     * mismatched owner and caseId pair fails with ClassCastException on the first run, not at
     * construction.
     */
    public final Object owner;
    /**
     * Already bound by the DAO that built it; nothing here binds or changes it, so each run
     * repeats the same lookup.
     */
    public final RoomSQLiteQuery query;
    /**
     * 0 selects the single BidirectionalListEntity mapping, and every other value, negative ones
     * included, selects the review feed list mapping.
     */
    public final int caseId;
    public ReviewFeedCallable(Object owner, RoomSQLiteQuery query, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (caseId) {
            case 0: {
                // Declared final without a value so that each branch below must assign it exactly
                // once before the finally block closes the cursor.
                final Object result;
                // The false argument is passed through unchanged to DBUtil.query, which
                // decides what it means.
                final Cursor cursor = DBUtil.query(((BidirectionalListDaoImpl) owner).database, query, false);
                try {
                    // Positions are looked up by name once before any row is read. A column absent
                    // from the result makes getColumnIndexOrThrow throw, so a schema mismatch
                    // fails here and not partway through mapping.
                    final int _cursorIndexOfEntryListId = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
                    final int _cursorIndexOfMinCursor = CursorUtil.getColumnIndexOrThrow(cursor, "minCursor");
                    final int _cursorIndexOfMaxCursor = CursorUtil.getColumnIndexOrThrow(cursor, "maxCursor");
                    // Only the first row is used. For example, if two rows share an entryListId
                    // the second is ignored, and with no rows call returns null.
                    if (cursor.moveToFirst()) {
                        final long _tmpEntryListId;
                        // All three columns are read as primitive longs with no NULL check, unlike
                        // the nullable strings in the default branch.
                        _tmpEntryListId = cursor.getLong(_cursorIndexOfEntryListId);
                        final long _tmpMinCursor;
                        _tmpMinCursor = cursor.getLong(_cursorIndexOfMinCursor);
                        final long _tmpMaxCursor;
                        _tmpMaxCursor = cursor.getLong(_cursorIndexOfMaxCursor);
                        result = new BidirectionalListEntity(_tmpEntryListId,_tmpMinCursor,_tmpMaxCursor);
                    } else {
                        result = null;
                    }
                } finally {
                    // Closed in finally so the cursor is not left open when a getter or the entity
                    // constructor throws.
                    cursor.close();
                }
                return result;
            }
            default: {
                // Both the database and the converters are taken from the owning EntryListDaoImpl,
                // so the parsing below uses that DAO's converter instance and not one held by this
                // callable.
                final EntryListDaoImpl outer = (EntryListDaoImpl) owner;
                final RoomDatabase __db = outer.database;
                final AttributeConverters __converters = outer.converters;
                final Cursor _cursor = DBUtil.query(__db, query, false);
                try {
                    // Every column position is resolved up front, so the loop reads by index only.
                    // A renamed or missing column in the view's query throws before the list is
                    // started, and no partial list is ever returned.
                    final int _cursorIndexOfEntryListId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListId");
                    final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
                    final int _cursorIndexOfUserReviewEntryEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "userReviewEntryEntryId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageUrl");
                    final int _cursorIndexOfReviewEntryEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewEntryEntryId");
                    final int _cursorIndexOfReviewSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewSeq");
                    final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
                    final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
                    final int _cursorIndexOfSellerComment = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerComment");
                    final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
                    final int _cursorIndexOfReviewContents = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewContents");
                    final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
                    final int _cursorIndexOfReviewLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewLikeCount");
                    final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
                    final int _cursorIndexOfLikedUserProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "likedUserProfiles");
                    final int _cursorIndexOfUserEntryEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntryEntryId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfUserTag = CursorUtil.getColumnIndexOrThrow(_cursor, "userTag");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
                    final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
                    final int _cursorIndexOfNewMark = CursorUtil.getColumnIndexOrThrow(_cursor, "newMark");
                    final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
                    final int _cursorIndexOfMonthlySeller = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlySeller");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfSellerGradeType = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerGradeType");
                    final int _cursorIndexOfProductEntryEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productEntryEntryId");
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfProductImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "productImageUrl");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
                    final int _cursorIndexOfLivePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "livePrice");
                    final int _cursorIndexOfProductLive = CursorUtil.getColumnIndexOrThrow(_cursor, "productLive");
                    final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "costPrice");
                    final int _cursorIndexOfFreeDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "freeDelivery");
                    final int _cursorIndexOfSoldout = CursorUtil.getColumnIndexOrThrow(_cursor, "soldout");
                    final int _cursorIndexOfReviewScore = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewScore");
                    final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
                    final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
                    final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
                    final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
                    final int _cursorIndexOfCouponPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "couponPrice");
                    final int _cursorIndexOfProductReviewSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "productReviewSeq");
                    final int _cursorIndexOfProductReview = CursorUtil.getColumnIndexOrThrow(_cursor, "productReview");
                    final int _cursorIndexOfProductUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "productUserName");
                    final int _cursorIndexOfLiveSellingEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "liveSellingEndAt");
                    final int _cursorIndexOfIsFlash = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlash");
                    final int _cursorIndexOfSalesCountText = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCountText");
                    final int _cursorIndexOfCouponInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "couponInfo");
                    final int _cursorIndexOfProductProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "productProfileUrl");
                    final int _cursorIndexOfProductUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "productUserId");
                    // Presized to the cursor's row count. An empty result gives an empty list,
                    // never null, unlike case 0, which gives null when nothing matches.
                    final java.util.List<ReviewFeedEntryView> _result = new ArrayList<ReviewFeedEntryView>(_cursor.getCount());
                    // Starting from the position before the first row, moveToNext visits each row
                    // once in query order, so the list keeps the order the query produced.
                    while (_cursor.moveToNext()) {
                        final Entry _item;
                        final long _tmpEntryListId;
                        _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId);
                        // The Entry constructor takes only the list id, so entryId is applied
                        // afterwards through its setter before the entry goes into the view.
                        _item = new Entry(_tmpEntryListId);
                        final long _tmpEntryId;
                        _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
                        _item.setEntryId(_tmpEntryId);
                        final ReviewFeedEntryEntity _tmpReviewFeedEntry;
                        final long _tmpUserReviewEntryEntryId;
                        // The feed entry part is always built, whatever its columns hold; its id
                        // is a primitive long with no NULL check.
                        _tmpUserReviewEntryEntryId = _cursor.getLong(_cursorIndexOfUserReviewEntryEntryId);
                        final String _tmpTitle;
                        // Each nullable string column is tested with isNull first so that SQL NULL
                        // becomes Java null; the same pattern repeats for every String field
                        // below.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSubtitle;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        final String _tmpBackgroundImageUrl;
                        if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
                            _tmpBackgroundImageUrl = null;
                        } else {
                            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
                        }
                        // Built for every row, so a row whose title, subtitle and
                        // backgroundImageUrl are all NULL still gets a feed entry with those three
                        // fields null.
                        _tmpReviewFeedEntry = new ReviewFeedEntryEntity(_tmpUserReviewEntryEntryId,_tmpTitle,_tmpSubtitle,_tmpBackgroundImageUrl);
                        final ReviewEntryEntity _tmpReviewEntry;
                        final long _tmpReviewEntryEntryId;
                        // The review part is also built for every row; its id, reviewSeq, ratio,
                        // like count and comment count are read as primitives with no NULL check.
                        _tmpReviewEntryEntryId = _cursor.getLong(_cursorIndexOfReviewEntryEntryId);
                        final long _tmpReviewSeq;
                        _tmpReviewSeq = _cursor.getLong(_cursorIndexOfReviewSeq);
                        final float _tmpRatio;
                        _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
                        final String _tmpOptions;
                        if (_cursor.isNull(_cursorIndexOfOptions)) {
                            _tmpOptions = null;
                        } else {
                            _tmpOptions = _cursor.getString(_cursorIndexOfOptions);
                        }
                        final String _tmpSellerComment;
                        if (_cursor.isNull(_cursorIndexOfSellerComment)) {
                            _tmpSellerComment = null;
                        } else {
                            _tmpSellerComment = _cursor.getString(_cursorIndexOfSellerComment);
                        }
                        final String _tmpReview;
                        if (_cursor.isNull(_cursorIndexOfReview)) {
                            _tmpReview = null;
                        } else {
                            _tmpReview = _cursor.getString(_cursorIndexOfReview);
                        }
                        final java.util.List<ReviewContentAttribute> _tmpReviewContents;
                        final String _tmp;
                        // reviewContents is stored as one string and turned into a list by
                        // parseReviewContents; a NULL column hands null to the converter instead
                        // of skipping it.
                        if (_cursor.isNull(_cursorIndexOfReviewContents)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfReviewContents);
                        }
                        _tmpReviewContents = __converters.parseReviewContents(_tmp);
                        // If the converter returns null, the whole call aborts with
                        // IllegalStateException, so one unparseable row fails the entire list
                        // rather than being dropped.
                        if (_tmpReviewContents == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<show.grip.data.database.entities.ReviewContentAttribute>, but it was null.");
                        }
                        final boolean _tmpIsLike;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
                        // Flags are stored as integers, and any nonzero value counts as true: 1
                        // and 2 both give true, only 0 gives false. live, newMark, monthlySeller
                        // and the product flags below follow the same rule.
                        _tmpIsLike = _tmp_1 != 0;
                        final long _tmpReviewLikeCount;
                        _tmpReviewLikeCount = _cursor.getLong(_cursorIndexOfReviewLikeCount);
                        final long _tmpCommentCount;
                        // Like count and comment count are read as longs, so counts above the int
                        // range are kept whole.
                        _tmpCommentCount = _cursor.getLong(_cursorIndexOfCommentCount);
                        final java.util.List<String> _tmpLikedUserProfiles;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLikedUserProfiles)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLikedUserProfiles);
                        }
                        // likedUserProfiles goes through parseStrings in the same way, and the
                        // same null check follows, with the same effect on the whole call.
                        _tmpLikedUserProfiles = __converters.parseStrings(_tmp_2);
                        if (_tmpLikedUserProfiles == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        _tmpReviewEntry = new ReviewEntryEntity(_tmpReviewEntryEntryId,_tmpReviewSeq,_tmpRatio,_tmpOptions,_tmpSellerComment,_tmpReview,_tmpReviewContents,_tmpIsLike,_tmpReviewLikeCount,_tmpCommentCount,_tmpLikedUserProfiles);
                        final UserEntryEntity _tmpUser;
                        // The user is optional and becomes null only when all eleven of its
                        // columns are NULL in this row. If even one is non-null, for example
                        // userId alone, a UserEntryEntity is built and the remaining columns are
                        // read as they stand, NULL strings staying null.
                        if (!(_cursor.isNull(_cursorIndexOfUserEntryEntryId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTag) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfProfileUrl) && _cursor.isNull(_cursorIndexOfLive) && _cursor.isNull(_cursorIndexOfNewMark) && _cursor.isNull(_cursorIndexOfUserType) && _cursor.isNull(_cursorIndexOfMonthlySeller) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfSellerGradeType))) {
                            final long _tmpUserEntryEntryId;
                            // Read as a primitive long, so this id has no null form once the user
                            // is built.
                            _tmpUserEntryEntryId = _cursor.getLong(_cursorIndexOfUserEntryEntryId);
                            final String _tmpUserId;
                            if (_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            }
                            final String _tmpUserTag;
                            if (_cursor.isNull(_cursorIndexOfUserTag)) {
                                _tmpUserTag = null;
                            } else {
                                _tmpUserTag = _cursor.getString(_cursorIndexOfUserTag);
                            }
                            final String _tmpUserName;
                            if (_cursor.isNull(_cursorIndexOfUserName)) {
                                _tmpUserName = null;
                            } else {
                                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                            }
                            final String _tmpProfileUrl;
                            if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
                                _tmpProfileUrl = null;
                            } else {
                                _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
                            }
                            final boolean _tmpLive;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfLive);
                            _tmpLive = _tmp_3 != 0;
                            final boolean _tmpNewMark;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfNewMark);
                            _tmpNewMark = _tmp_4 != 0;
                            final UserType _tmpUserType;
                            final Integer _tmp_5;
                            // userType is read as a nullable Integer, so a NULL column reaches
                            // toUserType as null rather than as a number.
                            if (_cursor.isNull(_cursorIndexOfUserType)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfUserType);
                            }
                            final UserType _tmp_6;
                            _tmp_6 = __converters.toUserType(_tmp_5);
                            // Unlike sellerGradeType below, the converted userType may not be
                            // null. A null result throws and ends the whole call, so one bad user
                            // row discards every row already mapped.
                            if (_tmp_6 == null) {
                                throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
                            } else {
                                _tmpUserType = _tmp_6;
                            }
                            final boolean _tmpMonthlySeller;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfMonthlySeller);
                            _tmpMonthlySeller = _tmp_7 != 0;
                            final String _tmpCategoryName;
                            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                                _tmpCategoryName = null;
                            } else {
                                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                            }
                            final SellerGradeType _tmpSellerGradeType;
                            final Integer _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfSellerGradeType)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getInt(_cursorIndexOfSellerGradeType);
                            }
                            // The converter's result is passed on with no null check, so a built
                            // user may carry a null sellerGradeType.
                            _tmpSellerGradeType = __converters.toSellerGradeType(_tmp_8);
                            _tmpUser = new UserEntryEntity(_tmpUserEntryEntryId,_tmpUserId,_tmpUserTag,_tmpUserName,_tmpProfileUrl,_tmpLive,_tmpNewMark,_tmpUserType,_tmpMonthlySeller,_tmpCategoryName,_tmpSellerGradeType);
                        } else {
                            _tmpUser = null;
                        }
                        final ProductEntryEntity _tmpProduct;
                        // The product follows the same rule over its twenty-six columns: it is
                        // null only when each one of them is NULL in this row, and a single
                        // non-null column is enough to build it.
                        if (!(_cursor.isNull(_cursorIndexOfProductEntryEntryId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProductImageUrl) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfDiscountRate) && _cursor.isNull(_cursorIndexOfLivePrice) && _cursor.isNull(_cursorIndexOfProductLive) && _cursor.isNull(_cursorIndexOfCostPrice) && _cursor.isNull(_cursorIndexOfFreeDelivery) && _cursor.isNull(_cursorIndexOfSoldout) && _cursor.isNull(_cursorIndexOfReviewScore) && _cursor.isNull(_cursorIndexOfReviewCount) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfStartAt) && _cursor.isNull(_cursorIndexOfEndAt) && _cursor.isNull(_cursorIndexOfCouponPrice) && _cursor.isNull(_cursorIndexOfProductReviewSeq) && _cursor.isNull(_cursorIndexOfProductReview) && _cursor.isNull(_cursorIndexOfProductUserName) && _cursor.isNull(_cursorIndexOfLiveSellingEndAt) && _cursor.isNull(_cursorIndexOfIsFlash) && _cursor.isNull(_cursorIndexOfSalesCountText) && _cursor.isNull(_cursorIndexOfCouponInfo) && _cursor.isNull(_cursorIndexOfProductProfileUrl) && _cursor.isNull(_cursorIndexOfProductUserId))) {
                            final long _tmpProductEntryEntryId;
                            _tmpProductEntryEntryId = _cursor.getLong(_cursorIndexOfProductEntryEntryId);
                            final String _tmpProductId;
                            if (_cursor.isNull(_cursorIndexOfProductId)) {
                                _tmpProductId = null;
                            } else {
                                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpProductImageUrl;
                            if (_cursor.isNull(_cursorIndexOfProductImageUrl)) {
                                _tmpProductImageUrl = null;
                            } else {
                                _tmpProductImageUrl = _cursor.getString(_cursorIndexOfProductImageUrl);
                            }
                            final String _tmpPrice;
                            if (_cursor.isNull(_cursorIndexOfPrice)) {
                                _tmpPrice = null;
                            } else {
                                // price, discountRate, costPrice and couponPrice are kept as
                                // strings exactly as stored, with no numeric parsing here.
                                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                            }
                            final String _tmpDiscountRate;
                            if (_cursor.isNull(_cursorIndexOfDiscountRate)) {
                                _tmpDiscountRate = null;
                            } else {
                                _tmpDiscountRate = _cursor.getString(_cursorIndexOfDiscountRate);
                            }
                            final boolean _tmpLivePrice;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfLivePrice);
                            _tmpLivePrice = _tmp_9 != 0;
                            final boolean _tmpProductLive;
                            final int _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfProductLive);
                            _tmpProductLive = _tmp_10 != 0;
                            final String _tmpCostPrice;
                            if (_cursor.isNull(_cursorIndexOfCostPrice)) {
                                _tmpCostPrice = null;
                            } else {
                                _tmpCostPrice = _cursor.getString(_cursorIndexOfCostPrice);
                            }
                            final boolean _tmpFreeDelivery;
                            final int _tmp_11;
                            _tmp_11 = _cursor.getInt(_cursorIndexOfFreeDelivery);
                            _tmpFreeDelivery = _tmp_11 != 0;
                            final boolean _tmpSoldout;
                            final int _tmp_12;
                            _tmp_12 = _cursor.getInt(_cursorIndexOfSoldout);
                            _tmpSoldout = _tmp_12 != 0;
                            final float _tmpReviewScore;
                            // reviewScore is a float and reviewCount an int; neither has a NULL
                            // check, unlike the string columns around them.
                            _tmpReviewScore = _cursor.getFloat(_cursorIndexOfReviewScore);
                            final int _tmpReviewCount;
                            _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
                            final String _tmpIntroduction;
                            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
                                _tmpIntroduction = null;
                            } else {
                                _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                            }
                            final long _tmpStartAt;
                            // startAt, endAt and liveSellingEndAt are read as primitive longs with
                            // no NULL check, and no unit conversion is done here.
                            _tmpStartAt = _cursor.getLong(_cursorIndexOfStartAt);
                            final long _tmpEndAt;
                            _tmpEndAt = _cursor.getLong(_cursorIndexOfEndAt);
                            final String _tmpCouponPrice;
                            if (_cursor.isNull(_cursorIndexOfCouponPrice)) {
                                _tmpCouponPrice = null;
                            } else {
                                _tmpCouponPrice = _cursor.getString(_cursorIndexOfCouponPrice);
                            }
                            // productReviewSeq is the one product number kept as a nullable Long,
                            // so a NULL column stays null instead of becoming a number.
                            final Long _tmpProductReviewSeq;
                            if (_cursor.isNull(_cursorIndexOfProductReviewSeq)) {
                                _tmpProductReviewSeq = null;
                            } else {
                                _tmpProductReviewSeq = _cursor.getLong(_cursorIndexOfProductReviewSeq);
                            }
                            final String _tmpProductReview;
                            if (_cursor.isNull(_cursorIndexOfProductReview)) {
                                _tmpProductReview = null;
                            } else {
                                _tmpProductReview = _cursor.getString(_cursorIndexOfProductReview);
                            }
                            final String _tmpProductUserName;
                            if (_cursor.isNull(_cursorIndexOfProductUserName)) {
                                _tmpProductUserName = null;
                            } else {
                                _tmpProductUserName = _cursor.getString(_cursorIndexOfProductUserName);
                            }
                            final long _tmpLiveSellingEndAt;
                            _tmpLiveSellingEndAt = _cursor.getLong(_cursorIndexOfLiveSellingEndAt);
                            final boolean _tmpIsFlash;
                            final int _tmp_13;
                            _tmp_13 = _cursor.getInt(_cursorIndexOfIsFlash);
                            _tmpIsFlash = _tmp_13 != 0;
                            final String _tmpSalesCountText;
                            if (_cursor.isNull(_cursorIndexOfSalesCountText)) {
                                _tmpSalesCountText = null;
                            } else {
                                _tmpSalesCountText = _cursor.getString(_cursorIndexOfSalesCountText);
                            }
                            final String _tmpCouponInfo;
                            if (_cursor.isNull(_cursorIndexOfCouponInfo)) {
                                _tmpCouponInfo = null;
                            } else {
                                _tmpCouponInfo = _cursor.getString(_cursorIndexOfCouponInfo);
                            }
                            final String _tmpProductProfileUrl;
                            if (_cursor.isNull(_cursorIndexOfProductProfileUrl)) {
                                _tmpProductProfileUrl = null;
                            } else {
                                _tmpProductProfileUrl = _cursor.getString(_cursorIndexOfProductProfileUrl);
                            }
                            final String _tmpProductUserId;
                            if (_cursor.isNull(_cursorIndexOfProductUserId)) {
                                _tmpProductUserId = null;
                            } else {
                                _tmpProductUserId = _cursor.getString(_cursorIndexOfProductUserId);
                            }
                            // Values are passed by position, so this argument order must track
                            // ProductEntryEntity's parameter order. Two String arguments swapped
                            // by mistake would still compile.
                            _tmpProduct = new ProductEntryEntity(_tmpProductEntryEntryId,_tmpProductId,_tmpName,_tmpProductImageUrl,_tmpPrice,_tmpDiscountRate,_tmpLivePrice,_tmpProductLive,_tmpCostPrice,_tmpFreeDelivery,_tmpSoldout,_tmpReviewScore,_tmpReviewCount,_tmpIntroduction,_tmpStartAt,_tmpEndAt,_tmpCouponPrice,_tmpProductReviewSeq,_tmpProductReview,_tmpProductUserName,_tmpLiveSellingEndAt,_tmpIsFlash,_tmpSalesCountText,_tmpCouponInfo,_tmpProductProfileUrl,_tmpProductUserId);
                        } else {
                            _tmpProduct = null;
                        }
                        final ReviewFeedEntryView _item_1;
                        // Each view combines the entry, the feed and review parts that every row
                        // has, and the user and product that may be null.
                        _item_1 = new ReviewFeedEntryView(_item,_tmpReviewFeedEntry,_tmpReviewEntry,_tmpUser,_tmpProduct);
                        _result.add(_item_1);
                    }
                    // Returning inside try still runs the finally block, so the cursor is closed
                    // before the list reaches the caller.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // Both branches release the query in the same way. After release the query is back in
        // Room's pool and must not be run again; finalize only runs once this callable can no
        // longer be reached.
        switch (caseId) {
            case 0 : {
                query.release();
                break;
            }
            default: {
                query.release();
            }
        }
    }
}
