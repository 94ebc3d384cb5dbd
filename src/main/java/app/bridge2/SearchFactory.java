package app.bridge2;

import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.WelveNorEntryInserter;

import app.cache.convert.Executor2;

import app.mapper2.MoreListEntityMapper;

import app.util.ToStringHelper;

/**
 * Holds five providers, each null-checked in order when built.
 */
public final class SearchFactory {
    public final oz.a_2<MoreListDao> databaseProvider;
    public final oz.a_2<MoreListEntityMapper> userRepositoryProvider;
    public final oz.a_2<CommentEntryDao2> searchCacheProvider;
    public final oz.a_2<Executor2> executorProvider;
    public final oz.a_2<WelveNorEntryInserter> welveNorEntryInserterProvider;

    public SearchFactory(oz.a_2<MoreListDao> databaseProvider, oz.a_2<MoreListEntityMapper> userRepositoryProvider,
            oz.a_2<CommentEntryDao2> searchCacheProvider, oz.a_2<Executor2> executorProvider,
            oz.a_2<WelveNorEntryInserter> welveNorEntryInserterProvider) {
        // Each index is the parameter's 1-based position.
        checkNotNull(1, databaseProvider);
        this.databaseProvider = databaseProvider;
        checkNotNull(2, userRepositoryProvider);
        this.userRepositoryProvider = userRepositoryProvider;
        checkNotNull(3, searchCacheProvider);
        this.searchCacheProvider = searchCacheProvider;
        checkNotNull(4, executorProvider);
        this.executorProvider = executorProvider;
        checkNotNull(5, welveNorEntryInserterProvider);
        this.welveNorEntryInserterProvider = welveNorEntryInserterProvider;
    }

    /**
     * Throws with the index of the null argument in the message.
     */
    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
