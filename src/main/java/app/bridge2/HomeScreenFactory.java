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
import app.util.ToStringHelper;
import moreList.EntryDataStore;
import show.grip.data.api.responses.BannerEntryResponse;
import show.grip.data.api.responses.ContentEntryResponse;
import show.grip.data.api.responses.FollowingStoryEntryResponse;
import show.grip.data.api.responses.ProductEntryResponse;
import show.grip.data.api.responses.ReviewEntryResponse;
import show.grip.data.api.responses.UserEntryResponse;

/**
 * Eighteen required providers: shared services, then card mappers, then response list stores.
 */
public final class HomeScreenFactory {
  public final oz.a_2<MoreListDao> sessionProvider;

  public final oz.a_2<MoreListEntityMapper> preferenceProvider;

  public final oz.a_2<CommentEntryDao2> contextProvider;

  public final oz.a_2<Executor2> resourceProvider;

  public final oz.a_2<CardEntryDao> bannerSourceProvider;

  public final oz.a_2<CardEntryHorizontalSellersMapper> mainProvider;

  public final oz.a_2<CardEntryTextToEntity> storyProvider;

  public final oz.a_2<CardEntryUserToEntity> videoProvider;

  public final oz.a_2<CardEntryContentGridMapper> listProvider;

  public final oz.a_2<CardEntryHorizontalBannersMapper> gridProvider;

  public final oz.a_2<CardEntryReviewMapper> sectionProvider;

  public final oz.a_2<CardEntryStoryMapper> cardProvider;

  public final oz.a_2<EntryDataStore<ContentEntryResponse>> contentListProvider;

  public final oz.a_2<EntryDataStore<ProductEntryResponse>> productListProvider;

  public final oz.a_2<EntryDataStore<UserEntryResponse>> userListProvider;

  public final oz.a_2<EntryDataStore<BannerEntryResponse>> bannerListProvider;

  public final oz.a_2<EntryDataStore<ReviewEntryResponse>> reviewListProvider;

  public final oz.a_2<EntryDataStore<FollowingStoryEntryResponse>> followingStoryListProvider;

  public HomeScreenFactory(oz.a_2<MoreListDao> sessionProvider,
      oz.a_2<MoreListEntityMapper> preferenceProvider,
      oz.a_2<CommentEntryDao2> contextProvider, oz.a_2<Executor2> resourceProvider,
      oz.a_2<CardEntryDao> bannerSourceProvider,
      oz.a_2<CardEntryHorizontalSellersMapper> mainProvider,
      oz.a_2<CardEntryTextToEntity> storyProvider,
      oz.a_2<CardEntryUserToEntity> videoProvider,
      oz.a_2<CardEntryContentGridMapper> listProvider,
      oz.a_2<CardEntryHorizontalBannersMapper> gridProvider,
      oz.a_2<CardEntryReviewMapper> sectionProvider,
      oz.a_2<CardEntryStoryMapper> cardProvider,
      oz.a_2<EntryDataStore<ContentEntryResponse>> contentListProvider,
      oz.a_2<EntryDataStore<ProductEntryResponse>> productListProvider,
      oz.a_2<EntryDataStore<UserEntryResponse>> userListProvider,
      oz.a_2<EntryDataStore<BannerEntryResponse>> bannerListProvider,
      oz.a_2<EntryDataStore<ReviewEntryResponse>> reviewListProvider,
      oz.a_2<EntryDataStore<FollowingStoryEntryResponse>> followingStoryListProvider) {
    // Indexes 1 to 18 follow parameter order. Keep them in step with the signature when adding or
    // reordering providers.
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
    // Indexes 13 to 18 are the list stores, in the same order as their parameters.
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
   * Throws NullPointerException naming the 1-based index, for example 18 for
   * followingStoryListProvider.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
