/*
 * Gathers the javax.inject providers for a discover feed: its API, several DAOs, entry data stores
 * for discover, ranking and media responses, their mappers, a KeyIdCache and an Executor2. The
 * constructor accepts sixteen typed providers and null-checks each in parameter order under its
 * 1-based position. It assigns each to a public final field without calling get() on any. A null
 * argument ends construction in checkNotNull with a NullPointerException, so a built instance
 * holds sixteen non-null providers.
 */
package app.feed3;

import api.contentqna.DiscoverApi;
import app.cache.KeyIdCache;
import app.mapper2.DiscoverAdditionalInfoMapper;
import app.data.dao.CommentEntryDao2;
import app.data.dao.GripperRankingDao;
import app.data.dao.MediaEntryDao;
import app.data.dao.MediaTabDao;
import app.data.dao.MoreListDao;
import app.data.dao.PromotionEntryDao;
import app.cache.convert.Executor2;
import javax.inject.Provider;
import app.mapper.DiscoverEntryRelationMapper;
import app.mapper.MediaEntryMapper;
import ranking.mapper.GripperRankingMapper;
import show.grip.data.api.responses.DiscoverEntryResponse;
import show.grip.data.api.responses.discover.carousel.MediaResponse;
import show.grip.data.api.responses.ranking.RankingEntryResponse;
import moreList.EntryDataStore;
import app.util.ToStringHelper;

// @AutoFactory factory; every provider is checked for null when it is passed in

public final class DiscoverFeedFactory {
    /**
     * Index 1 of the null check and the first parameter; indices match parameter positions
     * throughout this class.
     */
    public final Provider<DiscoverApi> sessionProvider;

    public final Provider<MoreListDao> contentRepositoryProvider;

    public final Provider<CommentEntryDao2> bannerRepositoryProvider;

    public final Provider<GripperRankingDao> settingsRepositoryProvider;

    /**
     * Index 5; the three EntryDataStore fields differ only in their response type argument, so the
     * compiler keeps them from being swapped.
     */
    public final Provider<EntryDataStore<DiscoverEntryResponse>> discoverEntryProvider;

    public final Provider<DiscoverEntryRelationMapper> discoverActionProvider;

    public final Provider<KeyIdCache> schedulerProvider;

    public final Provider<DiscoverAdditionalInfoMapper> discoverFeedProvider;

    /**
     * Index 9, paired with the mapper provider checked as index 10.
     */
    public final Provider<EntryDataStore<RankingEntryResponse>> rankingEntryProvider;

    public final Provider<GripperRankingMapper> discoverSearchProvider;

    /**
     * Index 11, paired with the MediaEntryMapper provider at index 14.
     */
    public final Provider<EntryDataStore<MediaResponse>> mediaResponseProvider;

    public final Provider<MediaTabDao> discoverUserProvider;

    public final Provider<MediaEntryDao> discoverTagProvider;

    public final Provider<MediaEntryMapper> discoverSortProvider;

    /**
     * Index 15, the Executor2 provider, second to last.
     */
    public final Provider<Executor2> mainDispatcherProvider;

    /**
     * Index 16 and the last check.
     */
    public final Provider<PromotionEntryDao> discoverCacheProvider;

    public DiscoverFeedFactory(Provider<DiscoverApi> sessionProvider,
            Provider<MoreListDao> contentRepositoryProvider,
            Provider<CommentEntryDao2> bannerRepositoryProvider,
            Provider<GripperRankingDao> settingsRepositoryProvider,
            Provider<EntryDataStore<DiscoverEntryResponse>> discoverEntryProvider,
            Provider<DiscoverEntryRelationMapper> discoverActionProvider,
            Provider<KeyIdCache> schedulerProvider,
            Provider<DiscoverAdditionalInfoMapper> discoverFeedProvider,
            Provider<EntryDataStore<RankingEntryResponse>> rankingEntryProvider,
            Provider<GripperRankingMapper> discoverSearchProvider,
            Provider<EntryDataStore<MediaResponse>> mediaResponseProvider,
            Provider<MediaTabDao> discoverUserProvider,
            Provider<MediaEntryDao> discoverTagProvider,
            Provider<MediaEntryMapper> discoverSortProvider,
            Provider<Executor2> mainDispatcherProvider,
            Provider<PromotionEntryDao> discoverCacheProvider) {
        // Checks and assignments alternate, so when argument k is null the fields for 1 to k-1 are
        // already set, though the exception still leaves no usable object.
        checkNotNull(1, sessionProvider);
        this.sessionProvider = sessionProvider;
        checkNotNull(2, contentRepositoryProvider);
        this.contentRepositoryProvider = contentRepositoryProvider;
        checkNotNull(3, bannerRepositoryProvider);
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        checkNotNull(4, settingsRepositoryProvider);
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        checkNotNull(5, discoverEntryProvider);
        this.discoverEntryProvider = discoverEntryProvider;
        checkNotNull(6, discoverActionProvider);
        this.discoverActionProvider = discoverActionProvider;
        // Example: a null schedulerProvider is reported with index 7, after six checks pass.
        checkNotNull(7, schedulerProvider);
        this.schedulerProvider = schedulerProvider;
        checkNotNull(8, discoverFeedProvider);
        this.discoverFeedProvider = discoverFeedProvider;
        checkNotNull(9, rankingEntryProvider);
        this.rankingEntryProvider = rankingEntryProvider;
        checkNotNull(10, discoverSearchProvider);
        this.discoverSearchProvider = discoverSearchProvider;
        checkNotNull(11, mediaResponseProvider);
        this.mediaResponseProvider = mediaResponseProvider;
        checkNotNull(12, discoverUserProvider);
        this.discoverUserProvider = discoverUserProvider;
        checkNotNull(13, discoverTagProvider);
        this.discoverTagProvider = discoverTagProvider;
        checkNotNull(14, discoverSortProvider);
        this.discoverSortProvider = discoverSortProvider;
        checkNotNull(15, mainDispatcherProvider);
        this.mainDispatcherProvider = mainDispatcherProvider;
        checkNotNull(16, discoverCacheProvider);
        this.discoverCacheProvider = discoverCacheProvider;
    }

    /**
     * Only a null argument has any effect: argumentIndex then goes into the message, and the
     * method throws instead of returning.
     */
    public static void checkNotNull(int argumentIndex, Object argument) {
        if (argument == null) {
            // The message is the text followed by the index.
            throw new NullPointerException(ToStringHelper.concat(argumentIndex,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
