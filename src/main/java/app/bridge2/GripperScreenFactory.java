/*
 * Holds eight dependency providers for a ranking-style screen of grippers. They are the shared
 * list and comment providers, a RankingEntryDao, and three EntryDataStore providers that are typed
 * by response kind. The constructor null-checks and stores each one without calling get().
 */
package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.RankingEntryDao;
import app.mapper2.MoreListEntityMapper;
import moreList.EntryDataStore;
import show.grip.data.api.responses.ContentEntryResponse;
import show.grip.data.api.responses.ProductEntryResponse;
import show.grip.data.api.responses.ranking.GripperEntryResponse;

public final class GripperScreenFactory {
  public final javax.inject.Provider<MoreListDao> sessionProvider;

  public final javax.inject.Provider<MoreListEntityMapper> preferenceProvider;

  public final javax.inject.Provider<CommentEntryDao2> contextProvider;

  public final javax.inject.Provider<Executor2> resourceProvider;

  public final javax.inject.Provider<RankingEntryDao> cacheProvider;

  /**
   * These three providers differ only in their EntryDataStore type argument: product, content or
   * gripper responses. Swapping them would still need matching generic types at the call site.
   */
  public final javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productListProvider;

  public final javax.inject.Provider<EntryDataStore<ContentEntryResponse>> contentListProvider;

  public final javax.inject.Provider<EntryDataStore<GripperEntryResponse>> gripperListProvider;

  /**
   * Checks arguments in declaration order, so index 1 is sessionProvider and index 8 is
   * gripperListProvider. For example, a null contentListProvider reports "Argument index: 7".
   */
  public GripperScreenFactory(javax.inject.Provider<MoreListDao> sessionProvider,
      javax.inject.Provider<MoreListEntityMapper> preferenceProvider,
      javax.inject.Provider<CommentEntryDao2> contextProvider, javax.inject.Provider<Executor2> resourceProvider,
      javax.inject.Provider<RankingEntryDao> cacheProvider,
      javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productListProvider,
      javax.inject.Provider<EntryDataStore<ContentEntryResponse>> contentListProvider,
      javax.inject.Provider<EntryDataStore<GripperEntryResponse>> gripperListProvider) {
    requireNonNull(1, sessionProvider);
    this.sessionProvider = sessionProvider;
    requireNonNull(2, preferenceProvider);
    this.preferenceProvider = preferenceProvider;
    requireNonNull(3, contextProvider);
    this.contextProvider = contextProvider;
    requireNonNull(4, resourceProvider);
    this.resourceProvider = resourceProvider;
    requireNonNull(5, cacheProvider);
    this.cacheProvider = cacheProvider;
    requireNonNull(6, productListProvider);
    this.productListProvider = productListProvider;
    requireNonNull(7, contentListProvider);
    this.contentListProvider = contentListProvider;
    requireNonNull(8, gripperListProvider);
    this.gripperListProvider = gripperListProvider;
  }

  /**
   * Throws NullPointerException carrying the given index when the value is null; non-null values
   * pass through with no effect.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }
}
