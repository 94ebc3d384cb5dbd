/*
 * Runs a prepared review-detail query inside a transaction and returns the first row as a
 * ReviewDetailEntityWithRelation, joined with its consumer, producer and product. The cursor is
 * walked twice. The first pass gathers relation keys into three maps, and the dao's loadUsers and
 * loadProducts are then handed those maps. The second step builds the entity from the first row
 * and looks its relations up in the same maps. The query is released only from finalize, so call
 * can run more than once on one instance, and an empty result yields null.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.cache.convert.AttributeConverters;

import java.util.List;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.ProductEntity;
import show.grip.data.database.entities.ReviewContentAttribute;
import show.grip.data.database.entities.ReviewDetailEntity;
import show.grip.data.database.entities.UserEntity;
import show.grip.data.database.model.ReviewDetailEntityWithRelation;

public final class ReviewDetailQueryCallable implements Callable<ReviewDetailEntityWithRelation> {
  public final RoomSQLiteQuery statement;

  public final ReviewDetailDaoImpl dao;

  public ReviewDetailQueryCallable(ReviewDetailDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final void finalize() {
    // Hands the query back to Room once this callable is collected, not after each call.
    statement.release();
  }

  @Override
  public ReviewDetailEntityWithRelation call() throws Exception {
    // The review row and the related rows loaded below are all read within this one transaction.
    final RoomDatabase __db = dao.database;
    __db.beginTransaction();
    try {
      // The cursor is closed in the inner finally and the transaction ended in the outer one, in
      // that order, whatever call throws.
      final Cursor _cursor = DBUtil.query(__db, statement, true);
      try {
        // getColumnIndexOrThrow fails fast if the query's result lacks any of these columns,
        // before any row is read.
        final int _cursorIndexOfReviewSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewSeq");
        final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
        final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
        final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
        final int _cursorIndexOfSellerComment = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerComment");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfRequestedLive = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedLive");
        final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
        final int _cursorIndexOfReviewContents = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewContents");
        final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
        final int _cursorIndexOfProducerId = CursorUtil.getColumnIndexOrThrow(_cursor, "producerId");
        final int _cursorIndexOfReviewProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewProductId");
        final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
        final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
        final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
        final int _cursorIndexOfCommentMore = CursorUtil.getColumnIndexOrThrow(_cursor, "commentMore");
        final int _cursorIndexOfMaxCommentSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCommentSeq");
        final int _cursorIndexOfLikedUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "likedUserUrls");
        // Keys map to null until the load methods run, and map keys collapse duplicates, so two
        // reviews by one consumer produce one key.
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, UserEntity> _collectionProducer = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, ProductEntity> _collectionProduct = new ArrayMap<String, ProductEntity>();
        // Collect relation keys first, then load the related users and products in bulk.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfConsumerId);
          // The consumer key is added without a null check, unlike producer and product, which are
          // skipped when their column is NULL.
          _collectionUser.put(_tmpKey, null);
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfProducerId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfProducerId);
          }
          if (_tmpKey_1 != null) {
            _collectionProducer.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfReviewProductId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfReviewProductId);
          }
          if (_tmpKey_2 != null) {
            _collectionProduct.put(_tmpKey_2, null);
          }
        }
        // Rewinds to before the first row so the second step reads from the start again.
        _cursor.moveToPosition(-1);
        // Producers are loaded as users too, but into their own map, so consumer and producer
        // lookups stay separate.
        dao.loadUsers(_collectionUser);
        dao.loadUsers(_collectionProducer);
        dao.loadProducts(_collectionProduct);
        final ReviewDetailEntityWithRelation _result;
        // Only the first row becomes the result; any further rows contributed relation keys above
        // but are not returned.
        if (_cursor.moveToFirst()) {
          final ReviewDetailEntity _tmpReviewDetail;
          final long _tmpReviewSeq;
          _tmpReviewSeq = _cursor.getLong(_cursorIndexOfReviewSeq);
          final Float _tmpRatio;
          // Ratio is a nullable Float, so a NULL column gives null rather than 0.
          if (_cursor.isNull(_cursorIndexOfRatio)) {
            _tmpRatio = null;
          } else {
            _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
          }
          final String _tmpOptions;
          if (_cursor.isNull(_cursorIndexOfOptions)) {
            _tmpOptions = null;
          } else {
            _tmpOptions = _cursor.getString(_cursorIndexOfOptions);
          }
          final String _tmpReview;
          if (_cursor.isNull(_cursorIndexOfReview)) {
            _tmpReview = null;
          } else {
            _tmpReview = _cursor.getString(_cursorIndexOfReview);
          }
          final String _tmpSellerComment;
          if (_cursor.isNull(_cursorIndexOfSellerComment)) {
            _tmpSellerComment = null;
          } else {
            _tmpSellerComment = _cursor.getString(_cursorIndexOfSellerComment);
          }
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final boolean _tmpRequestedLive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfRequestedLive);
          // Any non-zero integer reads as true, so 1 and 2 both give requestedLive true.
          _tmpRequestedLive = _tmp != 0;
          final String _tmpSubtitle;
          if (_cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
          }
          final List<ReviewContentAttribute> _tmpReviewContents;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfReviewContents)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfReviewContents);
          }
          // The stored text is parsed into a list; a null result throws IllegalStateException,
          // which skips setTransactionSuccessful and still closes the cursor in finally.
          _tmpReviewContents = AttributeConverters.parseReviewContents(_tmp_1);
          if (_tmpReviewContents == null) {
            throw new IllegalStateException("Expected non-null java.util.List<show.grip.data.database.entities.ReviewContentAttribute>, but it was null.");
          }
          final String _tmpConsumerId;
          if (_cursor.isNull(_cursorIndexOfConsumerId)) {
            _tmpConsumerId = null;
          } else {
            _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
          }
          final String _tmpProducerId;
          if (_cursor.isNull(_cursorIndexOfProducerId)) {
            _tmpProducerId = null;
          } else {
            _tmpProducerId = _cursor.getString(_cursorIndexOfProducerId);
          }
          final String _tmpReviewProductId;
          if (_cursor.isNull(_cursorIndexOfReviewProductId)) {
            _tmpReviewProductId = null;
          } else {
            _tmpReviewProductId = _cursor.getString(_cursorIndexOfReviewProductId);
          }
          final boolean _tmpLike;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfLike);
          _tmpLike = _tmp_2 != 0;
          final long _tmpLikeCount;
          _tmpLikeCount = _cursor.getLong(_cursorIndexOfLikeCount);
          final long _tmpCommentCount;
          _tmpCommentCount = _cursor.getLong(_cursorIndexOfCommentCount);
          final boolean _tmpCommentMore;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfCommentMore);
          _tmpCommentMore = _tmp_3 != 0;
          final long _tmpMaxCommentSeq;
          _tmpMaxCommentSeq = _cursor.getLong(_cursorIndexOfMaxCommentSeq);
          final List<String> _tmpLikedUserUrls;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfLikedUserUrls)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfLikedUserUrls);
          }
          // Same rule as reviewContents: the liked-user URLs must parse to a non-null list or the
          // call throws.
          _tmpLikedUserUrls = AttributeConverters.parseStrings(_tmp_4);
          if (_tmpLikedUserUrls == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
          }
          // The constructor takes the fields in the order read above, so an added column must be
          // read and passed in the matching position.
          _tmpReviewDetail = new ReviewDetailEntity(_tmpReviewSeq,_tmpRatio,_tmpOptions,_tmpReview,_tmpSellerComment,_tmpCreatedAt,_tmpRequestedLive,_tmpSubtitle,_tmpReviewContents,_tmpConsumerId,_tmpProducerId,_tmpReviewProductId,_tmpLike,_tmpLikeCount,_tmpCommentCount,_tmpCommentMore,_tmpMaxCommentSeq,_tmpLikedUserUrls);
          final UserEntity _tmpConsumer;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfConsumerId);
          // A consumer whose id the loader did not fill stays null in the map, so that relation is
          // null.
          _tmpConsumer = _collectionUser.get(_tmpKey_3);
          final UserEntity _tmpProducer;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfProducerId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfProducerId);
          }
          // The producer map never holds a null key, so a NULL producerId looks up null and the
          // relation is left null; the product lookup works the same way.
          _tmpProducer = _collectionProducer.get(_tmpKey_4);
          final ProductEntity _tmpReviewProduct;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfReviewProductId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfReviewProductId);
          }
          _tmpReviewProduct = _collectionProduct.get(_tmpKey_5);
          _result = new ReviewDetailEntityWithRelation(_tmpReviewDetail,_tmpConsumer,_tmpProducer,_tmpReviewProduct);
        } else {
          _result = null;
        }
        // A missing row still commits, since returning null is a normal outcome here.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
