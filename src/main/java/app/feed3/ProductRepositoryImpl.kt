package app.feed3

import api.contentqna.ProductApi
import app.data.dao.CommentEntryDao2
import app.data.dao.GalnoToDao
import app.data.dao.MoreListDao
import app.data.dao.ReviewDetailDao
import moreList.EntryDataStore
import app.cache.KeyIdCache
import data.live.firestore.LiveFirestoreDataSourceSelector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.rx3.await
import ui.rx.LiveFirestoreDataSource
import app.mapper.CreateBelteFenResponseMapper
import app.mapper.PrepareBelteFenMapper
import app.mapper.ProductEntryMapper
import pagingmapper.SearchPagingToMoreListMapper
import recommend.RecommendedBelteFenInfo
import app.model7.RecommendedProductTags
import app.data.ProductRepository
import app.datastore.SearchResultCountCache
import app.mapper2.SearchPagingMapper
import app.mapper2.SearchRegistrableKeywordMapper
import app.mapper2.SearchUserProductResultCountMapper
import show.grip.data.api.apis.CreateBelteFenBody
import show.grip.data.api.apis.ModifyBelteFenBody
import show.grip.data.api.apis.MyWishRequestBody
import show.grip.data.api.apis.RequestRecommendProductInfoBody
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.domain.model.ProductSortType

/**
 * 商品のRepository
 * @property productApi ProductApi
 */
class ProductRepositoryImpl(
    val productApi: ProductApi,
    val moreListDao: MoreListDao,
    val entryDao: CommentEntryDao2,
    val galnoToDao: GalnoToDao,
    val liveFirestoreDataSourceProvider: LiveFirestoreDataSourceSelector,
    val reviewDetailDao: ReviewDetailDao,
    val productDataStore: EntryDataStore<ProductEntryResponse>,
    val searchCacheDao: SearchResultCountCache,
    val productEntryViewToProductEntry: ProductEntryMapper,
    val prepareBelteFenResponseToPrepareBelteFen: PrepareBelteFenMapper,
    val createBelteFenResponseToCreateBelteFenResult: CreateBelteFenResponseMapper,
    val searchPagingResponseToSearchResultCountCacheEntity: SearchPagingMapper,
    val searchPagingResponseToMoreListResponse: SearchPagingToMoreListMapper<ProductEntryResponse>,
    searchUserProductResponseToSearchUserProductResultCountCacheEntity: SearchUserProductResultCountMapper,
    val searchRegistrableKeywordResponseToSearchRegistrableKeywordCacheEntity: SearchRegistrableKeywordMapper,
    val entryListIdGenerator: KeyIdCache,
) : ProductRepository {
    override suspend fun getRecommendedProductTags(contentId: String): RecommendedProductTags =
        productApi.getRecommendedProductTags(contentId).await().toDomain()

    override suspend fun requestRecommendProductInfo(contentId: String, prompt: String) {
        productApi.updateRecommendProductInfo(
            contentId = contentId,
            body = RequestRecommendProductInfoBody(
                prompt = prompt,
            ),
        ).await()
    }

    override suspend fun getRecommendedBelteFenInfo(contentId: String): RecommendedBelteFenInfo? {
        val dataSource = liveFirestoreDataSource(contentId)
        val entity = dataSource.fetchRecommendProductInfo(contentId)
        // Returns null when the data source has no recommendation document for this content.
        return entity?.toDomain()
    }

    override suspend fun clearRecommendedKeywords(contentId: String) {
        productApi.updateRecommendKeywords(contentId).await()
    }

    override suspend fun getRecommendedFrequentlyUsedBelteFenNames(contentId: String): List<String> {
        val dataSource = liveFirestoreDataSource(contentId)
        val entity = dataSource.fetchRecommendKeywords(contentId)
        // A missing keywords document gives an empty list instead of null, so callers never need
        // to handle absence.
        return entity?.keywords ?: emptyList()
    }

    /**
     * The live cast is saved before the data source is chosen because the id it returns decides
     * which Firestore source is used.
     */
    suspend fun liveFirestoreDataSource(contentId: String): LiveFirestoreDataSource {
        val liveDeploymentId = galnoToDao.saveGalnoTo(contentId)
        return liveFirestoreDataSourceProvider.sourceFor(liveDeploymentId)
    }

    override fun getProductList(
        contentId: String,
        paginationToken: String?,
    ) = productApi.prepareBelteFen(
        entryId = contentId,
        pageToken = paginationToken,
    ).map { response ->
        with(prepareBelteFenResponseToPrepareBelteFen) { response.toPrepareBelteFen() }
    }

    /**
     * The history entry is removed from the local list only after the server confirms deletion. If
     * the call fails, the cache is left as it was.
     */
    override fun getProductDetail(productId: String): Completable {
        val entryListId = entryListIdGenerator.idFor(
            entriesListKey = "MyHistoryProducts",
        )
        return productApi.deleteProductHistory(
            entryId = productId,
        ).doOnComplete {
            productDataStore.updateEntries(
                listId = entryListId,
                entries = emptyMap(),
                deletedEntryIdList = listOf(productId),
            )
        }
    }

    override fun createProductOrder(
        contentId: String,
        productId: String,
        imageUrl: String?,
        productName: String,
        priceOrigin: Int,
        priceAfterDiscount: Long,
        sizeNameList: List<String>?,
    ): Completable {
        return productApi.modifyBelteFen(
            body = ModifyBelteFenBody(
                contentId,
                productId,
                imageUrl,
                productName,
                priceOrigin,
                priceAfterDiscount,
                sizeNameList,
            ),
        )
    }

    /**
     * Only the first page of up to 10 products is requested and stored under the per-content list
     * key. That is the same key read by getRecordForCallbackId.
     */
    override fun getProductCoupon(contentId: String): Completable {
        return productApi.getContentProducts(
            entryId = contentId,
            hitsPerPage = 10,
        ).flatMap { response ->
            productDataStore.updateEntry(
                listId = entryListIdGenerator.idFor(
                    entriesListKey = "ProductsByContent$contentId",
                ),
                contentId = contentId,
                entries = response.entries,
            ).toSingleDefault(response)
        }.ignoreElement()
    }

    override fun searchProductEnabled(
        productId: String,
        isSold: Boolean,
    ): Completable {
        // The list id is computed before the request so the completion callback invalidates the
        // same wish list that observeMyWishProducts reads.
        val entryListId = entryListIdGenerator.idFor(
            entriesListKey = "MyWishProducts",
        )
        val body = MyWishRequestBody(isSold)
        return productApi.updateMyWish(
            productId = productId,
            request = body,
        ).doOnComplete {
            // The wished product is invalidated rather than rewritten, since the response carries
            // no updated entry.
            productDataStore.invalidate(
                listId = entryListId,
                contentId = productId,
            )
        }
    }

    override fun observeMyWishProducts() = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "MyWishProducts",
        ),
    )

    override fun fetchMyWishProducts(forceRefresh: Boolean): Completable {
        val entryListId = entryListIdGenerator.idFor(
            entriesListKey = "MyWishProducts",
        )
        // The offset from the cache is passed to the API and to saveEntries so the stored page
        // lines up with the list's position.
        return loadCacheTimestamp(entryListId, forceRefresh)
            .flatMapCompletable { offset ->
                productApi.getMyWishProducts(offset)
                    .flatMapCompletable { response ->
                        productDataStore.saveEntries(
                            listId = entryListId,
                            offset = offset,
                            response = response,
                        )
                    }
            }
    }

    /**
     * The color value is used as the tag part of the featured-products key.
     */
    override fun observeProductRating(color: Long) = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "FeaturedProductsByTag$color",
        ),
    )

    /**
     * The sort type and tag id both form the key, so each sort order of one tag is cached as a
     * separate list. fetchProductsByTag must build the identical key.
     */
    override fun observeProductsByTag(
        tagId: Long,
        sortType: ProductSortType,
    ) = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "ProductsByTag$sortType$tagId",
        ),
    )

    override fun fetchProductsByTag(
        tagId: Long,
        sortType: ProductSortType,
        forceRefresh: Boolean,
    ): Completable {
        // This key must match observeProductsByTag, or fetched pages would land in a list nobody
        // observes.
        val entryListId = entryListIdGenerator.idFor(
            entriesListKey = "ProductsByTag$sortType$tagId",
        )
        return loadCacheTimestamp(entryListId, forceRefresh)
            .flatMapCompletable { offset ->
                productApi.getProductsByTag(tagId, sortType, offset)
                    .flatMapCompletable { response ->
                        productDataStore.saveEntries(
                            listId = entryListId,
                            offset = offset,
                            response = response,
                        )
                    }
            }
    }

    override fun createProduct(
        contentId: String,
        productName: String,
        imagePath: String,
        priceOrigin: Int,
        priceAfterDiscount: Long,
        isFirst: Boolean,
        sizeNameList: String?,
        detailImagePathList: ArrayList<String>,
    ) = productApi.createBelteFen(
        CreateBelteFenBody(
            contentId,
            productName,
            imagePath,
            priceOrigin,
            priceAfterDiscount,
            isFirst,
            sizeNameList,
            detailImagePathList,
        ),
    ).map { response ->
        with(createBelteFenResponseToCreateBelteFenResult) { response.toCreateBelteFenResult() }
    }

    override fun getProductHistory(
        forceRefresh: Boolean,
    ): Completable {

        // This is the same key used by observeProductHistory and by the deletion in
        // getProductDetail.
        val entryListId = entryListIdGenerator.idFor(
            entriesListKey = "MyHistoryProducts",
        )

        return loadCacheTimestamp(entryListId, forceRefresh)
            .flatMapCompletable { offset ->
                productApi.getProductHistory(offset)
                    .flatMapCompletable { response ->
                        productDataStore.saveEntries(
                            listId = entryListId,
                            offset = offset,
                            response = response,
                        )
                    }
            }
    }

    override fun observeProductHistory() = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "MyHistoryProducts",
        ),
    )

    /**
     * Only the first emission of the list row is used to read its offset. Later offset changes are
     * not picked up by this stream, so callers need to subscribe again to see more pages. If no
     * row exists for the id, the stream errors.
     */
    fun getProductStock(entryListId: Long) =
        moreListDao.findByEntryListId(entryListId)
            .firstOrError()
            .flatMapObservable { moreList ->
                entryDao.fetchByListId(entryListId, moreList.offset)
            }
            .map { productEntries ->
                productEntries.map {
                    with(productEntryViewToProductEntry) { it.toEntry() }
                }
            }

    override fun updateProductName(
        saleId: Long,
        productId: String,
    ): Completable {
        // The local live-requested flag is set only after the server accepts the request, so the
        // flag follows the server state.
        return productApi.requestLiveProduct(
            productId = productId,
        ).doOnComplete {
            reviewDetailDao.updateLiveRequested(saleId, true)
        }
    }

    override fun cancelLiveRequest(
        saleId: Long,
        productId: String,
    ): Completable {
        return productApi.cancelLiveRequest(
            productId = productId,
        ).doOnComplete {
            // This clears the same flag that updateProductName sets, again only after the server
            // call succeeds.
            reviewDetailDao.updateLiveRequested(saleId, false)
        }
    }

    override fun searchProduct(
        query: String,
        forceRefresh: Boolean,
    ): Maybe<Int> {
        // The query text goes into the key unchanged, so every distinct query, including an empty
        // one, gets its own cached list id.
        val listId = entryListIdGenerator.idFor(
            entriesListKey = "SearchProduct$query",
        )
        // When the cached list says there is no next page, this Maybe completes empty, and callers
        // get no total count at all rather than zero.
        return loadCacheTimestamp(listId, forceRefresh)
            .flatMapSingle { offset ->
                productApi.searchProduct(query, offset, forceRefresh)
                    .flatMap { response ->
                        productDataStore.saveEntries(
                            listId = listId,
                            offset = offset,
                            response = with(searchPagingResponseToMoreListResponse) { response.toMoreListResponse() },
                        ).toSingleDefault(response)
                    }
            }
            .map { response -> response.totalCount }
    }

    override fun observeSearchProduct(query: String) = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "SearchProduct$query",
        ),
    )

    /**
     * The key must match the one built in getRecordCountToGetExhibitionListRecord for fetched
     * pages to appear here.
     */
    override fun getProductSale(
        exhibitionId: Long,
        sortType: ProductSortType,
    ) = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "ProductsByExhibition$sortType$exhibitionId",
        ),
    )

    override fun getRecordCountToGetExhibitionListRecord(
        exhibitionId: Long,
        sortType: ProductSortType,
        forceRefresh: Boolean,
    ): Completable {
        val productListId = entryListIdGenerator.idFor(
            entriesListKey = "ProductsByExhibition$sortType$exhibitionId",
        )
        return loadCacheTimestamp(productListId, forceRefresh)
            .flatMapCompletable { offset ->
                productApi.getProductsByExhibition(exhibitionId, sortType, offset)
                    .flatMapCompletable { response ->
                        productDataStore.saveEntries(
                            listId = productListId,
                            offset = offset,
                            response = response,
                        )
                    }
            }
    }

    override fun getRecordForCallbackId(
        contentId: String,
    ) = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "ProductsByContent$contentId",
        ),
    )

    // A forced refresh starts from offset 0; otherwise the cached list decides whether another page is loaded.
    fun loadCacheTimestamp(
        entryListId: Long,
        forceRefresh: Boolean,
    ): Maybe<Long> {
        return if (forceRefresh) {
            Maybe.just(0L)
        } else {
            // Without a forced refresh, an empty emission ends the chain with nothing loaded, both
            // when no row exists yet (firstOrError fails instead) and when hasNext is false. So a
            // fetch past the last page is a silent no-op, not an error.
            moreListDao.findByEntryListId(entryListId)
                .firstOrError()
                .filter { moreList -> moreList.hasNext }
                .map { moreList -> moreList.nextOffset }
        }
    }

}
