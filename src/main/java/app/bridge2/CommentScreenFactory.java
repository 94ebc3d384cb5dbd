/*
 * Holds five dependency providers for one screen's list and comment data and null-checks each one
 * in the constructor. The constructor never calls get() on any of them, so no dependency is built
 * when this factory is created.
 */
package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.ShortsCurationEntryCallback;
import app.mapper2.MoreListEntityMapper;

public final class CommentScreenFactory {
  public final javax.inject.Provider<MoreListDao> sessionProvider;

  public final javax.inject.Provider<MoreListEntityMapper> preferenceProvider;

  public final javax.inject.Provider<CommentEntryDao2> contextProvider;

  public final javax.inject.Provider<Executor2> resourceProvider;

  public final javax.inject.Provider<ShortsCurationEntryCallback> commentProvider;

  /**
   * Checks and stores the providers in parameter order, so the first null one stops construction.
   * For example, a null contextProvider fails with "Argument index: 3" after the first two fields
   * were already assigned.
   */
  public CommentScreenFactory(javax.inject.Provider<MoreListDao> sessionProvider,
      javax.inject.Provider<MoreListEntityMapper> preferenceProvider,
      javax.inject.Provider<CommentEntryDao2> contextProvider, javax.inject.Provider<Executor2> resourceProvider,
      javax.inject.Provider<ShortsCurationEntryCallback> commentProvider) {
    requireNonNull(1, sessionProvider);
    this.sessionProvider = sessionProvider;
    requireNonNull(2, preferenceProvider);
    this.preferenceProvider = preferenceProvider;
    requireNonNull(3, contextProvider);
    this.contextProvider = contextProvider;
    requireNonNull(4, resourceProvider);
    this.resourceProvider = resourceProvider;
    requireNonNull(5, commentProvider);
    this.commentProvider = commentProvider;
  }

  /**
   * Throws NullPointerException with the given 1-based index in its message when the value is null
   * and otherwise returns normally. Despite its name, the second parameter is the argument being
   * checked.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }
}
