package app.feed3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Switches the review entry's state and deletes the matching detail rows.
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
      if (this.$isActivated) {
         // Activation clears detail rows by entry list id.
         repository.reviewEntryDao.activate(this.$appId);
         repository.reviewDetailDao.likeReview(this.$appId);
      } else {
         // Deactivation clears detail rows by coupon id instead, both keyed with the same app id.
         repository.reviewEntryDao.deactivate(this.$appId);
         repository.reviewDetailDao.unlikeReview(this.$appId);
      }

      return Unit.INSTANCE;
   }
}
