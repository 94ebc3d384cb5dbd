/*
 * Runs one of four jobs, picked by kind, as a single deferred call. Kind 0 maps and upserts a
 * generic entry; kind 1 stores a content entry under a fresh Entry row; kind 2 stores a review
 * comment with its user and replies. Any other kind returns a profile shorts paging source.
 * payload carries the store or repository and argument carries the response or cursor, so their
 * runtime types must match the kind or a cast in invoke throws ClassCastException.
 */
package app.bridge2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.feed3.ContentEntryStore;
import app.feed3.ReviewRepositoryImpl;
import app.feed3.SaveReplyEntryTask;
import app.mapper2.CommentEntryToEntity;
import app.mapper2.ContentKeyWithCoverToEntity;
import app.mapper2.UserEntryMapper2;
import app.model7.CommentType;
import app.shorts.repository.ProfileShortsRepositoryImpl;
import show.grip.data.api.responses.CommentEntryResponse;
import show.grip.data.api.responses.ReplyEntryResponse;
import show.grip.data.api.responses.UserEntryResponse;
import show.grip.data.database.entities.CommentEntryEntity;
import show.grip.data.database.entities.ContentEntryEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.UserEntryEntity;
import show.grip.domain.model.ContentKeyWithCover;

// 종류(kind)에 따라 엔트리를 저장하거나 프로필 쇼츠를 조회하는 작업
public final class EntryTask implements Function0<Object> {
  /**
   * Only 0, 1 and 2 write data; every other value, including 3 set by the second constructor,
   * takes the read branch.
   */
  public final int kind;

  public final Object payload;

  public final long entryId;

  public final Object argument;

  /**
   * Takes the values as given. For example, kind 1 needs a ContentEntryStore payload and a
   * ContentKeyWithCover argument, and kind 2 needs a ReviewRepositoryImpl and a
   * CommentEntryResponse.
   */
  public EntryTask(int kind, long entryId, Object payload, Object argument) {
    this.kind = kind;
    this.payload = payload;
    this.entryId = entryId;
    this.argument = argument;
  }

  /**
   * Fixes kind at 3 so invoke reaches the default branch. productId is stored as entryId and
   * becomes the DAO's first argument, with cursor as its second.
   */
  public EntryTask(ProfileShortsRepositoryImpl profileShortsRepositoryImpl, String cursor,
      long productId) {
      this.kind = 3;
      this.payload = profileShortsRepositoryImpl;
      this.argument = cursor;
      this.entryId = productId;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
          GenericEntryCache saveContext = (GenericEntryCache) this.payload;

          // 엔트리 저장
          saveContext.upsertEntryItemEntityAction.invoke_2(
              saveContext.responseToEntryItemEntity.map(Long.valueOf(this.entryId), this.argument));
          return Unit.INSTANCE;
      case 1:
          // 1. ContentEntryStore 엔트리 저장 로직
          ContentEntryStore saveContext3 = (ContentEntryStore) this.payload;

          // 1-1. Entry 저장
          long itemId = saveContext3.entryDao.insertEntry(new Entry(this.entryId));

          // 1-2. ContentEntryEntity 저장
          saveContext3.contentKeyMapper.getClass();
          // The content row is keyed by the itemId that insertEntry returned, not by entryId, so
          // the Entry insert must run first.
          ContentEntryEntity contentEntry = ContentKeyWithCoverToEntity.toEntity(itemId, (ContentKeyWithCover) this.argument);
          saveContext3.contentEntryDao.insert(contentEntry);
          return Unit.INSTANCE;
      case 2:
        // 1. ReviewRepositoryImpl 엔트리 저장 로직
        ReviewRepositoryImpl repo2 = (ReviewRepositoryImpl) this.payload;
        // 1-1. Entry 저장
        long itemId2 = repo2.entryDao.insertEntry(new Entry(this.entryId));

        // 1-2. CommentEntryEntity 저장
        CommentType commentType = CommentType.REVIEW;
        // Calling getClass() on a null mapper throws NullPointerException here, before the static
        // toEntity call that does not otherwise use the mapper instance.
        repo2.commentEntryResponseMapper.getClass();
        CommentEntryEntity comment = CommentEntryToEntity.toEntity(itemId2, commentType, (CommentEntryResponse) this.argument);
        repo2.commentEntryDao.insertCommentEntry(comment);

        // 1-3. 유저 저장
        UserEntryResponse user = ((CommentEntryResponse) this.argument).getUser();
        repo2.userEntryResponseMapper.getClass();
        UserEntryEntity userEntry = UserEntryMapper2.toUserEntry(itemId2, user);
        repo2.userEntryDao.insertUserEntry(userEntry);

        // 1-4. 리플 저장
        for (ReplyEntryResponse reply : ((CommentEntryResponse) this.argument).getReplyList()) {
          // Each reply gets its own runInTransaction call with itemId2 as its parent key. An empty
          // reply list writes no replies, and the comment and user rows written above stay in
          // place either way.
          repo2.transactionRunner.runInTransaction(new SaveReplyEntryTask(repo2, itemId2, reply));
        }
        return Unit.INSTANCE;
      default:
          // 2. 프로필 쇼츠 엔트리 조회
          ProfileShortsRepositoryImpl profileShortsRepositoryImpl = (ProfileShortsRepositoryImpl) this.payload;
          // This is the only branch whose result carries data: the paging source itself instead of
          // Unit.INSTANCE.
          return profileShortsRepositoryImpl.profileShortsDao.getShortsPagingSource(this.entryId, (String) this.argument);
    }
  }
}
