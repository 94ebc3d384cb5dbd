package app.feed3;

/**
 * Deletes the cached live cast for one live id.
 */
public final class SetTitleTask implements io.reactivex.rxjava3.functions.Action {
   public final String $liveId;
   public final AppSettings this$0;

   public SetTitleTask(AppSettings settings, String liveId) {
      super();
      this.this$0 = settings;
      this.$liveId = liveId;
   }

   @Override
   public final void run() {
      AppSettings settings = this.this$0;
      String liveId = this.$liveId;
      // Runs as written even if no row matches the id.
      settings.galnoToDao.deleteGalnoTo(liveId);
   }
}
