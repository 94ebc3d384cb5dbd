/*
 * Applies one page of a comment-list response for a review id to local storage. It updates the
 * comment count and cursor, then stores each comment through its own EntryTask run on the
 * repository's transactionRunner.
 */
package app.feed3;

import app.bridge2.EntryTask;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import show.grip.data.api.responses.CommentEntryResponse;
import show.grip.data.api.responses.CommentListResponse;

public final class LoadCommentsTask implements Function0 {
   public final long $appId;
   public final CommentListResponse $commentList;
   public final ReviewRepositoryImpl this$0;

   public LoadCommentsTask(ReviewRepositoryImpl repository, long appId, CommentListResponse commentList) {
      super();
      this.this$0 = repository;
      this.$appId = appId;
      this.$commentList = commentList;
   }

   @Override
   public final Object invoke() {
      ReviewRepositoryImpl repository = this.this$0;
      // Comments are filed under an entry-list id derived from the review id; it is computed once
      // and shared by every EntryTask.
      long entryListId = repository.entryListIdGenerator.reviewDetailCommentId(this.$appId);
      CommentListResponse commentList = this.$commentList;
      repository.reviewEntryDao.updateCommentCount(this.$appId, commentList.getCommentCount());
      // The comment count also feeds the detail's view count, and the cursor stores the highest
      // comment sequence returned.
      repository.reviewDetailDao.updateViewCount(this.$appId, commentList.getCommentCount());
      repository.reviewDetailDao.updateCursor(this.$appId, commentList.getMaxCommentSeq());
      Iterator comments = commentList.getCommentList().iterator();

      while(comments.hasNext()) {
         repository.transactionRunner.execute(new EntryTask(2, entryListId, repository, (CommentEntryResponse)comments.next()));
      }

      return Unit.INSTANCE;
   }
}
