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
import util.ToStringHelper;

/**
 * Holds providers for user lists and search. Each is checked for null, with the indexes in
 * parameter order.
 */
public final class UserFactory {

    public final oz.a_2<UserApi> userPresenter;
    public final oz.a_2<PersonalInfoPrefs> userRepository;
    public final oz.a_2<MoreListDao> userListProvider;
    public final oz.a_2<BlockingDao> followProvider;
    public final oz.a_2<CommentEntryDao2> relationProvider;
    public final oz.a_2<SearchResultCountCache> interactionProvider;

    public final oz.a_2<SearchPagingMapper> profileProvider;
    public final oz.a_2<EntryDataStore<UserEntryResponse>> userListResult;
    public final oz.a_2<EntryDataStore<FollowerUserEntryResponse>> followerListResult;
    public final oz.a_2<EntryDataStore<BlockUserEntryResponse>> blockListResult;
    public final oz.a_2<EntryDataStore<RecommendUserEntryResponse>> recommendListResult;
    public final oz.a_2<UserEntryMapper> sessionProvider;
    public final oz.a_2<PagedSource<UserEntryResponse>> pagedProvider;


    public final oz.a_2<KeyIdCache> searchProvider;
    public final oz.a_2<VelroToHolder> logProvider;
    public final oz.a_2<Executor2> syncProvider;

    public UserFactory(
            oz.a_2<UserApi> userPresenter,
            oz.a_2<PersonalInfoPrefs> userRepository,
            oz.a_2<MoreListDao> userListProvider,
            oz.a_2<BlockingDao> followProvider,
            oz.a_2<EntryDataStore<UserEntryResponse>> userListResult,
            oz.a_2<EntryDataStore<FollowerUserEntryResponse>> followerListResult,
            oz.a_2<EntryDataStore<BlockUserEntryResponse>> blockListResult,
            oz.a_2<EntryDataStore<RecommendUserEntryResponse>> recommendListResult,
            oz.a_2<CommentEntryDao2> relationProvider,
            oz.a_2<SearchResultCountCache> interactionProvider,
            oz.a_2<UserEntryMapper> sessionProvider,
            oz.a_2<SearchPagingMapper> profileProvider,
            oz.a_2<PagedSource<UserEntryResponse>> pagedProvider,
            oz.a_2<KeyIdCache> searchProvider,
            oz.a_2<Executor2> syncProvider,
            oz.a_2<VelroToHolder> logProvider) {
        // The index given is the 1-based place in the constructor, so keep it in step if
        // parameters move.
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
        // The parameter order is syncProvider then logProvider, which is reversed from the field
        // order.
        checkNotNullArgument(15, syncProvider);
        this.syncProvider = syncProvider;
        checkNotNullArgument(16, logProvider);
        this.logProvider = logProvider;
    }

    /**
     * Throws NullPointerException with the argument index added to the message, for example 16 for
     * logProvider.
     */
    public static void checkNotNullArgument(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.withIndex(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
