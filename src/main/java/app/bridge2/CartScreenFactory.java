/*
 * Holds five dependency providers for a cart screen and validates them on construction. Each
 * constructor argument is null-checked with its one-based position before it is stored, so a
 * missing binding fails at once with a NullPointerException naming the index. Nothing is obtained
 * from any provider here.
 */
package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.CoreLiveEntryDao;
import app.data.dao.MoreListDao;
import app.mapper2.MoreListEntityMapper;

public final class CartScreenFactory {
    public final javax.inject.Provider<MoreListDao> sessionProvider;
    public final javax.inject.Provider<MoreListEntityMapper> moreListEntityMapperProvider;
    public final javax.inject.Provider<CommentEntryDao2> commentEntryDaoProvider;
    public final javax.inject.Provider<Executor2> executorProvider;
    public final javax.inject.Provider<CoreLiveEntryDao> coreLiveEntryDaoProvider;

    public CartScreenFactory(javax.inject.Provider<MoreListDao> sessionprovider, javax.inject.Provider<MoreListEntityMapper> moreListEntityMapperProvider, javax.inject.Provider<CommentEntryDao2> commentEntryDaoProvider, javax.inject.Provider<Executor2> executorProvider, javax.inject.Provider<CoreLiveEntryDao> coreLiveEntryDaoProvider) {
        // Each check runs before its assignment, so a null never reaches a final field; a null
        // coreLiveEntryDaoProvider, for example, reports index 5.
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
     * The index only feeds the message text; any non-null object passes unchanged.
     */
    public static void checkNotNull(int i, Object obj) {
        if (obj == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
    }
}
