/*
 * Writes a ProductEntity as one row of the ProductEntity table through Room's insert adapter.
 * createQuery gives an INSERT with twenty placeholders, and bind fills positions 1 to 20 in the
 * same order as the column list, so the two must change together. Nullable strings and the review
 * score bind SQL NULL when absent; booleans are stored as 1 or 0 and the two timestamps as longs.
 */
package app.profile.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.profile.data.source.local.model.ProductEntity;

public final class ProductEntityInsertAdapter extends EntityInsertionAdapter<ProductEntity> {
  @Override
  public final String createQuery() {
    // Plain INSERT with no OR clause, so SQLite's default conflict handling applies.
    return "INSERT INTO `ProductEntity` (`productEntryId`,`productId`,`name`,`imageUrl`,`price`,`discountRate`,`isLivePrice`,`isLive`,`costPrice`,`startAt`,`endAt`,`isBelteFen`,`isGroupBuyingProduct`,`isFirstPurchaseOnly`,`isStoreFirstPurchaseOnly`,`isFreeDelivery`,`isSoldout`,`isOverseasDirect`,`reviewScore`,`reviewCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, ProductEntity entity) {
    // Position 1 is productEntryId, filled from the entity's entry id.
    statement.bindLong(1, entity.getEntryId());
    if (entity.getProductId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getProductId());
    }
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
    if (entity.getImageUrl() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getImageUrl());
    }
    if (entity.getPrice() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getPrice());
    }
    if (entity.getDiscountRate() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getDiscountRate());
    }
    // Booleans bind as integers: true becomes 1, false becomes 0.
    statement.bindLong(7, (long)(entity.isLivePrice() ? 1 : 0));
    statement.bindLong(8, (long)(entity.isLive() ? 1 : 0));
    if (entity.getCostPrice() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getCostPrice());
    }
    statement.bindLong(10, entity.getStartAt());
    statement.bindLong(11, entity.getEndAt());
    statement.bindLong(12, (long)(entity.isBelteFen() ? 1 : 0));
    statement.bindLong(13, (long)(entity.isGroupBuyingProduct() ? 1 : 0));
    statement.bindLong(14, (long)(entity.isFirstPurchaseOnly() ? 1 : 0));
    statement.bindLong(15, (long)(entity.isStoreFirstPurchaseOnly() ? 1 : 0));
    statement.bindLong(16, (long)(entity.isFreeDelivery() ? 1 : 0));
    statement.bindLong(17, (long)(entity.isSoldout() ? 1 : 0));
    statement.bindLong(18, (long)(entity.isOverseasDirect() ? 1 : 0));
    if (entity.getReviewScore() == null) {
      statement.bindNull(19);
    } else {
      // The Float score is widened to double, because bindDouble is the only binder for real
      // values.
      statement.bindDouble(19, entity.getReviewScore().floatValue());
    }
    if (entity.getReviewCount() == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, entity.getReviewCount());
    }
  }

  /**
   * Room prepares the statement from createQuery and calls bind for each entity it inserts.
   */
  public ProductEntityInsertAdapter(RoomDatabase database) {
    super(database);
  }
}
