/*
 * Holds ten dependency providers for a product screen. Beyond the shared list and comment
 * providers, these are review, user and product DAOs plus their mappers. The constructor
 * null-checks each in order and stores it, and no provider is resolved here.
 */
package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.ProductEntryDao;
import app.data.dao.ReviewEntryDao2;
import app.data.dao.UserEntryDao;
import app.mapper2.MoreListEntityMapper;
import app.mapper2.ProductEntryToEntity;
import app.mapper2.ReviewEntryMapper;
import app.mapper2.UserEntryMapper2;

public final class ProductScreenFactory {
  public final javax.inject.Provider<MoreListDao> sessionProvider;

  public final javax.inject.Provider<MoreListEntityMapper> preferenceProvider;

  public final javax.inject.Provider<CommentEntryDao2> contextProvider;

  public final javax.inject.Provider<Executor2> resourceProvider;

  /**
   * The DAO providers are flagProvider for ReviewEntryDao2, profileProvider for UserEntryDao and
   * followProvider for ProductEntryDao.
   */
  public final javax.inject.Provider<ReviewEntryDao2> flagProvider;

  public final javax.inject.Provider<UserEntryDao> profileProvider;

  public final javax.inject.Provider<ProductEntryDao> followProvider;

  /**
   * The mapper providers are reviewProvider for ReviewEntryMapper, commentProvider for
   * UserEntryMapper2 and reactionProvider for ProductEntryToEntity.
   */
  public final javax.inject.Provider<ReviewEntryMapper> reviewProvider;

  public final javax.inject.Provider<UserEntryMapper2> commentProvider;

  public final javax.inject.Provider<ProductEntryToEntity> reactionProvider;

  /**
   * Validates then assigns each provider in parameter order. The index in the message equals the
   * parameter position, so a null followProvider throws "Argument index: 7" and leaves the last
   * three fields unset.
   */
  public ProductScreenFactory(javax.inject.Provider<MoreListDao> sessionProvider,
      javax.inject.Provider<MoreListEntityMapper> preferenceProvider,
      javax.inject.Provider<CommentEntryDao2> contextProvider, javax.inject.Provider<Executor2> resourceProvider,
      javax.inject.Provider<ReviewEntryDao2> flagProvider, javax.inject.Provider<UserEntryDao> profileProvider,
      javax.inject.Provider<ProductEntryDao> followProvider, javax.inject.Provider<ReviewEntryMapper> reviewProvider,
      javax.inject.Provider<UserEntryMapper2> commentProvider,
      javax.inject.Provider<ProductEntryToEntity> reactionProvider) {
    requireNonNull(1, sessionProvider);
    this.sessionProvider = sessionProvider;
    requireNonNull(2, preferenceProvider);
    this.preferenceProvider = preferenceProvider;
    requireNonNull(3, contextProvider);
    this.contextProvider = contextProvider;
    requireNonNull(4, resourceProvider);
    this.resourceProvider = resourceProvider;
    requireNonNull(5, flagProvider);
    this.flagProvider = flagProvider;
    requireNonNull(6, profileProvider);
    this.profileProvider = profileProvider;
    requireNonNull(7, followProvider);
    this.followProvider = followProvider;
    requireNonNull(8, reviewProvider);
    this.reviewProvider = reviewProvider;
    requireNonNull(9, commentProvider);
    this.commentProvider = commentProvider;
    requireNonNull(10, reactionProvider);
    this.reactionProvider = reactionProvider;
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
