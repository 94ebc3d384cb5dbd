package app.feed3

import api.contentqna.StoreApi
import app.cache.KeyIdCache
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.mapper.StoreEntryRelationMapper
import app.callbacks3.MultiFunction
import app.callbacks.MappingFunctionSetTwo
import app.callback4.CallbackWrapper
import moreList.EntryDataStore
import repository.ContentApi
import show.grip.data.api.responses.BannerEntryResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.StoreEntryResponse

class StoreEntryRepository(
    @JvmField val storeApi: StoreApi,
    @JvmField val moreListDao: MoreListDao,
    @JvmField val entryDao: CommentEntryDao2,
    @JvmField val storeEntryDataStore: EntryDataStore<StoreEntryResponse>,
    @JvmField val productEntryDataStore: EntryDataStore<ProductEntryResponse>,
    @JvmField val bannerEntryDataStore: EntryDataStore<BannerEntryResponse>,
    @JvmField val entryListIdGenerator: KeyIdCache,
    @JvmField val storeEntryRelationToStoreEntry: StoreEntryRelationMapper
) : ContentApi {

    /**
     * The list id comes from the "Store" key, so this reads the same stored list that
     * observeViewCount loads.
     */
    override fun fetchViewCount(): Zy.p_2<*, *> {
        val entryListId = entryListIdGenerator.idFor("Store")
        return Zy.p_2(
            moreListDao.findByEntryListId(entryListId).w(),
            ProductExhibitionQueryCallable(4, MediaListMapper(2, entryListId, this))
        )
    }

    /**
     * When force is true the stored list is never read and loading starts directly from 0.
     */
    override fun observeViewCount(force: Boolean): Wy.k_2<*> {
        val entryListId = entryListIdGenerator.idFor("Store")
        // Unless forced, the stored list is checked first; a forced load starts from 0.
        return Wy.k_2(
            if (!force) {
                // The stored list is filtered first and then mapped, so a list that fails the
                // filter produces no starting value.
                Wy.t_2(
                    Wy.j_2(
                        moreListDao.findByEntryListId(entryListId).w(),
                        FilterAdapter(6, MultiFunction(11))
                    ),
                    MapAdapter(5, MappingFunctionSetTwo(13))
                )
            } else Jy.l_2.c(0L),
            CallbackWrapper(6, ContentEntryLoader(1, entryListId, this))
        )
    }
}
