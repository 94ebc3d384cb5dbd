/*
 * Rx Action that, when run, wraps an ApplyStateTask for the same id and flag and passes it to the
 * repository's transactionRunner, so the entry and detail updates go through one runner call.
 */
package app.feed3;

public final class ToggleStateTask implements io.reactivex.rxjava3.functions.Action {
   public final long $appId;
   public final boolean $isActivated;
   public final ReviewRepositoryImpl this$0;

   public ToggleStateTask(long appId, ReviewRepositoryImpl repository, boolean isActivated) {
      super();
      this.this$0 = repository;
      this.$appId = appId;
      this.$isActivated = isActivated;
   }

   @Override
   public final void run() {
      ReviewRepositoryImpl repository = this.this$0;
      repository.transactionRunner.execute(new ApplyStateTask(this.$appId, repository, this.$isActivated));
   }
}
