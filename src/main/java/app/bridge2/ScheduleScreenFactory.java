/*
 * Holds twelve dependency providers for a schedule screen. Beyond the shared list and comment
 * providers, these are review-feed, review, product and user DAOs and their mappers. The
 * constructor null-checks each in parameter order and stores it, and no provider is resolved
 * during construction.
 */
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

public final class ScheduleScreenFactory {
  public final javax.inject.Provider<MoreListDao> sessionProvider;

  public final javax.inject.Provider<MoreListEntityMapper> preferenceProvider;

  public final javax.inject.Provider<CommentEntryDao2> contextProvider;

  public final javax.inject.Provider<Executor2> resourceProvider;

  /**
   * The DAO providers map by type: scheduleProvider gives ReviewFeedDao, flagProvider
   * ReviewEntryDao2, followProvider ProductEntryDao and profileProvider UserEntryDao.
   */
  public final javax.inject.Provider<ReviewFeedDao> scheduleProvider;

  public final javax.inject.Provider<ReviewEntryDao2> flagProvider;

  public final javax.inject.Provider<ProductEntryDao> followProvider;

  public final javax.inject.Provider<UserEntryDao> profileProvider;

  /**
   * The mapper providers map by type: reviewProvider gives ReviewEntryMapper, reactionProvider
   * ProductEntryToEntity, lessonProvider ReviewFeedEntryMapper and commentProvider
   * UserEntryMapper2.
   */
  public final javax.inject.Provider<ReviewEntryMapper> reviewProvider;

  public final javax.inject.Provider<ProductEntryToEntity> reactionProvider;

  public final javax.inject.Provider<ReviewFeedEntryMapper> lessonProvider;

  public final javax.inject.Provider<UserEntryMapper2> commentProvider;

  /**
   * Validates then assigns every provider in parameter order, with indexes 1 to 12. A null
   * lessonProvider, for example, throws "Argument index: 11" after ten fields are set and leaves
   * commentProvider unassigned.
   */
  public ScheduleScreenFactory(javax.inject.Provider<MoreListDao> sessionProvider,
      javax.inject.Provider<MoreListEntityMapper> preferenceProvider,
      javax.inject.Provider<CommentEntryDao2> contextProvider, javax.inject.Provider<Executor2> resourceProvider,
      javax.inject.Provider<ReviewFeedDao> scheduleProvider, javax.inject.Provider<ReviewEntryDao2> flagProvider,
      javax.inject.Provider<ProductEntryDao> followProvider, javax.inject.Provider<UserEntryDao> profileProvider,
      javax.inject.Provider<ReviewEntryMapper> reviewProvider, javax.inject.Provider<ProductEntryToEntity> reactionProvider,
      javax.inject.Provider<ReviewFeedEntryMapper> lessonProvider,
      javax.inject.Provider<UserEntryMapper2> commentProvider) {
    requireNonNull(1, sessionProvider);
    this.sessionProvider = sessionProvider;
    requireNonNull(2, preferenceProvider);
    this.preferenceProvider = preferenceProvider;
    requireNonNull(3, contextProvider);
    this.contextProvider = contextProvider;
    requireNonNull(4, resourceProvider);
    this.resourceProvider = resourceProvider;
    // Indexes 5 to 12 cover the screen-specific providers, so a failure at index 4 or lower points
    // to one of the shared providers.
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
   * Throws NullPointerException carrying the given 1-based index when the value is null; non-null
   * values pass without effect.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }
}
