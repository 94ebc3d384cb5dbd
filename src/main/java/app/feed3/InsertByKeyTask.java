/*
 * Rx Action that derives an entry-list id from the captured string key with
 * entryListIdGenerator.reviewUserId, then removes that entry through entryDao.
 */
package app.feed3;

public final class InsertByKeyTask implements io.reactivex.rxjava3.functions.Action {
   public final String $key;
   public final ReviewRepositoryImpl this$0;

   public InsertByKeyTask(ReviewRepositoryImpl repository, String key) {
      super();
      this.this$0 = repository;
      this.$key = key;
   }

   @Override
   public final void run() {
      ReviewRepositoryImpl repository = this.this$0;
      // The id must be derived first, because removeEntry takes the long id rather than the key.
      long entryListId = repository.entryListIdGenerator.reviewUserId(this.$key);
      repository.entryDao.removeEntry(entryListId);
   }
}
