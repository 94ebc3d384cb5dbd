/*
 * Keeps the thirteen javax.inject providers for comment, reply and user-entry storage and mapping,
 * null-checking each as it is stored. None is resolved here; later code calls get() on the public
 * final fields. requireArgument reports a null by its 1-based constructor position.
 */
package app.feed3;

import api.contentqna.CommentApiHandler;
import app.cache.KeyIdCache;
import app.cache.convert.Executor2;
import app.data.dao.BidirectionalListDao;
import app.data.dao.CommentEntryDao;
import app.data.dao.CommentEntryDao2;
import app.data.dao.CommentEntryListInfoDao;
import app.data.dao.ReplyDao;
import app.data.dao.UserEntryDao;
import app.di.AppComponent;
import app.mapper.CommentEntryViewWithRelationMapper;
import app.mapper2.CommentEntryToEntity;
import app.mapper2.ReplyEntryMapper;
import app.mapper2.UserEntryMapper2;
import javax.inject.Provider;

public final class PlaylistFeedFactory {
   /**
    * Names follow a role, not the type: sourceFactory holds the CommentApiHandler provider,
    * likeStore the BidirectionalListDao, replyStore the CommentEntryDao2, userStore the ReplyDao
    * and countStore the UserEntryDao.
    */
   public final Provider<CommentApiHandler> sourceFactory;
   public final Provider<CommentEntryDao2> replyStore;
   public final Provider<BidirectionalListDao> likeStore;
   public final Provider<ReplyDao> userStore;
   public final Provider<UserEntryDao> countStore;
   public final Provider<CommentEntryListInfoDao> cacheStore;
   public final Provider<CommentEntryToEntity> commentWriter;
   public final Provider<ReplyEntryMapper> replyWriter;
   public final Provider<CommentEntryViewWithRelationMapper> eventSource;
   public final Provider<UserEntryMapper2> userEntryWriter;
   /**
    * stateStore holds the CommentEntryDao provider, which is separate from the CommentEntryDao2
    * provider in replyStore.
    */
   public final Provider<CommentEntryDao> stateStore;
   public final Provider<KeyIdCache> settings;
   public final Provider<Executor2> clock;

   /**
    * Each check precedes its assignment, so the first null argument aborts construction. For
    * example, a null replyDao, the fifth parameter, throws with index 5.
    */
   public PlaylistFeedFactory(Provider commentApiHandler, Provider<BidirectionalListDao> bidirectionalListDao, Provider<CommentEntryDao2> commentEntryDao2, Provider<CommentEntryDao> commentEntryDao, Provider<ReplyDao> replyDao, Provider<UserEntryDao> userEntryDao, Provider<CommentEntryListInfoDao> commentEntryListInfoDao, Provider<CommentEntryViewWithRelationMapper> commentEntryViewMapper, Provider<CommentEntryToEntity> commentEntryToEntity, Provider<ReplyEntryMapper> replyEntryMapper, Provider<UserEntryMapper2> userEntryMapper, Provider<Executor2> executor, Provider<KeyIdCache> keyIdCache) {
      super();
      requireArgument(1, commentApiHandler);
      this.sourceFactory = commentApiHandler;
      requireArgument(2, bidirectionalListDao);
      this.likeStore = bidirectionalListDao;
      requireArgument(3, commentEntryDao2);
      this.replyStore = commentEntryDao2;
      requireArgument(4, commentEntryDao);
      this.stateStore = commentEntryDao;
      requireArgument(5, replyDao);
      this.userStore = replyDao;
      requireArgument(6, userEntryDao);
      this.countStore = userEntryDao;
      requireArgument(7, commentEntryListInfoDao);
      this.cacheStore = commentEntryListInfoDao;
      requireArgument(8, commentEntryViewMapper);
      this.eventSource = commentEntryViewMapper;
      requireArgument(9, commentEntryToEntity);
      this.commentWriter = commentEntryToEntity;
      requireArgument(10, replyEntryMapper);
      this.replyWriter = replyEntryMapper;
      requireArgument(11, userEntryMapper);
      this.userEntryWriter = userEntryMapper;
      requireArgument(12, executor);
      this.clock = executor;
      requireArgument(13, keyIdCache);
      this.settings = keyIdCache;
   }

   /**
    * Throws NullPointerException naming the index for a null argument and has no effect otherwise.
    */
   public static void requireArgument(int index, Object argument) {
      if (argument == null) {
         StringBuilder message = new StringBuilder();
         message.append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ");
         message.append(index);
         throw new NullPointerException(message.toString());
      }
   }
}
