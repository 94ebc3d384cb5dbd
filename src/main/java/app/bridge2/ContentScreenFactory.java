/*
 * Holds seven dependency providers for a content screen: the list and comment DAOs shared with the
 * other screen factories, plus user, blocking and block-mapper providers. The constructor
 * null-checks each one and stores it, and never resolves any of them.
 */
package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.BlockingDao;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.UserEntryDao;
import app.mapper2.BlockUserEntryMapper;
import app.mapper2.MoreListEntityMapper;

public final class ContentScreenFactory {
  public final javax.inject.Provider<MoreListDao> sessionProvider;

  public final javax.inject.Provider<MoreListEntityMapper> preferenceProvider;

  public final javax.inject.Provider<CommentEntryDao2> contextProvider;

  public final javax.inject.Provider<UserEntryDao> profileProvider;

  /**
   * userProvider supplies the BlockingDao and bannerProvider the BlockUserEntryMapper, so wire
   * these by their declared types, not by field names.
   */
  public final javax.inject.Provider<BlockingDao> userProvider;

  public final javax.inject.Provider<BlockUserEntryMapper> bannerProvider;

  public final javax.inject.Provider<Executor2> dataProvider;

  /**
   * Checks each provider before assigning it, in parameter order; the first null one throws. For
   * example, a null userProvider fails with "Argument index: 5" after four fields were set.
   */
  public ContentScreenFactory(javax.inject.Provider<MoreListDao> sessionProvider,
      javax.inject.Provider<MoreListEntityMapper> preferenceProvider,
      javax.inject.Provider<CommentEntryDao2> contextProvider, javax.inject.Provider<UserEntryDao> profileProvider,
      javax.inject.Provider<BlockingDao> userProvider, javax.inject.Provider<BlockUserEntryMapper> bannerProvider,
      javax.inject.Provider<Executor2> dataProvider) {
    requireNonNull(1, sessionProvider);
    this.sessionProvider = sessionProvider;
    requireNonNull(2, preferenceProvider);
    this.preferenceProvider = preferenceProvider;
    requireNonNull(3, contextProvider);
    this.contextProvider = contextProvider;
    requireNonNull(4, profileProvider);
    this.profileProvider = profileProvider;
    requireNonNull(5, userProvider);
    this.userProvider = userProvider;
    requireNonNull(6, bannerProvider);
    this.bannerProvider = bannerProvider;
    requireNonNull(7, dataProvider);
    this.dataProvider = dataProvider;
  }

  /**
   * Throws NullPointerException naming the 1-based argument index when the value is null; returns
   * normally otherwise.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }
}
