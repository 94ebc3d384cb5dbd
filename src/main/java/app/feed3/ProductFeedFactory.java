/*
 * Holds the sixteen javax.inject providers for a product feed: the product API, DAOs, a
 * search-count cache, mappers, and a typed entry data store and pager for ProductEntryResponse
 * items. Each is null-checked and stored in a public final field without being resolved, so
 * construction creates no dependency. requireArgument reports a null by its 1-based constructor
 * position.
 */
package app.feed3;

import app.cache.KeyIdCache;
import app.data.dao.CommentEntryDao2;
import app.data.dao.GalnoToDao;
import app.data.dao.MoreListDao;
import app.data.dao.ReviewDetailDao;
import app.datastore.SearchResultCountCache;
import app.mapper.CreateBelteFenResponseMapper;
import app.mapper.PrepareBelteFenMapper;
import app.mapper.ProductEntryMapper;
import app.mapper2.SearchPagingMapper;
import app.mapper2.SearchRegistrableKeywordMapper;
import app.mapper2.SearchUserProductResultCountMapper;
import app.paging.ProductPager;
import api.contentqna.ProductApi;
import data.live.firestore.LiveFirestoreDataSourceSelector;
import javax.inject.Provider;
import moreList.EntryDataStore;
import show.grip.data.api.responses.ProductEntryResponse;

public final class ProductFeedFactory {
   /**
    * Names follow a role, not the type: commentStore holds the ProductApi provider, eventSink the
    * ProductEntryMapper, replyStore the MoreListDao, likeStore the CommentEntryDao2 and
    * commentCounter the ReviewDetailDao.
    */
   public final Provider<ProductApi> commentStore;
   public final Provider<ProductEntryMapper> eventSink;
   public final Provider<MoreListDao> replyStore;
   public final Provider<SearchResultCountCache> syncQueue;
   public final Provider<CommentEntryDao2> likeStore;
   public final Provider<CreateBelteFenResponseMapper> listWriter;
   /**
    * productFeed and productPager are both parameterised with ProductEntryResponse, so the store
    * and the pager handle the same item type.
    */
   public final Provider<EntryDataStore<ProductEntryResponse>> productFeed;
   public final Provider<GalnoToDao> liveStore;
   public final Provider<LiveFirestoreDataSourceSelector> productStore;
   public final Provider<ProductPager<ProductEntryResponse>> productPager;
   public final Provider<ReviewDetailDao> commentCounter;
   public final Provider<PrepareBelteFenMapper> feedSource;
   /**
    * promoTask, mediaTabTask and promotionTask hold mapper providers, not tasks: the user-product
    * result count, paging and registrable-keyword mappers.
    */
   public final Provider<SearchUserProductResultCountMapper> promoTask;
   public final Provider<SearchPagingMapper> mediaTabTask;
   public final Provider<KeyIdCache> settings;
   public final Provider<SearchRegistrableKeywordMapper> promotionTask;

   /**
    * Checks follow parameter order, not field declaration order: the entry data store is argument
    * 7 and the search-result count cache is argument 8. A null pager reports index 13.
    */
   public ProductFeedFactory(Provider<ProductApi> productApi, Provider<MoreListDao> moreListDao, Provider<CommentEntryDao2> commentEntryDao2, Provider<GalnoToDao> galnoToDao, Provider<LiveFirestoreDataSourceSelector> dataSourceSelector, Provider<ReviewDetailDao> reviewDetailDao, Provider<EntryDataStore<ProductEntryResponse>> entryDataStore, Provider<SearchResultCountCache> searchResultCountCache, Provider<ProductEntryMapper> productEntryMapper, Provider<PrepareBelteFenMapper> prepareBelteFenMapper, Provider<CreateBelteFenResponseMapper> createBelteFenResponseMapper, Provider<SearchPagingMapper> searchPagingMapper, Provider<ProductPager<ProductEntryResponse>> productPager, Provider<SearchUserProductResultCountMapper> searchUserProductResultCountMapper, Provider<SearchRegistrableKeywordMapper> searchRegistrableKeywordMapper, Provider<KeyIdCache> keyIdCache) {
      super();
      requireArgument(1, productApi);
      this.commentStore = productApi;
      requireArgument(2, moreListDao);
      this.replyStore = moreListDao;
      requireArgument(3, commentEntryDao2);
      this.likeStore = commentEntryDao2;
      requireArgument(4, galnoToDao);
      this.liveStore = galnoToDao;
      requireArgument(5, dataSourceSelector);
      this.productStore = dataSourceSelector;
      requireArgument(6, reviewDetailDao);
      this.commentCounter = reviewDetailDao;
      requireArgument(7, entryDataStore);
      this.productFeed = entryDataStore;
      requireArgument(8, searchResultCountCache);
      this.syncQueue = searchResultCountCache;
      requireArgument(9, productEntryMapper);
      this.eventSink = productEntryMapper;
      requireArgument(10, prepareBelteFenMapper);
      this.feedSource = prepareBelteFenMapper;
      requireArgument(11, createBelteFenResponseMapper);
      this.listWriter = createBelteFenResponseMapper;
      requireArgument(12, searchPagingMapper);
      this.mediaTabTask = searchPagingMapper;
      requireArgument(13, productPager);
      this.productPager = productPager;
      requireArgument(14, searchUserProductResultCountMapper);
      this.promoTask = searchUserProductResultCountMapper;
      requireArgument(15, searchRegistrableKeywordMapper);
      this.promotionTask = searchRegistrableKeywordMapper;
      requireArgument(16, keyIdCache);
      this.settings = keyIdCache;
   }

   /**
    * Throws NullPointerException with the index for a null argument; otherwise it has no effect
    * and allocates nothing.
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
