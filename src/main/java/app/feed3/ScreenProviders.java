/*
 * Holds ten javax.inject.Provider references in public final fields, each rejected if null at
 * construction. No provider is invoked here; each dependency is produced only when a consumer
 * calls get() on its field.
 */
package app.feed3;

import api.contentqna.LiveGameApi;
import api.contentqna.LiveMessageApi;
import app.datastore.AuctionStateStore;
import app.mapper.GameStateMapper;
import app.mapper.PrivateGameFirestoreMapper;
import app.mapper2.AuctionBidInfoCacheMapper;
import app.mapper2.MoreListCacheMapper;
import app.prefs2.GamePrefs;
import ui.rx.LiveFirestoreDataSource;
import userdata.UserEntityWriter;

public final class ScreenProviders {
  public final javax.inject.Provider<UserEntityWriter> authProvider;

  public final javax.inject.Provider<GamePrefs> contentRepoProvider;

  /**
   * commentProvider and likeProvider wrap different API types, so the compiler rejects a swap
   * between the third and fourth arguments.
   */
  public final javax.inject.Provider<LiveMessageApi> commentProvider;

  public final javax.inject.Provider<LiveGameApi> likeProvider;

  public final javax.inject.Provider<AuctionStateStore> playerProvider;

  public final javax.inject.Provider<LiveFirestoreDataSource> userProvider;

  public final javax.inject.Provider<GameStateMapper> notificationProvider;

  public final javax.inject.Provider<PrivateGameFirestoreMapper> productProvider;

  public final javax.inject.Provider<MoreListCacheMapper> bannerProvider;

  public final javax.inject.Provider<AuctionBidInfoCacheMapper> analyticsProvider;

  /**
   * Each argument is checked immediately before it is stored, in parameter order; a null
   * playerProvider fails with index 5 after four fields are already assigned, but the thrown
   * exception means no instance escapes.
   */
  public ScreenProviders(javax.inject.Provider<UserEntityWriter> authProvider,
      javax.inject.Provider<GamePrefs> contentRepoProvider, javax.inject.Provider<LiveMessageApi> commentProvider,
      javax.inject.Provider<LiveGameApi> likeProvider, javax.inject.Provider<AuctionStateStore> playerProvider,
      javax.inject.Provider<LiveFirestoreDataSource> userProvider,
      javax.inject.Provider<GameStateMapper> notificationProvider,
      javax.inject.Provider<PrivateGameFirestoreMapper> productProvider,
      javax.inject.Provider<MoreListCacheMapper> bannerProvider,
      javax.inject.Provider<AuctionBidInfoCacheMapper> analyticsProvider) {
    checkArgumentNotNull(1, authProvider);
    this.authProvider = authProvider;
    checkArgumentNotNull(2, contentRepoProvider);
    this.contentRepoProvider = contentRepoProvider;
    checkArgumentNotNull(3, commentProvider);
    this.commentProvider = commentProvider;
    checkArgumentNotNull(4, likeProvider);
    this.likeProvider = likeProvider;
    checkArgumentNotNull(5, playerProvider);
    this.playerProvider = playerProvider;
    checkArgumentNotNull(6, userProvider);
    this.userProvider = userProvider;
    checkArgumentNotNull(7, notificationProvider);
    this.notificationProvider = notificationProvider;
    checkArgumentNotNull(8, productProvider);
    this.productProvider = productProvider;
    checkArgumentNotNull(9, bannerProvider);
    this.bannerProvider = bannerProvider;
    checkArgumentNotNull(10, analyticsProvider);
    // Reaching this assignment means all ten checks passed, so every field is non-null from then
    // on.
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each provider class carries its own copy of this check, so changing the message here does not
   * affect the others; it throws NullPointerException carrying the index only when the value is
   * null.
   */
  public static void checkArgumentNotNull(int argumentIndex, Object factoryMethodArgument) {
    if (factoryMethodArgument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
  }
}
