package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.CoreLiveEntryDao;
import app.data.dao.MoreListDao;
import app.mapper2.MoreListEntityMapper;

/**
 * Holds the four shared providers plus a CoreLiveEntryDao provider, all required to be non-null.
 */
public final class CartScreenFactory {
    public final oz.a_2<MoreListDao> sessionProvider;
    public final oz.a_2<MoreListEntityMapper> moreListEntityMapperProvider;
    public final oz.a_2<CommentEntryDao2> commentEntryDaoProvider;
    public final oz.a_2<Executor2> executorProvider;
    public final oz.a_2<CoreLiveEntryDao> coreLiveEntryDaoProvider;

    public CartScreenFactory(oz.a_2<MoreListDao> sessionprovider, oz.a_2<MoreListEntityMapper> moreListEntityMapperProvider, oz.a_2<CommentEntryDao2> commentEntryDaoProvider, oz.a_2<Executor2> executorProvider, oz.a_2<CoreLiveEntryDao> coreLiveEntryDaoProvider) {
        // Checks precede assignment, so a failed check leaves no partly built instance reachable.
        checkNotNull(1, sessionprovider);
        this.sessionProvider = sessionprovider;
        checkNotNull(2, moreListEntityMapperProvider);
        this.moreListEntityMapperProvider = moreListEntityMapperProvider;
        checkNotNull(3, commentEntryDaoProvider);
        this.commentEntryDaoProvider = commentEntryDaoProvider;
        checkNotNull(4, executorProvider);
        this.executorProvider = executorProvider;
        checkNotNull(5, coreLiveEntryDaoProvider);
        this.coreLiveEntryDaoProvider = coreLiveEntryDaoProvider;
    }

    /**
     * Throws NullPointerException naming the index; non-null values pass.
     */
    public static void checkNotNull(int i, Object obj) {
        if (obj == null) {
            throw new NullPointerException(strings.ToStringHelper.concat(i, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
