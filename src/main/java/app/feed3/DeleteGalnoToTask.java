/*
 * Rx Action that, when run, deletes the GalnoTo row for the captured live id through the
 * repository's getGalnoToDao() accessor and does no other work.
 */
package app.feed3;

public final class DeleteGalnoToTask implements io.reactivex.rxjava3.functions.Action {
   public final String $liveId;
   public final GalnoToRepositoryImpl repository;

   public DeleteGalnoToTask(GalnoToRepositoryImpl repository, String liveId) {
      super();
      this.repository = repository;
      this.$liveId = liveId;
   }

   @Override
   public final void run() {
      String liveId = this.$liveId;
      repository.getGalnoToDao().deleteGalnoTo(liveId);
   }
}
