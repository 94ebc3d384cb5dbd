/*
 * Holds nine javax.inject.Provider references as public final fields, each rejected if null during
 * construction. The class never calls get(), so whoever reads a field decides when and how often
 * its dependency is produced.
 */
package app.feed3;

import api.contentqna.NotificationApi;
import app.cache.KeyIdCache;
import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.mapper.BannerEntryMapper;
import app.mapper.NotiEntryViewMapper;
import moreList.EntryDataStore;
import show.grip.data.api.responses.BannerEntryResponse;
import show.grip.data.api.responses.NotiEntryResponse;

public final class DetailScreenProviders {
  public final javax.inject.Provider<NotificationApi> detailProvider;

  public final javax.inject.Provider<MoreListDao> contentRepoProvider;

  public final javax.inject.Provider<CommentEntryDao2> userProvider;

  /**
   * Differs from bannerListProvider only in its type argument, so a swap of these two is caught at
   * compile time, though the type argument is erased at runtime.
   */
  public final javax.inject.Provider<EntryDataStore<NotiEntryResponse>> notiListProvider;

  public final javax.inject.Provider<EntryDataStore<BannerEntryResponse>> bannerListProvider;

  public final javax.inject.Provider<NotiEntryViewMapper> relatedProvider;

  public final javax.inject.Provider<BannerEntryMapper> shareProvider;

  public final javax.inject.Provider<KeyIdCache> analyticsProvider;

  public final javax.inject.Provider<Executor2> navigationProvider;

  /**
   * Validation and assignment alternate in parameter order; a null navigationProvider passes eight
   * checks and then fails with index 9, and the exception prevents any instance from being
   * returned.
   */
  public DetailScreenProviders(javax.inject.Provider<NotificationApi> detailProvider,
      javax.inject.Provider<MoreListDao> contentRepoProvider, javax.inject.Provider<CommentEntryDao2> userProvider,
      javax.inject.Provider<EntryDataStore<NotiEntryResponse>> notiListProvider,
      javax.inject.Provider<EntryDataStore<BannerEntryResponse>> bannerListProvider,
      javax.inject.Provider<NotiEntryViewMapper> relatedProvider, javax.inject.Provider<BannerEntryMapper> shareProvider,
      javax.inject.Provider<KeyIdCache> analyticsProvider, javax.inject.Provider<Executor2> navigationProvider) {
    checkArgumentNotNull(1, detailProvider);
    this.detailProvider = detailProvider;
    checkArgumentNotNull(2, contentRepoProvider);
    this.contentRepoProvider = contentRepoProvider;
    checkArgumentNotNull(3, userProvider);
    this.userProvider = userProvider;
    checkArgumentNotNull(4, notiListProvider);
    this.notiListProvider = notiListProvider;
    checkArgumentNotNull(5, bannerListProvider);
    this.bannerListProvider = bannerListProvider;
    checkArgumentNotNull(6, relatedProvider);
    this.relatedProvider = relatedProvider;
    checkArgumentNotNull(7, shareProvider);
    this.shareProvider = shareProvider;
    checkArgumentNotNull(8, analyticsProvider);
    this.analyticsProvider = analyticsProvider;
    checkArgumentNotNull(9, navigationProvider);
    this.navigationProvider = navigationProvider;
  }

  /**
   * Builds the message by concatenating the index, so index 4 yields a text ending in "Argument
   * index: 4"; non-null values pass through without effect.
   */
  public static void checkArgumentNotNull(int argumentIndex, Object factoryMethodArgument) {
    if (factoryMethodArgument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
  }
}
