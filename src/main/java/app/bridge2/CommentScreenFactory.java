package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.ShortsCurationEntryCallback;
import app.mapper2.MoreListEntityMapper;
import app.util.ToStringHelper;

/**
 * Five required providers, indexed 1 to 5 in parameter order.
 */
public final class CommentScreenFactory {
  public final oz.a_2<MoreListDao> sessionProvider;

  public final oz.a_2<MoreListEntityMapper> preferenceProvider;

  public final oz.a_2<CommentEntryDao2> contextProvider;

  public final oz.a_2<Executor2> resourceProvider;

  public final oz.a_2<ShortsCurationEntryCallback> commentProvider;

  public CommentScreenFactory(oz.a_2<MoreListDao> sessionProvider,
      oz.a_2<MoreListEntityMapper> preferenceProvider,
      oz.a_2<CommentEntryDao2> contextProvider, oz.a_2<Executor2> resourceProvider,
      oz.a_2<ShortsCurationEntryCallback> commentProvider) {
    // The first null argument stops construction before later fields are set.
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
   * Throws NullPointerException naming the 1-based index of the null argument.
   */
  public static void requireNonNull(int index, Object className) {
    if (className == null) {
      throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
