/*
 * Holds six providers for a profile screen: the four shared ones plus user and content entry data
 * stores. Construction validates every argument in order and stores it in a public final field;
 * nothing is obtained from any provider here, so callers call get() on the fields when they need
 * an instance.
 */
package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.mapper2.MoreListEntityMapper;
import moreList.EntryDataStore;

import show.grip.data.api.responses.ContentEntryResponse;
import show.grip.data.api.responses.UserEntryResponse;

public final class ProfileScreenFactory2 {
    public final javax.inject.Provider<MoreListDao> sessionProvider;
    public final javax.inject.Provider<MoreListEntityMapper> moreListEntityMapperProvider;
    public final javax.inject.Provider<CommentEntryDao2> commentEntryDaoProvider;
    public final javax.inject.Provider<Executor2> executorProvider;
    /**
     * The two data store providers differ only in their response type argument, which the compiler
     * checks at the call site.
     */
    public final javax.inject.Provider<EntryDataStore<UserEntryResponse>> userEntryDataStoreProvider;
    public final javax.inject.Provider<EntryDataStore<ContentEntryResponse>> contentEntryDataStoreProvider;

    public ProfileScreenFactory2(javax.inject.Provider<MoreListDao> sessionProvider, javax.inject.Provider<MoreListEntityMapper> moreListEntityMapperProvider, javax.inject.Provider<CommentEntryDao2> commentEntryDaoProvider, javax.inject.Provider<Executor2> executorProvider, javax.inject.Provider<EntryDataStore<UserEntryResponse>> userEntryDataStoreProvider, javax.inject.Provider<EntryDataStore<ContentEntryResponse>> contentEntryDataStoreProvider) {
        // The first null argument aborts with its one-based index; a null
        // contentEntryDataStoreProvider, for instance, gives index 6 after the other five are
        // assigned.
        checkNotNull(1, sessionProvider);
        this.sessionProvider = sessionProvider;
        checkNotNull(2, moreListEntityMapperProvider);
        this.moreListEntityMapperProvider = moreListEntityMapperProvider;
        checkNotNull(3, commentEntryDaoProvider);
        this.commentEntryDaoProvider = commentEntryDaoProvider;
        checkNotNull(4, executorProvider);
        this.executorProvider = executorProvider;
        checkNotNull(5, userEntryDataStoreProvider);
        this.userEntryDataStoreProvider = userEntryDataStoreProvider;
        checkNotNull(6, contentEntryDataStoreProvider);
        this.contentEntryDataStoreProvider = contentEntryDataStoreProvider;
    }

    /**
     * Non-null input returns without any effect.
     */
    public static void checkNotNull(int i, Object obj) {
        if (obj == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
    }
}
