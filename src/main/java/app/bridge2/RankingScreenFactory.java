/*
 * Holds six dependency providers for a ranking tab screen. These are the shared list and comment
 * providers plus a RankingTabEntryDao and an EntryDataStore for ranking responses. The constructor
 * null-checks and stores each one without resolving it.
 */
package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.RankingTabEntryDao;
import app.mapper2.MoreListEntityMapper;
import moreList.EntryDataStore;
import show.grip.data.api.responses.ranking.RankingEntryResponse;

public final class RankingScreenFactory {
  public final javax.inject.Provider<MoreListDao> sessionProvider;

  public final javax.inject.Provider<MoreListEntityMapper> preferenceProvider;

  public final javax.inject.Provider<CommentEntryDao2> contextProvider;

  public final javax.inject.Provider<Executor2> resourceProvider;

  /**
   * rankingCacheProvider supplies the RankingTabEntryDao, and rankingListProvider the store of
   * RankingEntryResponse items.
   */
  public final javax.inject.Provider<RankingTabEntryDao> rankingCacheProvider;

  public final javax.inject.Provider<EntryDataStore<RankingEntryResponse>> rankingListProvider;

  /**
   * Checks each provider in parameter order and stops at the first null one. For example, a null
   * rankingListProvider fails with "Argument index: 6" after the other five are assigned.
   */
  public RankingScreenFactory(javax.inject.Provider<MoreListDao> sessionProvider,
      javax.inject.Provider<MoreListEntityMapper> preferenceProvider,
      javax.inject.Provider<CommentEntryDao2> contextProvider, javax.inject.Provider<Executor2> resourceProvider,
      javax.inject.Provider<RankingTabEntryDao> rankingCacheProvider,
      javax.inject.Provider<EntryDataStore<RankingEntryResponse>> rankingListProvider) {
    requireNonNull(1, sessionProvider);
    this.sessionProvider = sessionProvider;
    requireNonNull(2, preferenceProvider);
    this.preferenceProvider = preferenceProvider;
    requireNonNull(3, contextProvider);
    this.contextProvider = contextProvider;
    requireNonNull(4, resourceProvider);
    this.resourceProvider = resourceProvider;
    requireNonNull(5, rankingCacheProvider);
    this.rankingCacheProvider = rankingCacheProvider;
    requireNonNull(6, rankingListProvider);
    this.rankingListProvider = rankingListProvider;
  }

  /**
   * Throws NullPointerException carrying the 1-based index when the value is null; returns
   * normally otherwise.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }
}
