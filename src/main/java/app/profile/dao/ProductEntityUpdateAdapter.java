package app.profile.dao;

import androidx.room.RoomDatabase;
import androidx.room.k_2;

import co.dalleno.profile.data.source.local.model.ProductEntity;

/**
 * Binds a ProductEntity to the ProductEntity update, keyed by productEntryId.
 */
public final class ProductEntityUpdateAdapter extends k_2 {
  @Override
  public final String b() {
    // The twenty SET parameters come first, and the WHERE key is parameter 21.
    return "UPDATE `ProductEntity` SET `productEntryId` = ?,`productId` = ?,`name` = ?,`imageUrl` = ?,`price` = ?,`discountRate` = ?,`isLivePrice` = ?,`isLive` = ?,`costPrice` = ?,`startAt` = ?,`endAt` = ?,`isBelteFen` = ?,`isGroupBuyingProduct` = ?,`isFirstPurchaseOnly` = ?,`isStoreFirstPurchaseOnly` = ?,`isFreeDelivery` = ?,`isSoldout` = ?,`isOverseasDirect` = ?,`reviewScore` = ?,`reviewCount` = ? WHERE `productEntryId` = ?";
  }

  @Override
  public final void d(f4.f_2 statement, Object o) {
    ProductEntity entity = (ProductEntity) o;
    // The key column is overwritten with its own value, getEntryId.
    statement.r0(1, entity.getEntryId());
    if (entity.getProductId() == null) {
      statement.C0(2);
    } else {
      statement.h0(2, entity.getProductId());
    }
    if (entity.getName() == null) {
      statement.C0(3);
    } else {
      statement.h0(3, entity.getName());
    }
    if (entity.getImageUrl() == null) {
      statement.C0(4);
    } else {
      statement.h0(4, entity.getImageUrl());
    }
    if (entity.getPrice() == null) {
      statement.C0(5);
    } else {
      statement.h0(5, entity.getPrice());
    }
    if (entity.getDiscountRate() == null) {
      statement.C0(6);
    } else {
      statement.h0(6, entity.getDiscountRate());
    }
    statement.r0(7, (long)(entity.isLivePrice() ? 1 : 0));
    statement.r0(8, (long)(entity.isLive() ? 1 : 0));
    if (entity.getCostPrice() == null) {
      statement.C0(9);
    } else {
      statement.h0(9, entity.getCostPrice());
    }
    statement.r0(10, entity.getStartAt());
    statement.r0(11, entity.getEndAt());
    statement.r0(12, (long)(entity.isBelteFen() ? 1 : 0));
    statement.r0(13, (long)(entity.isGroupBuyingProduct() ? 1 : 0));
    statement.r0(14, (long)(entity.isFirstPurchaseOnly() ? 1 : 0));
    statement.r0(15, (long)(entity.isStoreFirstPurchaseOnly() ? 1 : 0));
    statement.r0(16, (long)(entity.isFreeDelivery() ? 1 : 0));
    statement.r0(17, (long)(entity.isSoldout() ? 1 : 0));
    statement.r0(18, (long)(entity.isOverseasDirect() ? 1 : 0));
    if (entity.getReviewScore() == null) {
      statement.C0(19);
    } else {
      statement.v(19, entity.getReviewScore().floatValue());
    }
    if (entity.getReviewCount() == null) {
      statement.C0(20);
    } else {
      statement.h0(20, entity.getReviewCount());
    }
    // The WHERE parameter uses the same getEntryId as parameter 1, so the row the update matches
    // keeps its key.
    statement.r0(21, entity.getEntryId());
  }

  public ProductEntityUpdateAdapter(RoomDatabase database) {
    super(database);
  }
}
