/*
 * Rx Action that, when run, sets the status flag of the review detail row for the captured coupon
 * id to false; SetStateTask writes true through the same call.
 */
package app.feed3;

public final class ClearStateTask implements io.reactivex.rxjava3.functions.Action {
   public final long $couponId;
   public final ProductRepositoryImpl this$0;

   public ClearStateTask(ProductRepositoryImpl repository, long couponId) {
      super();
      this.this$0 = repository;
      this.$couponId = couponId;
   }

   @Override
   public final void run() {
      ProductRepositoryImpl repository = this.this$0;
      repository.reviewDetailDao.updateStatus(this.$couponId, false);
   }
}
