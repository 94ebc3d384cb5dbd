/*
 * Stores one review reply and its author for a review id. It inserts an Entry row, maps the reply
 * to a ReplyEntryEntity under that row id, then writes the reply and the user entity, both keyed
 * by the same row id.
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

public final class SaveReplyEntryTask implements Function0 {
   public final long $appId;
   public final ReplyEntryResponse $replyResponse;
   public final ReviewRepositoryImpl this$0;

   public SaveReplyEntryTask(ReviewRepositoryImpl repository, long appId, ReplyEntryResponse replyResponse) {
      super();
      this.this$0 = repository;
      this.$appId = appId;
      this.$replyResponse = replyResponse;
   }

   @Override
   public final Object invoke() {
      ReviewRepositoryImpl repository = this.this$0;
      long rowId = repository.entryDao.insertEntry(new Entry(this.$appId));
      // The comment type is fixed to REVIEW here, whereas SaveReplyTask derives it from a
      // PlayType.
      CommentType commentType = CommentType.REVIEW;
      ReplyEntryResponse replyResponse = this.$replyResponse;
      // Uses the static ReplyEntryMapper.toEntity, whereas SaveReplyTask uses the mapper instance
      // held by its repository.
      ReplyEntryEntity replyEntity = ReplyEntryMapper.toEntity(rowId, commentType, replyResponse);
      repository.replyEntryDao.insert(replyEntity);
      UserEntryResponse user = replyResponse.getUser();
      UserEntryEntity userEntity = UserEntryMapper2.toUserEntry(rowId, user);
      repository.userEntryDao.insertUserEntry(userEntity);
      return Unit.INSTANCE;
   }
}
