/*
 * Stores one reply and its author under a parent row. SaveCommentTask creates one task per reply
 * and passes its own new row id as entryId, so each reply gets its own Entry row built from that
 * id.
 */
package app.feed3;

import app.mapper2.ReplyEntryMapper;
import app.mapper2.UserEntryMapper2;
import app.model7.CommentType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import show.grip.data.api.responses.ReplyEntryResponse;
import show.grip.data.api.responses.UserEntryResponse;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.ReplyEntryEntity;
import show.grip.data.database.entities.UserEntryEntity;
import show.grip.domain.model.PlayType;

public final class SaveReplyTask implements Function0 {
   public final long $entryId;
   public final PlayType $playType;
   public final ReplyEntryResponse $replyResponse;
   public final CommentRepositoryImpl repository;

   public SaveReplyTask(CommentRepositoryImpl repository, long entryId, PlayType playType, ReplyEntryResponse replyResponse) {
      super();
      this.repository = repository;
      this.$entryId = entryId;
      this.$playType = playType;
      this.$replyResponse = replyResponse;
   }

   @Override
   public final Object invoke() {
      long rowId = repository.entryDao.insertEntry(new Entry(this.$entryId));
      // The comment type comes from the same fromPlayType call the parent comment used, which
      // keeps reply and comment types in step.
      CommentType commentType = CommentType.Companion.fromPlayType(this.$playType);
      ReplyEntryResponse replyResponse = this.$replyResponse;
      ReplyEntryEntity replyEntity = repository.replyEntryResponseToReplyEntryEntity.toEntity(rowId, commentType, replyResponse);
      repository.replyEntryDao.insert(replyEntity);
      UserEntryResponse user = replyResponse.getUser();
      UserEntryEntity userEntity = UserEntryMapper2.toUserEntry(rowId, user);
      // The author is keyed by the reply's new row id, not the parent's.
      repository.userEntryDao.insertUserEntry(userEntity);
      return Unit.INSTANCE;
   }
}
