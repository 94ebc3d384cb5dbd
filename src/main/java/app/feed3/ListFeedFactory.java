/*
 * Stores the nine javax.inject providers used to build a live Q&A list, checking each for null
 * before keeping it. Nothing is resolved at construction: the providers sit in public final fields
 * for later get() calls. requireArgument reports a null by its 1-based constructor position.
 */
package app.feed3;

import api.contentqna.LiveQnaApi;
import app.data.dao.GalnoToDao;
import app.data.dao.LiveDao;
import app.datastore.QnAHolder;
import app.mapper.ContentQnACacheMapper;
import app.mapper.ContentQnAFirestoreMapper;
import app.mapper.ContentRollingQnaMapper;
import app.mapper2.ContentQnAToCache;
import data.live.firestore.LiveFirestoreDataSourceSelector;
import javax.inject.Provider;

public final class ListFeedFactory {
   /**
    * Field names do not name the held type: commentStore holds the LiveQnaApi provider, liveStore
    * holds the GalnoToDao provider, and productStore holds the data-source selector.
    */
   public final Provider<LiveQnaApi> commentStore;
   public final Provider<LiveDao> replyStore;
   public final Provider<GalnoToDao> liveStore;
   public final Provider<QnAHolder> syncQueue;
   public final Provider<LiveFirestoreDataSourceSelector> productStore;
   public final Provider<ContentQnACacheMapper> feedSource;
   public final Provider<ContentRollingQnaMapper> promoSource;
   public final Provider<ContentQnAToCache> entryWriter;
   public final Provider<ContentQnAFirestoreMapper> eventSource;

   /**
    * Checks follow parameter order, not field order. A null contentQnACacheMapper therefore
    * reports index 8, even though its field, feedSource, is declared sixth.
    */
   public ListFeedFactory(Provider<LiveQnaApi> liveQnaApi, Provider<LiveDao> liveDao, Provider<GalnoToDao> galnoToDao, Provider<QnAHolder> qnaHolder, Provider<LiveFirestoreDataSourceSelector> dataSourceSelector, Provider<ContentQnAToCache> contentQnAToCache, Provider<ContentQnAFirestoreMapper> contentQnAFirestoreMapper, Provider<ContentQnACacheMapper> contentQnACacheMapper, Provider<ContentRollingQnaMapper> contentRollingQnaMapper) {
      super();
      requireArgument(1, liveQnaApi);
      this.commentStore = liveQnaApi;
      requireArgument(2, liveDao);
      this.replyStore = liveDao;
      requireArgument(3, galnoToDao);
      this.liveStore = galnoToDao;
      requireArgument(4, qnaHolder);
      this.syncQueue = qnaHolder;
      requireArgument(5, dataSourceSelector);
      this.productStore = dataSourceSelector;
      requireArgument(6, contentQnAToCache);
      this.entryWriter = contentQnAToCache;
      requireArgument(7, contentQnAFirestoreMapper);
      this.eventSource = contentQnAFirestoreMapper;
      requireArgument(8, contentQnACacheMapper);
      this.feedSource = contentQnACacheMapper;
      requireArgument(9, contentRollingQnaMapper);
      this.promoSource = contentRollingQnaMapper;
   }

   /**
    * Throws NullPointerException naming the index for a null argument; a non-null argument passes
    * without any allocation.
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
