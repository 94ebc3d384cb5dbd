/*
 * Holds eight typed providers for store, product and banner entries: an API, two DAOs, three entry
 * data stores, a key id cache and a relation mapper. Each provider is null-checked before it is
 * assigned, in parameter order. The first null provider ends construction with a
 * NullPointerException carrying its index, and the fields after it are never set. Field names do
 * not track the provided types, so viewModelProvider, for instance, holds the StoreApi provider.
 */
package app.feed3;

import javax.inject.Provider;

import api.contentqna.StoreApi;
import app.cache.KeyIdCache;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.mapper.StoreEntryRelationMapper;
import app.util.ToStringHelper;
import moreList.EntryDataStore;
import show.grip.data.api.responses.BannerEntryResponse;
import show.grip.data.api.responses.ProductEntryResponse;
import show.grip.data.api.responses.StoreEntryResponse;

public final class StoreProductBannerDependencies {
    public final Provider<StoreApi> viewModelProvider;
    public final Provider<MoreListDao> feedRepositoryProvider;
    public final Provider<CommentEntryDao2> contentRepositoryProvider;
    /**
     * These three entry data store providers differ only in their response type: store, product
     * and banner.
     */
    public final Provider<EntryDataStore<StoreEntryResponse>> storeFetcherProvider;
    public final Provider<EntryDataStore<ProductEntryResponse>> productFetcherProvider;
    public final Provider<EntryDataStore<BannerEntryResponse>> bannerFetcherProvider;
    public final Provider<KeyIdCache> shareProvider;
    public final Provider<StoreEntryRelationMapper> cacheProvider;

    public StoreProductBannerDependencies(Provider<StoreApi> provider, Provider<MoreListDao> provider2, Provider<CommentEntryDao2> provider3, Provider<EntryDataStore<StoreEntryResponse>> provider4, Provider<EntryDataStore<ProductEntryResponse>> provider5, Provider<EntryDataStore<BannerEntryResponse>> provider6, Provider<KeyIdCache> provider7, Provider<StoreEntryRelationMapper> provider8) {
        requireArgument(1, provider);
        this.viewModelProvider = provider;
        requireArgument(2, provider2);
        this.feedRepositoryProvider = provider2;
        requireArgument(3, provider3);
        this.contentRepositoryProvider = provider3;
        requireArgument(4, provider4);
        this.storeFetcherProvider = provider4;
        requireArgument(5, provider5);
        this.productFetcherProvider = provider5;
        requireArgument(6, provider6);
        this.bannerFetcherProvider = provider6;
        requireArgument(7, provider7);
        this.shareProvider = provider7;
        requireArgument(8, provider8);
        this.cacheProvider = provider8;
    }

    /**
     * Throws NullPointerException when argument is null, appending the index through
     * ToStringHelper.concat; for example, a null eighth provider reports index 8.
     */
    public static void requireArgument(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
