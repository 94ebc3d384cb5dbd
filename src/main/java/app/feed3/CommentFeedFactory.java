/*
 * Holds the javax.inject providers that a comment-feed object needs, checking each for null as it
 * is stored. The constructor takes twenty-two providers and keeps them in public final fields. It
 * never calls get() on any of them, so no dependency is created here; later code pulls instances
 * from these fields. requireArgument is the shared null guard, and its index is the 1-based
 * position of the constructor parameter, not the order in which the fields are declared.
 */
package app.feed3;

import api.contentqna.VodApi;
import app.cache.KeyIdCache;
import app.cache.convert.Executor2;
import app.data.dao.ActivatedProductDao;
import app.data.dao.CommentEntryListInfoDao;
import app.data.dao.ContentEntryDao;
import app.data.dao.HighlightDao;
import app.data.dao.UserDao;
import app.data.dao.VodDao;
import app.datastore.QnAHolder;
import app.device.DeviceInfo;
import app.di.AppComponent;
import app.mapper.ActivatedProductFirestoreMapper;
import app.mapper.HighlightMapper;
import app.mapper.LikeMapper;
import app.mapper.MessageFirestoreEntityMapper;
import app.mapper.NotificationFirestoreMapper;
import app.mapper.VodResponseMapper;
import app.mapper.VodViewMapper;
import app.mapper2.ActivatedProductEntityMapper;
import app.mapper2.ContentRollingQnAMapper;
import app.mapper2.HighlightEntityMapper;
import app.mapper2.UserTupleMapper;
import javax.inject.Provider;

public final class CommentFeedFactory {
   /**
    * Field names follow a role, not the held type: this one holds the VodApi provider, replyStore
    * holds the ContentEntryDao provider, and so on. When wiring or reading, match fields by their
    * declared type.
    */
   public final Provider<VodApi> commentStore;
   public final Provider<UserDao> userStore;
   public final Provider<VodDao> likeStore;
   public final Provider<HighlightDao> mediaStore;
   public final Provider<VodResponseMapper> eventSink;
   public final Provider<ContentEntryDao> replyStore;
   public final Provider<ActivatedProductDao> tagStore;
   public final Provider<CommentEntryListInfoDao> cacheStore;
   public final Provider<UserTupleMapper> entryWriter;
   public final Provider<QnAHolder> syncQueue;
   public final Provider<HighlightEntityMapper> userWriter;
   public final Provider<ContentRollingQnAMapper> listWriter;
   public final Provider<VodViewMapper> eventSource;
   public final Provider<HighlightMapper> feedSource;
   public final Provider<MessageFirestoreEntityMapper> promoSource;
   public final Provider<NotificationFirestoreMapper> mediaSource;
   public final Provider<LikeMapper> itemSource;
   public final Provider<ActivatedProductFirestoreMapper> sourceMap;
   public final Provider<ActivatedProductEntityMapper> promoWriter;
   /**
    * settings and clock hold the KeyIdCache and Executor2 providers, but the constructor takes
    * them in the opposite order: executor is argument 20 and keyIdCache is 21.
    */
   public final Provider<KeyIdCache> settings;
   public final Provider<Executor2> clock;
   /**
    * Assigned from the last constructor argument, reported as index 22 by the null check.
    */
   public final Provider<DeviceInfo> analytics;

   /**
    * Each check runs before its assignment, so the first null argument aborts construction and
    * later arguments are not checked. For example, a null highlightDao, the fifth parameter,
    * throws with a message ending in "Argument index: 5".
    */
   public CommentFeedFactory(Provider<VodApi> vodApi, Provider<ContentEntryDao> contentEntryDao, Provider<VodDao> vodDao, Provider<UserDao> userDao, Provider<HighlightDao> highlightDao, Provider<ActivatedProductDao> activatedProductDao, Provider<CommentEntryListInfoDao> commentEntryListInfoDao, Provider<QnAHolder> qnaHolder, Provider<VodResponseMapper> vodResponseMapper, Provider<UserTupleMapper> userTupleMapper, Provider<HighlightEntityMapper> highlightEntityMapper, Provider<ContentRollingQnAMapper> contentRollingQnAMapper, Provider<VodViewMapper> vodViewMapper, Provider<HighlightMapper> highlightMapper, Provider<MessageFirestoreEntityMapper> messageFirestoreEntityMapper, Provider<NotificationFirestoreMapper> notificationFirestoreMapper, Provider<LikeMapper> likeMapper, Provider<ActivatedProductFirestoreMapper> activatedProductFirestoreMapper, Provider<ActivatedProductEntityMapper> activatedProductEntityMapper, Provider<Executor2> executor, Provider<KeyIdCache> keyIdCache, Provider deviceInfo) {
      super();
      requireArgument(1, vodApi);
      this.commentStore = vodApi;
      requireArgument(2, contentEntryDao);
      this.replyStore = contentEntryDao;
      requireArgument(3, vodDao);
      this.likeStore = vodDao;
      requireArgument(4, userDao);
      this.userStore = userDao;
      requireArgument(5, highlightDao);
      this.mediaStore = highlightDao;
      requireArgument(6, activatedProductDao);
      this.tagStore = activatedProductDao;
      requireArgument(7, commentEntryListInfoDao);
      this.cacheStore = commentEntryListInfoDao;
      requireArgument(8, qnaHolder);
      this.syncQueue = qnaHolder;
      requireArgument(9, vodResponseMapper);
      this.eventSink = vodResponseMapper;
      requireArgument(10, userTupleMapper);
      this.entryWriter = userTupleMapper;
      requireArgument(11, highlightEntityMapper);
      this.userWriter = highlightEntityMapper;
      requireArgument(12, contentRollingQnAMapper);
      this.listWriter = contentRollingQnAMapper;
      requireArgument(13, vodViewMapper);
      this.eventSource = vodViewMapper;
      requireArgument(14, highlightMapper);
      this.feedSource = highlightMapper;
      requireArgument(15, messageFirestoreEntityMapper);
      this.promoSource = messageFirestoreEntityMapper;
      requireArgument(16, notificationFirestoreMapper);
      this.mediaSource = notificationFirestoreMapper;
      requireArgument(17, likeMapper);
      this.itemSource = likeMapper;
      requireArgument(18, activatedProductFirestoreMapper);
      this.sourceMap = activatedProductFirestoreMapper;
      requireArgument(19, activatedProductEntityMapper);
      this.promoWriter = activatedProductEntityMapper;
      requireArgument(20, executor);
      this.clock = executor;
      requireArgument(21, keyIdCache);
      this.settings = keyIdCache;
      requireArgument(22, deviceInfo);
      this.analytics = deviceInfo;
   }

   /**
    * Throws NullPointerException when argument is null and returns normally otherwise. The message
    * is built only on the failing path, so a passing check allocates nothing.
    */
   public static void requireArgument(int index, Object argument) {
      if (argument == null) {
         StringBuilder message = new StringBuilder();
         message.append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ");
         message.append(index);
         // NullPointerException is unchecked, so no throws clause is needed and the failure
         // propagates out of the constructor to whoever builds the factory.
         throw new NullPointerException(message.toString());
      }
   }
}
