/*
 * Rx Action that deletes one comment entry through the repository's commentEntryDao. The entry is
 * identified by the captured entry id together with the comment type that
 * CommentType.Companion.fromPlayType derives from the captured PlayType.
 */
package app.feed3;

import app.model7.CommentType;
import show.grip.domain.model.PlayType;

public final class DeleteCommentEntryTask implements io.reactivex.rxjava3.functions.Action {
   public final long $entryId;
   public final PlayType $type;
   public final CommentRepositoryImpl repository;

   public DeleteCommentEntryTask(long entryId, CommentRepositoryImpl repository, PlayType type) {
      super();
      this.repository = repository;
      this.$entryId = entryId;
      this.$type = type;
   }

   @Override
   public final void run() {
      repository.commentEntryDao.deleteCommentEntry(this.$entryId, CommentType.Companion.fromPlayType(this.$type));
   }
}
