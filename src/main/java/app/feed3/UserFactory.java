/*
 * Keeps sixteen javax.inject.Provider references. They cover a user API, personal-info prefs,
 * DAOs, a search count cache, entry data stores for four user response types, mappers, a paged
 * source, a key-id cache, an executor and a VelroToHolder. The constructor null-checks the
 * arguments in parameter order, indexes 1 to 16, before storing each in a final field. Field
 * declaration order differs from parameter order, so match arguments by name, not by position.
 */
package app.feed3;

import show.grip.data.api.responses.BlockUserEntryResponse;
import show.grip.data.api.responses.FollowerUserEntryResponse;
import show.grip.data.api.responses.RecommendUserEntryResponse;
import show.grip.data.api.responses.UserEntryResponse;

import api.contentqna.UserApi;
import app.prefs2.PersonalInfoPrefs;
import app.data.dao.BlockingDao;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.datastore.VelroToHolder;
import app.datastore.SearchResultCountCache;
import app.cache.KeyIdCache;
import app.cache.convert.Executor2;
import app.mapper.UserEntryMapper;
import app.mapper2.SearchPagingMapper;
import moreList.EntryDataStore;
import paging.PagedSource;
import app.util.ToStringHelper;

public final class UserFactory {

    /**
     * Provider of UserApi, argument 1; the next five fields are arguments 2, 3, 4, 9 and 10.
     */
    public final javax.inject.Provider<UserApi> userPresenter;
    public final javax.inject.Provider<PersonalInfoPrefs> userRepository;
    public final javax.inject.Provider<MoreListDao> userListProvider;
    public final javax.inject.Provider<BlockingDao> followProvider;
    public final javax.inject.Provider<CommentEntryDao2> relationProvider;
    public final javax.inject.Provider<SearchResultCountCache> interactionProvider;

    public final javax.inject.Provider<SearchPagingMapper> profileProvider;
    /**
     * Four EntryDataStore providers, one each for UserEntryResponse, FollowerUserEntryResponse,
     * BlockUserEntryResponse and RecommendUserEntryResponse; they are constructor arguments 5 to
     * 8.
     */
    public final javax.inject.Provider<EntryDataStore<UserEntryResponse>> userListResult;
    public final javax.inject.Provider<EntryDataStore<FollowerUserEntryResponse>> followerListResult;
    public final javax.inject.Provider<EntryDataStore<BlockUserEntryResponse>> blockListResult;
    public final javax.inject.Provider<EntryDataStore<RecommendUserEntryResponse>> recommendListResult;
    public final javax.inject.Provider<UserEntryMapper> sessionProvider;
    /**
     * PagedSource over UserEntryResponse, the same response type as userListResult.
     */
    public final javax.inject.Provider<PagedSource<UserEntryResponse>> pagedProvider;


    /**
     * KeyIdCache provider, argument 14; syncProvider (Executor2) is argument 15 and logProvider
     * (VelroToHolder) argument 16, the reverse of their field order.
     */
    public final javax.inject.Provider<KeyIdCache> searchProvider;
    public final javax.inject.Provider<VelroToHolder> logProvider;
    public final javax.inject.Provider<Executor2> syncProvider;

    public UserFactory(
            javax.inject.Provider<UserApi> userPresenter,
            javax.inject.Provider<PersonalInfoPrefs> userRepository,
            javax.inject.Provider<MoreListDao> userListProvider,
            javax.inject.Provider<BlockingDao> followProvider,
            javax.inject.Provider<EntryDataStore<UserEntryResponse>> userListResult,
            javax.inject.Provider<EntryDataStore<FollowerUserEntryResponse>> followerListResult,
            javax.inject.Provider<EntryDataStore<BlockUserEntryResponse>> blockListResult,
            javax.inject.Provider<EntryDataStore<RecommendUserEntryResponse>> recommendListResult,
            javax.inject.Provider<CommentEntryDao2> relationProvider,
            javax.inject.Provider<SearchResultCountCache> interactionProvider,
            javax.inject.Provider<UserEntryMapper> sessionProvider,
            javax.inject.Provider<SearchPagingMapper> profileProvider,
            javax.inject.Provider<PagedSource<UserEntryResponse>> pagedProvider,
            javax.inject.Provider<KeyIdCache> searchProvider,
            javax.inject.Provider<Executor2> syncProvider,
            javax.inject.Provider<VelroToHolder> logProvider) {
        // Example: null passed as relationProvider, the ninth parameter, throws with index 9; the
        // eight fields before it are already set, but the object is never returned.
        checkNotNullArgument(1, userPresenter);
        this.userPresenter = userPresenter;
        checkNotNullArgument(2, userRepository);
        this.userRepository = userRepository;
        checkNotNullArgument(3, userListProvider);
        this.userListProvider = userListProvider;
        checkNotNullArgument(4, followProvider);
        this.followProvider = followProvider;
        checkNotNullArgument(5, userListResult);
        this.userListResult = userListResult;
        checkNotNullArgument(6, followerListResult);
        this.followerListResult = followerListResult;
        checkNotNullArgument(7, blockListResult);
        this.blockListResult = blockListResult;
        checkNotNullArgument(8, recommendListResult);
        this.recommendListResult = recommendListResult;
        checkNotNullArgument(9, relationProvider);
        this.relationProvider = relationProvider;
        checkNotNullArgument(10, interactionProvider);
        this.interactionProvider = interactionProvider;
        checkNotNullArgument(11, sessionProvider);
        this.sessionProvider = sessionProvider;
        checkNotNullArgument(12, profileProvider);
        this.profileProvider = profileProvider;
        checkNotNullArgument(13, pagedProvider);
        this.pagedProvider = pagedProvider;
        checkNotNullArgument(14, searchProvider);
        this.searchProvider = searchProvider;
        checkNotNullArgument(15, syncProvider);
        this.syncProvider = syncProvider;
        checkNotNullArgument(16, logProvider);
        this.logProvider = logProvider;
    }

    /**
     * Same guard as in the other factories: null throws NullPointerException carrying the index,
     * and any non-null reference passes without get() being called.
     */
    public static void checkNotNullArgument(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
