/*
 * Writes one review response into local storage as a deferred call. invoke converts and inserts
 * the review's user, then its product, then the review itself. All three conversions receive the
 * userId given at construction as their first argument.
 */
package app.bridge2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.convert.MapperFactoriesKt;
import show.grip.data.api.responses.ReviewEntryResponse;
import show.grip.data.database.entities.ProductEntryEntity;
import show.grip.data.database.entities.ReviewEntryEntity;
import show.grip.data.database.entities.UserEntryEntity;

public final class ReviewSaveTask implements Function0<Object> {
  public final ReviewEntryStore saveContext;

  public final long userId;

  public final ReviewEntryResponse review;

  public ReviewSaveTask(ReviewEntryStore saveContext, long userId,
      ReviewEntryResponse review) {
    this.saveContext = saveContext;
    this.userId = userId;
    this.review = review;
  }

  @Override
  public final Object invoke() {
    ReviewEntryStore saveContext = this.saveContext;

    // 리뷰 유저 저장
    UserEntryEntity user = (UserEntryEntity) MapperFactoriesKt.toNullSafePairMapper(saveContext.getUserEntryResponseToUserEntryEntity()).convert(this.userId, this.review.getUser());
    if (user != null) {
        saveContext.getUserEntryDao().insertUserEntry(user);
    }

    // 리뷰 내 상품 저장
    ProductEntryEntity product = (ProductEntryEntity) MapperFactoriesKt.toNullSafePairMapper(saveContext.getProductEntryResponseToProductEntryEntity()).convert(this.userId, this.review.getProduct());
    if (product != null) {
        saveContext.getProductEntryDao().insertProductEntry(product);
    }

    // 리뷰 저장
    ReviewEntryEntity entry = saveContext.getReviewEntryResponseToReviewEntryEntity().convert(this.userId, this.review);
    saveContext.getReviewEntryDao().insertReviewEntry(entry);
    return Unit.INSTANCE;
  }
}
