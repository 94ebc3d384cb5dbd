/*
 * Holds eighteen dependency providers for a home screen built from cards. They are the shared list
 * and comment providers, a CardEntryDao, seven card mappers, and six EntryDataStore providers that
 * are typed by response kind. The constructor checks each provider for null in a fixed order and
 * stores it, and never calls get(). Any card logic therefore lives in whatever later resolves
 * these providers.
 */
package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CardEntryDao;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.mapper2.CardEntryContentGridMapper;
import app.mapper2.CardEntryHorizontalBannersMapper;
import app.mapper2.CardEntryHorizontalSellersMapper;
import app.mapper2.CardEntryReviewMapper;
import app.mapper2.CardEntryStoryMapper;
import app.mapper2.CardEntryTextToEntity;
import app.mapper2.CardEntryUserToEntity;
import app.mapper2.MoreListEntityMapper;
import moreList.EntryDataStore;
import show.grip.data.api.responses.BannerEntryResponse;
import show.grip.data.api.responses.ContentEntryResponse;
import show.grip.data.api.responses.FollowingStoryEntryResponse;
import show.grip.data.api.responses.ProductEntryResponse;
import show.grip.data.api.responses.ReviewEntryResponse;
import show.grip.data.api.responses.UserEntryResponse;

public final class HomeScreenFactory {
  public final javax.inject.Provider<MoreListDao> sessionProvider;

  public final javax.inject.Provider<MoreListEntityMapper> preferenceProvider;

  public final javax.inject.Provider<CommentEntryDao2> contextProvider;

  public final javax.inject.Provider<Executor2> resourceProvider;

  /**
   * bannerSourceProvider supplies the CardEntryDao, the only DAO here apart from the shared list
   * and comment DAOs.
   */
  public final javax.inject.Provider<CardEntryDao> bannerSourceProvider;

  /**
   * The seven mapper providers map by declared type as follows. mainProvider gives
   * CardEntryHorizontalSellersMapper and storyProvider gives CardEntryTextToEntity. videoProvider
   * gives CardEntryUserToEntity and listProvider gives CardEntryContentGridMapper. gridProvider
   * gives CardEntryHorizontalBannersMapper, sectionProvider gives CardEntryReviewMapper and
   * cardProvider gives CardEntryStoryMapper. Match these by their types rather than their field
   * names.
   */
  public final javax.inject.Provider<CardEntryHorizontalSellersMapper> mainProvider;

  public final javax.inject.Provider<CardEntryTextToEntity> storyProvider;

  public final javax.inject.Provider<CardEntryUserToEntity> videoProvider;

  public final javax.inject.Provider<CardEntryContentGridMapper> listProvider;

  public final javax.inject.Provider<CardEntryHorizontalBannersMapper> gridProvider;

  public final javax.inject.Provider<CardEntryReviewMapper> sectionProvider;

  public final javax.inject.Provider<CardEntryStoryMapper> cardProvider;

  /**
   * The six EntryDataStore providers cover content, product, user, banner, review and
   * following-story responses. Each one's generic type argument fixes which response kind it
   * stores.
   */
  public final javax.inject.Provider<EntryDataStore<ContentEntryResponse>> contentListProvider;

  public final javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productListProvider;

  public final javax.inject.Provider<EntryDataStore<UserEntryResponse>> userListProvider;

  public final javax.inject.Provider<EntryDataStore<BannerEntryResponse>> bannerListProvider;

  public final javax.inject.Provider<EntryDataStore<ReviewEntryResponse>> reviewListProvider;

  public final javax.inject.Provider<EntryDataStore<FollowingStoryEntryResponse>> followingStoryListProvider;

  /**
   * Checks and assigns all eighteen providers strictly in parameter order, with indexes 1 through
   * 18. A null argument stops construction at that point. For example, a null listProvider throws
   * "Argument index: 9" after the first eight fields are set.
   */
  public HomeScreenFactory(javax.inject.Provider<MoreListDao> sessionProvider,
      javax.inject.Provider<MoreListEntityMapper> preferenceProvider,
      javax.inject.Provider<CommentEntryDao2> contextProvider, javax.inject.Provider<Executor2> resourceProvider,
      javax.inject.Provider<CardEntryDao> bannerSourceProvider,
      javax.inject.Provider<CardEntryHorizontalSellersMapper> mainProvider,
      javax.inject.Provider<CardEntryTextToEntity> storyProvider,
      javax.inject.Provider<CardEntryUserToEntity> videoProvider,
      javax.inject.Provider<CardEntryContentGridMapper> listProvider,
      javax.inject.Provider<CardEntryHorizontalBannersMapper> gridProvider,
      javax.inject.Provider<CardEntryReviewMapper> sectionProvider,
      javax.inject.Provider<CardEntryStoryMapper> cardProvider,
      javax.inject.Provider<EntryDataStore<ContentEntryResponse>> contentListProvider,
      javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productListProvider,
      javax.inject.Provider<EntryDataStore<UserEntryResponse>> userListProvider,
      javax.inject.Provider<EntryDataStore<BannerEntryResponse>> bannerListProvider,
      javax.inject.Provider<EntryDataStore<ReviewEntryResponse>> reviewListProvider,
      javax.inject.Provider<EntryDataStore<FollowingStoryEntryResponse>> followingStoryListProvider) {
    requireNonNull(1, sessionProvider);
    this.sessionProvider = sessionProvider;
    requireNonNull(2, preferenceProvider);
    this.preferenceProvider = preferenceProvider;
    requireNonNull(3, contextProvider);
    this.contextProvider = contextProvider;
    requireNonNull(4, resourceProvider);
    this.resourceProvider = resourceProvider;
    requireNonNull(5, bannerSourceProvider);
    this.bannerSourceProvider = bannerSourceProvider;
    requireNonNull(6, mainProvider);
    this.mainProvider = mainProvider;
    requireNonNull(7, storyProvider);
    this.storyProvider = storyProvider;
    requireNonNull(8, videoProvider);
    this.videoProvider = videoProvider;
    requireNonNull(9, listProvider);
    this.listProvider = listProvider;
    requireNonNull(10, gridProvider);
    this.gridProvider = gridProvider;
    requireNonNull(11, sectionProvider);
    this.sectionProvider = sectionProvider;
    requireNonNull(12, cardProvider);
    this.cardProvider = cardProvider;
    // Indexes 13 to 18 cover the EntryDataStore providers. A null followingStoryListProvider is
    // found last, after every other argument has passed.
    requireNonNull(13, contentListProvider);
    this.contentListProvider = contentListProvider;
    requireNonNull(14, productListProvider);
    this.productListProvider = productListProvider;
    requireNonNull(15, userListProvider);
    this.userListProvider = userListProvider;
    requireNonNull(16, bannerListProvider);
    this.bannerListProvider = bannerListProvider;
    requireNonNull(17, reviewListProvider);
    this.reviewListProvider = reviewListProvider;
    requireNonNull(18, followingStoryListProvider);
    this.followingStoryListProvider = followingStoryListProvider;
  }

  /**
   * Throws NullPointerException whose message ends with the given 1-based index when the value is
   * null; otherwise does nothing.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }
}
