/*
 * Kotlin function object that, when invoked, writes a paired state change for one id to two DAOs
 * of the captured repository and returns Unit. ToggleStateTask hands it to the repository's
 * transactionRunner.
 */
package app.feed3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Switches the review entry's state and likes or unlikes the matching review detail.
 */
public final class ApplyStateTask implements Function0 {
   public final long $appId;
   public final boolean $isActivated;
   public final ReviewRepositoryImpl this$0;

   public ApplyStateTask(long appId, ReviewRepositoryImpl repository, boolean isActivated) {
      super();
      this.this$0 = repository;
      this.$appId = appId;
      this.$isActivated = isActivated;
   }

   @Override
   public final Object invoke() {
      ReviewRepositoryImpl repository = this.this$0;
      // True activates the entry and likes the detail, and false reverses both, so the two tables
      // always move in the same direction.
      if (this.$isActivated) {
         repository.reviewEntryDao.activate(this.$appId);
         repository.reviewDetailDao.likeReview(this.$appId);
      } else {
         repository.reviewEntryDao.deactivate(this.$appId);
         repository.reviewDetailDao.unlikeReview(this.$appId);
      }

      return Unit.INSTANCE;
   }
}
