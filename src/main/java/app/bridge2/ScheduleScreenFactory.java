package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.ProductEntryDao;
import app.data.dao.ReviewEntryDao2;
import app.data.dao.ReviewFeedDao;
import app.data.dao.UserEntryDao;
import app.mapper2.MoreListEntityMapper;
import app.mapper2.ProductEntryToEntity;
import app.mapper2.ReviewEntryMapper;
import app.mapper2.ReviewFeedEntryMapper;
import app.mapper2.UserEntryMapper2;
import app.data.dao.MoreListDao;
import app.util.ToStringHelper;

/**
 * Twelve required providers. A null argument reports its 1-based position, from 1 to 12.
 */
public final class ScheduleScreenFactory {
  public final oz.a_2<MoreListDao> sessionProvider;

  public final oz.a_2<MoreListEntityMapper> preferenceProvider;

  public final oz.a_2<CommentEntryDao2> contextProvider;

  public final oz.a_2<Executor2> resourceProvider;

  public final oz.a_2<ReviewFeedDao> scheduleProvider;

  public final oz.a_2<ReviewEntryDao2> flagProvider;

  public final oz.a_2<ProductEntryDao> followProvider;

  public final oz.a_2<UserEntryDao> profileProvider;

  public final oz.a_2<ReviewEntryMapper> reviewProvider;

  public final oz.a_2<ProductEntryToEntity> reactionProvider;

  public final oz.a_2<ReviewFeedEntryMapper> lessonProvider;

  public final oz.a_2<UserEntryMapper2> commentProvider;

  public ScheduleScreenFactory(oz.a_2<MoreListDao> sessionProvider,
      oz.a_2<MoreListEntityMapper> preferenceProvider,
      oz.a_2<CommentEntryDao2> contextProvider, oz.a_2<Executor2> resourceProvider,
      oz.a_2<ReviewFeedDao> scheduleProvider, oz.a_2<ReviewEntryDao2> flagProvider,
      oz.a_2<ProductEntryDao> followProvider, oz.a_2<UserEntryDao> profileProvider,
      oz.a_2<ReviewEntryMapper> reviewProvider, oz.a_2<ProductEntryToEntity> reactionProvider,
      oz.a_2<ReviewFeedEntryMapper> lessonProvider,
      oz.a_2<UserEntryMapper2> commentProvider) {
    // Check order follows parameter order, so the first null in that order is the one reported.
    requireNonNull(1, sessionProvider);
    this.sessionProvider = sessionProvider;
    requireNonNull(2, preferenceProvider);
    this.preferenceProvider = preferenceProvider;
    requireNonNull(3, contextProvider);
    this.contextProvider = contextProvider;
    requireNonNull(4, resourceProvider);
    this.resourceProvider = resourceProvider;
    requireNonNull(5, scheduleProvider);
    this.scheduleProvider = scheduleProvider;
    requireNonNull(6, flagProvider);
    this.flagProvider = flagProvider;
    requireNonNull(7, followProvider);
    this.followProvider = followProvider;
    requireNonNull(8, profileProvider);
    this.profileProvider = profileProvider;
    requireNonNull(9, reviewProvider);
    this.reviewProvider = reviewProvider;
    requireNonNull(10, reactionProvider);
    this.reactionProvider = reactionProvider;
    requireNonNull(11, lessonProvider);
    this.lessonProvider = lessonProvider;
    requireNonNull(12, commentProvider);
    this.commentProvider = commentProvider;
  }

  /**
   * Throws NullPointerException naming the 1-based index, for example 11 for lessonProvider.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
