/*
 * Stores five non-null providers as public final fields, checking each one with its 1-based index
 * in parameter order and calling get() on none. Positions 1 to 4 match the four that open
 * ContentFactory, and position 5 is a FollowingStoryEntryHandler provider.
 */
package app.bridge2;

import app.data.dao.CommentEntryDao2;
import app.data.dao.FollowingStoryEntryHandler;
import app.data.dao.MoreListDao;

import app.cache.convert.Executor2;

import app.mapper2.MoreListEntityMapper;


public final class MediaFactory {
    public final javax.inject.Provider<MoreListDao> databaseProvider;
    public final javax.inject.Provider<MoreListEntityMapper> userRepositoryProvider;
    /**
     * Typed CommentEntryDao2, the same type as ContentFactory's commentEntryDaoProvider, under a
     * different field name.
     */
    public final javax.inject.Provider<CommentEntryDao2> mediaCacheProvider;
    public final javax.inject.Provider<Executor2> executorProvider;
    public final javax.inject.Provider<FollowingStoryEntryHandler> followingStoryEntryHandlerProvider;

    public MediaFactory(javax.inject.Provider<MoreListDao> databaseProvider, javax.inject.Provider<MoreListEntityMapper> userRepositoryProvider,
            javax.inject.Provider<CommentEntryDao2> mediaCacheProvider, javax.inject.Provider<Executor2> executorProvider,
            javax.inject.Provider<FollowingStoryEntryHandler> followingStoryEntryHandlerProvider) {
        checkNotNull(1, databaseProvider);
        this.databaseProvider = databaseProvider;
        checkNotNull(2, userRepositoryProvider);
        this.userRepositoryProvider = userRepositoryProvider;
        checkNotNull(3, mediaCacheProvider);
        this.mediaCacheProvider = mediaCacheProvider;
        checkNotNull(4, executorProvider);
        this.executorProvider = executorProvider;
        checkNotNull(5, followingStoryEntryHandlerProvider);
        this.followingStoryEntryHandlerProvider = followingStoryEntryHandlerProvider;
    }

    /**
     * Same check as ContentFactory's: a null at position 5 throws with "Argument index: 5".
     */
    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }
}
