/*
 * Writes one comment from an API response, with its author and its replies, to local storage. A
 * new Entry row is inserted first, and its returned row id keys the comment entity, the user
 * entity and every reply. Each reply is stored by its own SaveReplyTask run through the
 * repository's transactionRunner.
 */
package app.feed3;

import app.mapper2.CommentEntryToEntity;
import app.mapper2.UserEntryMapper2;
import app.model7.CommentType;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import show.grip.data.api.responses.CommentEntryResponse;
import show.grip.data.api.responses.ReplyEntryResponse;
import show.grip.data.api.responses.UserEntryResponse;
import show.grip.data.database.entities.CommentEntryEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.UserEntryEntity;
import show.grip.domain.model.PlayType;

public final class SaveCommentTask implements Function0 {
   public final long $entryId;
   public final PlayType $playType;
   public final CommentRepositoryImpl repository;
   public final CommentEntryResponse $response;

   public SaveCommentTask(CommentRepositoryImpl repository, long entryId, PlayType playType, CommentEntryResponse response) {
      super();
      this.repository = repository;
      this.$entryId = entryId;
      this.$playType = playType;
      this.$response = response;
   }

   @Override
   public final Object invoke() {
      // The id returned by insertEntry, not the captured entry id, links the rows below. That is
      // why this insert has to come first: before it, no such id exists.
      long rowId = repository.entryDao.insertEntry(new Entry(this.$entryId));
      PlayType playType = this.$playType;
      CommentType commentType = CommentType.Companion.fromPlayType(playType);
      CommentEntryResponse response = this.$response;
      CommentEntryEntity commentEntity = CommentEntryToEntity.toEntity(rowId, commentType, response);
      repository.commentEntryDao.insertCommentEntry(commentEntity);
      UserEntryResponse user = response.getUser();
      UserEntryEntity userEntity = UserEntryMapper2.toUserEntry(rowId, user);
      repository.userEntryDao.insertUserEntry(userEntity);
      Iterator replies = response.getReplyList().iterator();

      while(replies.hasNext()) {
         // Each reply receives the same PlayType, so it gets the same comment type as its parent
         // comment.
         repository.transactionRunner.execute(new SaveReplyTask(repository, rowId, playType, (ReplyEntryResponse)replies.next()));
      }

      return Unit.INSTANCE;
   }
}
