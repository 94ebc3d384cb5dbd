/*
 * Holds six dependency providers for a following screen: the shared list and comment providers
 * plus a schedule DAO and schedule mapper. Its constructor null-checks each one and stores it
 * unresolved.
 */
package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.ScheduleEntryDao;
import app.mapper2.MoreListEntityMapper;
import app.mapper2.ScheduleEntryMapper;

public final class FollowingScreenFactory {
  public final javax.inject.Provider<MoreListDao> sessionProvider;

  public final javax.inject.Provider<MoreListEntityMapper> preferenceProvider;

  public final javax.inject.Provider<CommentEntryDao2> contextProvider;

  public final javax.inject.Provider<Executor2> resourceProvider;

  /**
   * schedulerProvider yields the ScheduleEntryDao and scheduleProvider the ScheduleEntryMapper.
   */
  public final javax.inject.Provider<ScheduleEntryDao> schedulerProvider;

  public final javax.inject.Provider<ScheduleEntryMapper> scheduleProvider;

  /**
   * Validates and assigns the providers one at a time in parameter order. A null scheduleProvider,
   * for example, fails with "Argument index: 6" after the other five fields are set.
   */
  public FollowingScreenFactory(javax.inject.Provider<MoreListDao> sessionProvider,
      javax.inject.Provider<MoreListEntityMapper> preferenceProvider,
      javax.inject.Provider<CommentEntryDao2> contextProvider, javax.inject.Provider<Executor2> resourceProvider,
      javax.inject.Provider<ScheduleEntryDao> schedulerProvider,
      javax.inject.Provider<ScheduleEntryMapper> scheduleProvider) {
    requireNonNull(1, sessionProvider);
    this.sessionProvider = sessionProvider;
    requireNonNull(2, preferenceProvider);
    this.preferenceProvider = preferenceProvider;
    requireNonNull(3, contextProvider);
    this.contextProvider = contextProvider;
    requireNonNull(4, resourceProvider);
    this.resourceProvider = resourceProvider;
    requireNonNull(5, schedulerProvider);
    this.schedulerProvider = schedulerProvider;
    requireNonNull(6, scheduleProvider);
    this.scheduleProvider = scheduleProvider;
  }

  /**
   * Throws NullPointerException with the argument's 1-based index when the value is null; returns
   * normally for any non-null value.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }
}
