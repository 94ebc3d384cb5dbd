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
import app.util.ToStringHelper;

/**
 * Ten providers, all required. Argument indexes run from 1 to 10 in constructor order.
 */
public final class ProductScreenFactory {
  public final oz.a_2<MoreListDao> sessionProvider;

  public final oz.a_2<MoreListEntityMapper> preferenceProvider;

  public final oz.a_2<CommentEntryDao2> contextProvider;

  public final oz.a_2<Executor2> resourceProvider;

  public final oz.a_2<ReviewEntryDao2> flagProvider;

  public final oz.a_2<UserEntryDao> profileProvider;

  public final oz.a_2<ProductEntryDao> followProvider;

  public final oz.a_2<ReviewEntryMapper> reviewProvider;

  public final oz.a_2<UserEntryMapper2> commentProvider;

  public final oz.a_2<ProductEntryToEntity> reactionProvider;

  public ProductScreenFactory(oz.a_2<MoreListDao> sessionProvider,
      oz.a_2<MoreListEntityMapper> preferenceProvider,
      oz.a_2<CommentEntryDao2> contextProvider, oz.a_2<Executor2> resourceProvider,
      oz.a_2<ReviewEntryDao2> flagProvider, oz.a_2<UserEntryDao> profileProvider,
      oz.a_2<ProductEntryDao> followProvider, oz.a_2<ReviewEntryMapper> reviewProvider,
      oz.a_2<UserEntryMapper2> commentProvider,
      oz.a_2<ProductEntryToEntity> reactionProvider) {
    // Checks run in parameter order, so a null in several arguments reports the lowest index.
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
   * Throws NullPointerException naming the 1-based index of the first null argument, for example
   * 10 for reactionProvider.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
