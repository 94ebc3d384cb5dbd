/*
 * Stores seven javax.inject.Provider references as public final fields after checking each one for
 * null. Nothing is obtained from the providers here, so every dependency is created or looked up
 * only when some caller later invokes get() on a field.
 */
package app.feed3;

import api.contentqna.FeedApi;
import app.cache.KeyIdCache;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.mapper.CardEntryRelationMapper;
import moreList.EntryDataStore;
import show.grip.data.api.responses.CardEntryResponse;

public final class CardScreenProviders {
  public final javax.inject.Provider<FeedApi> authProvider;

  public final javax.inject.Provider<MoreListDao> contentRepoProvider;

  public final javax.inject.Provider<EntryDataStore<CardEntryResponse>> cardListProvider;

  /**
   * Shares its exact generic type with cardListProvider, so the compiler cannot catch these two
   * arguments being swapped at a call site; only their position, third versus fourth, tells them
   * apart.
   */
  public final javax.inject.Provider<EntryDataStore<CardEntryResponse>> cardDetailProvider;

  public final javax.inject.Provider<CommentEntryDao2> userProvider;

  public final javax.inject.Provider<CardEntryRelationMapper> productProvider;

  public final javax.inject.Provider<KeyIdCache> analyticsProvider;

  /**
   * Each check runs before its assignment and in parameter order, so the first null argument
   * decides the reported index; a null cardListProvider, for example, fails with index 3.
   */
  public CardScreenProviders(javax.inject.Provider<FeedApi> authProvider,
      javax.inject.Provider<MoreListDao> contentRepoProvider,
      javax.inject.Provider<EntryDataStore<CardEntryResponse>> cardListProvider,
      javax.inject.Provider<EntryDataStore<CardEntryResponse>> cardDetailProvider,
      javax.inject.Provider<CommentEntryDao2> userProvider,
      javax.inject.Provider<CardEntryRelationMapper> productProvider,
      javax.inject.Provider<KeyIdCache> analyticsProvider) {
    checkArgumentNotNull(1, authProvider);
    this.authProvider = authProvider;
    checkArgumentNotNull(2, contentRepoProvider);
    this.contentRepoProvider = contentRepoProvider;
    checkArgumentNotNull(3, cardListProvider);
    this.cardListProvider = cardListProvider;
    checkArgumentNotNull(4, cardDetailProvider);
    this.cardDetailProvider = cardDetailProvider;
    checkArgumentNotNull(5, userProvider);
    this.userProvider = userProvider;
    checkArgumentNotNull(6, productProvider);
    this.productProvider = productProvider;
    checkArgumentNotNull(7, analyticsProvider);
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns normally for any non-null value and otherwise throws NullPointerException naming the
   * 1-based position.
   */
  public static void checkArgumentNotNull(int argumentIndex, Object factoryMethodArgument) {
    if (factoryMethodArgument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
  }
}
