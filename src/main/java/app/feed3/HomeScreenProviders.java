/*
 * Collects sixteen javax.inject.Provider references into public final fields, validating each
 * against null in the constructor. No dependency is resolved here; a consumer obtains an instance
 * by calling get() on the relevant field, and whether that returns a new or shared object depends
 * on the provider passed in. The class has no other state or behaviour, so its only rule is that
 * every argument must be non-null.
 */
package app.feed3;

import api.contentqna.ContentApi;
import app.cache.KeyIdCache;
import app.data.dao.CommentEntryDao2;
import app.data.dao.ContentEntryDao;
import app.data.dao.MoreListDao;
import app.data.dao.UserDao;
import app.datastore.FlagStore;
import app.datastore.SearchResultCountCache;
import app.mapper.CategoryProductMapper;
import app.mapper.ContentAndUserEntryMapper;
import app.mapper.ContentEntryViewMapper;
import app.mapper2.SearchPagingMapper;
import app.paging.EntryPager;
import moreList.EntryDataStore;
import show.grip.data.api.responses.ContentEntryResponse;
import show.grip.data.api.responses.MyContentEntryResponse;
import userdata.UserEntityWriter;

public final class HomeScreenProviders {
  public final javax.inject.Provider<ContentApi> homeProvider;

  public final javax.inject.Provider<MoreListDao> contentRepoProvider;

  public final javax.inject.Provider<CommentEntryDao2> userProvider;

  public final javax.inject.Provider<ContentEntryDao> bannerProvider;

  public final javax.inject.Provider<FlagStore> liveProvider;

  public final javax.inject.Provider<SearchResultCountCache> chatProvider;

  /**
   * contentListProvider and myContentListProvider hold stores for different response types, so
   * passing them in the wrong order fails to compile.
   */
  public final javax.inject.Provider<EntryDataStore<ContentEntryResponse>> contentListProvider;

  public final javax.inject.Provider<EntryDataStore<MyContentEntryResponse>> myContentListProvider;

  public final javax.inject.Provider<ContentEntryViewMapper> sectionProvider;

  public final javax.inject.Provider<UserDao> followProvider;

  public final javax.inject.Provider<UserEntityWriter> sessionProvider;

  public final javax.inject.Provider<ContentAndUserEntryMapper> settingProvider;

  public final javax.inject.Provider<SearchPagingMapper> searchProvider;

  /**
   * The pager and the content store both work with ContentEntryResponse but are different generic
   * types, so neither can stand in for the other.
   */
  public final javax.inject.Provider<EntryPager<ContentEntryResponse>> pagingProvider;

  public final javax.inject.Provider<KeyIdCache> analyticsProvider;

  public final javax.inject.Provider<CategoryProductMapper> navigationProvider;

  /**
   * Constructor order matters: each argument is checked before it is stored, and the first null
   * one aborts construction with its index.
   */
  public HomeScreenProviders(javax.inject.Provider<ContentApi> homeProvider,
      javax.inject.Provider<MoreListDao> contentRepoProvider, javax.inject.Provider<CommentEntryDao2> userProvider,
      javax.inject.Provider<ContentEntryDao> bannerProvider, javax.inject.Provider<FlagStore> liveProvider,
      javax.inject.Provider<SearchResultCountCache> chatProvider,
      javax.inject.Provider<EntryDataStore<ContentEntryResponse>> contentListProvider,
      javax.inject.Provider<EntryDataStore<MyContentEntryResponse>> myContentListProvider,
      javax.inject.Provider<ContentEntryViewMapper> sectionProvider, javax.inject.Provider<UserDao> followProvider,
      javax.inject.Provider<UserEntityWriter> sessionProvider, javax.inject.Provider<ContentAndUserEntryMapper> settingProvider,
      javax.inject.Provider<SearchPagingMapper> searchProvider,
      javax.inject.Provider<EntryPager<ContentEntryResponse>> pagingProvider,
      javax.inject.Provider<KeyIdCache> analyticsProvider, javax.inject.Provider<CategoryProductMapper> navigationProvider) {
    checkArgumentNotNull(1, homeProvider);
    this.homeProvider = homeProvider;
    checkArgumentNotNull(2, contentRepoProvider);
    this.contentRepoProvider = contentRepoProvider;
    checkArgumentNotNull(3, userProvider);
    this.userProvider = userProvider;
    checkArgumentNotNull(4, bannerProvider);
    this.bannerProvider = bannerProvider;
    checkArgumentNotNull(5, liveProvider);
    this.liveProvider = liveProvider;
    checkArgumentNotNull(6, chatProvider);
    this.chatProvider = chatProvider;
    checkArgumentNotNull(7, contentListProvider);
    this.contentListProvider = contentListProvider;
    checkArgumentNotNull(8, myContentListProvider);
    this.myContentListProvider = myContentListProvider;
    checkArgumentNotNull(9, sectionProvider);
    this.sectionProvider = sectionProvider;
    // The indices are hard-coded literals matching parameter positions, so followProvider, the
    // tenth parameter, reports 10; inserting a parameter earlier means renumbering every later
    // check to keep messages accurate.
    checkArgumentNotNull(10, followProvider);
    this.followProvider = followProvider;
    checkArgumentNotNull(11, sessionProvider);
    this.sessionProvider = sessionProvider;
    checkArgumentNotNull(12, settingProvider);
    this.settingProvider = settingProvider;
    checkArgumentNotNull(13, searchProvider);
    this.searchProvider = searchProvider;
    checkArgumentNotNull(14, pagingProvider);
    this.pagingProvider = pagingProvider;
    checkArgumentNotNull(15, analyticsProvider);
    this.analyticsProvider = analyticsProvider;
    checkArgumentNotNull(16, navigationProvider);
    // The last assignment completes the object; with all sixteen checks passed, no field can be
    // null.
    this.navigationProvider = navigationProvider;
  }

  /**
   * Throws NullPointerException with the given index when the value is null and does nothing
   * otherwise; the index is only reported, never validated.
   */
  public static void checkArgumentNotNull(int argumentIndex, Object factoryMethodArgument) {
    if (factoryMethodArgument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
  }
}
