package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.BlockingDao;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.UserEntryDao;
import app.mapper2.BlockUserEntryMapper;
import app.mapper2.MoreListEntityMapper;
import app.util.ToStringHelper;

/**
 * Seven required providers. Unlike most sibling factories, the executor comes last here, at index
 * 7.
 */
public final class ContentScreenFactory {
  public final oz.a_2<MoreListDao> sessionProvider;

  public final oz.a_2<MoreListEntityMapper> preferenceProvider;

  public final oz.a_2<CommentEntryDao2> contextProvider;

  public final oz.a_2<UserEntryDao> profileProvider;

  public final oz.a_2<BlockingDao> userProvider;

  public final oz.a_2<BlockUserEntryMapper> bannerProvider;

  public final oz.a_2<Executor2> dataProvider;

  public ContentScreenFactory(oz.a_2<MoreListDao> sessionProvider,
      oz.a_2<MoreListEntityMapper> preferenceProvider,
      oz.a_2<CommentEntryDao2> contextProvider, oz.a_2<UserEntryDao> profileProvider,
      oz.a_2<BlockingDao> userProvider, oz.a_2<BlockUserEntryMapper> bannerProvider,
      oz.a_2<Executor2> dataProvider) {
    // Indexes match this constructor's own order, not the order used by the other factories.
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
   * Throws NullPointerException naming the 1-based index of the null argument.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
