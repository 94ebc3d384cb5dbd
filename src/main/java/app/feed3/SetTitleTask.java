package app.feed3;

/**
 * Deletes the cached live cast for one live id.
 */
public final class SetTitleTask implements io.reactivex.rxjava3.functions.Action {
   public final String $liveId;
   public final GalnoToRepositoryImpl this$0;

   public SetTitleTask(GalnoToRepositoryImpl settings, String liveId) {
      super();
      this.this$0 = settings;
      this.$liveId = liveId;
   }

   @Override
   public final void run() {
      GalnoToRepositoryImpl settings = this.this$0;
      String liveId = this.$liveId;
      // Runs as written even if no row matches the id.
      settings.getGalnoToDao().deleteGalnoTo(liveId);
   }
}
