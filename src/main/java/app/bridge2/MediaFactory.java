package app.bridge2;

import app.data.dao.CommentEntryDao2;
import app.data.dao.FollowingStoryEntryHandler;
import app.data.dao.MoreListDao;

import app.cache.convert.Executor2;

import app.mapper2.MoreListEntityMapper;

import app.util.ToStringHelper;

/**
 * Holds five providers, each null-checked in order when built.
 */
public final class MediaFactory {
    public final oz.a_2<MoreListDao> databaseProvider;
    public final oz.a_2<MoreListEntityMapper> userRepositoryProvider;
    public final oz.a_2<CommentEntryDao2> mediaCacheProvider;
    public final oz.a_2<Executor2> executorProvider;
    public final oz.a_2<FollowingStoryEntryHandler> followingStoryEntryHandlerProvider;

    public MediaFactory(oz.a_2<MoreListDao> databaseProvider, oz.a_2<MoreListEntityMapper> userRepositoryProvider,
            oz.a_2<CommentEntryDao2> mediaCacheProvider, oz.a_2<Executor2> executorProvider,
            oz.a_2<FollowingStoryEntryHandler> followingStoryEntryHandlerProvider) {
        // Each index is the parameter's 1-based position.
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
     * Throws with the index of the null argument in the message.
     */
    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
