package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.ScheduleEntryDao;
import app.mapper2.MoreListEntityMapper;
import app.mapper2.ScheduleEntryMapper;
import app.util.ToStringHelper;

/**
 * Six required providers, including a schedule DAO and a schedule mapper.
 */
public final class FollowingScreenFactory {
  public final oz.a_2<MoreListDao> sessionProvider;

  public final oz.a_2<MoreListEntityMapper> preferenceProvider;

  public final oz.a_2<CommentEntryDao2> contextProvider;

  public final oz.a_2<Executor2> resourceProvider;

  public final oz.a_2<ScheduleEntryDao> schedulerProvider;

  public final oz.a_2<ScheduleEntryMapper> scheduleProvider;

  public FollowingScreenFactory(oz.a_2<MoreListDao> sessionProvider,
      oz.a_2<MoreListEntityMapper> preferenceProvider,
      oz.a_2<CommentEntryDao2> contextProvider, oz.a_2<Executor2> resourceProvider,
      oz.a_2<ScheduleEntryDao> schedulerProvider,
      oz.a_2<ScheduleEntryMapper> scheduleProvider) {
    // A null argument stops construction and reports its 1-based parameter position.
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
   * Throws NullPointerException naming the index, for example 6 for scheduleProvider.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
