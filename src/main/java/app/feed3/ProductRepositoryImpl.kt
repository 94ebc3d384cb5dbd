/*
 * Sits between the product API and a local cache of product lists, so that screens read products
 * from the database while network calls fill or trim those lists. Every cached list is named by a
 * string key that entryListIdGenerator turns into a numeric list id, and a writer and its reader
 * must build the identical key. Paged loaders ask loadCacheTimestamp for the next offset, call the
 * API, then store the page through productDataStore, and clear the list first when the offset is
 * zero. Readers go through getProductStock, which turns the DAO's Flow into a Flowable of mapped
 * products. Some suspend calls instead read the Firestore data source picked for the content's
 * deployment id.
 */
package app.feed3

import api.contentqna.CommentTheme as ProductApi
import app.data.dao.CommentEntryDao2
import app.data.dao.GalnoToDao
import app.data.dao.MoreListDao
import app.data.dao.ReviewDetailDao
import moreList.EntryDataStore
import app.cache.KeyIdCache
import data.live.firestore.LiveFirestoreDataSourceSelector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import ui.rx.LiveFirestoreDataSource
import app.mapper.CreateBelteFenResponseMapper
import app.mapper.PrepareBelteFenMapper
import app.mapper.ProductEntryMapper
import data.mapping.MoreListResponseMapper as SearchPagingToMoreListMapper
import app.model7.RecommendedProductInfo as RecommendedBelteFenInfo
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
import show.grip.data.database.views.ProductEntryView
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
    override suspend fun fetchProductDelivery(contentId: String): RecommendedProductTags =
        productApi.getRecommendedProductTags(contentId).await().toDomain()

    override suspend fun deleteProductItem(contentId: String, prompt: String) {
        // The prompt is sent as the body's imageUrl for the live id contentId, and the call
        // returns only once the request completes; nothing local is changed.
        productApi.updateRecommendProductInfo(
            liveId = contentId,
            requestRecommendProductInfoBody = RequestRecommendProductInfoBody(
                imageUrl = prompt,
            ),
        ).await()
    }

    override suspend fun fetchProductReview(contentId: String): RecommendedBelteFenInfo? {
        // Chooses the Firestore source for this content first, because each content's data may
        // live in a different source.
        val dataSource = liveFirestoreDataSource(contentId)
        val entity = dataSource.recommendProductInfo(contentId)
        // A missing entity gives null rather than an error.
        return entity?.toDomain()
    }

    override suspend fun fetchProductOption(contentId: String) {
        // Only triggers the server-side update and waits for it; no cache is touched.
        productApi.updateRecommendKeywords(contentId).await()
    }

    override suspend fun fetchProductKeywords(contentId: String): List<String> {
        val dataSource = liveFirestoreDataSource(contentId)
        val entity = dataSource.recommendKeywords(contentId)
        // A missing entity gives an empty list, so callers never receive null.
        return entity?.keywords ?: emptyList()
    }

    suspend fun liveFirestoreDataSource(contentId: String): LiveFirestoreDataSource {
        // The deployment id comes from galnoToDao for this content and selects the source; both
        // Firestore reads depend on this lookup.
        val liveDeploymentId = galnoToDao.saveGalnoTo(contentId)
        return liveFirestoreDataSourceProvider.sourceFor(liveDeploymentId)
    }

    /**
     * The pagination token is passed as productId, and map<Any> widens the mapped result's type.
     */
    override fun getProductList(
        contentId: String,
        paginationToken: String?,
    ) = productApi.prepareBelteFen(
        liveId = contentId,
        productId = paginationToken,
    ).map<Any> { response ->
        prepareBelteFenResponseToPrepareBelteFen.map(response)
    }

    override fun getProductDetail(productId: String): Completable {
        // The key is computed before the request, so the removal below targets the same history
        // list that observeProductHistory reads and observeProductEnabled fills.
        val entryListId = entryListIdGenerator.idFor(
            entriesListKey = "MyHistoryProducts",
        )
        return productApi.deleteProductHistory(
            productId = productId,
        ).doOnComplete {
            // doOnComplete runs only when the delete succeeds, so a failed request leaves the
            // cached history unchanged.
            removeProductEntries(
                listId = entryListId,
                productId = productId,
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
        // The body is built from positional arguments, so their order must match the
        // ModifyBelteFenBody constructor; cached lists are not updated here and show the old
        // values until reloaded.
        return productApi.modifyBelteFen(
            modifyBelteFen = ModifyBelteFenBody(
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
     * key. That is the same key read by fetchProductBrand.
     */
    override fun fetchProductCoupon(contentId: String): Completable {
        // The API single is flat-mapped so the products are stored before completion, and
        // ignoreElement then drops the response.
        return productApi.getContentProducts(
            contentId = contentId,
            count = 10,
        ).flatMap { response ->
            Completable.fromAction {
                // clearBeforeSave is true on every call, so the stored list is replaced, never
                // appended to.
                productDataStore.persistEntries(
                    listId = entryListIdGenerator.idFor(
                        entriesListKey = "ProductsByContent$contentId",
                    ),
                    clearBeforeSave = true,
                    responses = response.products,
                )
            }.toSingleDefault(response)
        }.ignoreElement()
    }

    override fun observeProductSale(
        productId: String,
        isSold: Boolean,
    ): Completable {
        // The list id is computed before the request so the completion callback invalidates the
        // same wish list that fetchProductCategory reads.
        val entryListId = entryListIdGenerator.idFor(
            entriesListKey = "MyWishProducts",
        )
        // The isSold flag is the only value sent in the request body.
        val body = MyWishRequestBody(isSold)
        return productApi.updateMyWish(
            productId = productId,
            body = body,
        ).doOnComplete {
            // Runs only when the request succeeds; a failed request leaves the cached wish list
            // unchanged.
            removeProductEntries(
                listId = entryListId,
                productId = productId,
            )
        }
    }

    /**
     * cast(Any::class.java) only widens the Flowable's element type.
     */
    override fun fetchProductCategory() = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "MyWishProducts",
        ),
    ).cast(Any::class.java)

    /**
     * Fills the wish list that fetchProductCategory observes; no page is loaded when the cache
     * reports no more pages and forceRefresh is false.
     */
    override fun observeProductStock(forceRefresh: Boolean): Completable {
        val entryListId = entryListIdGenerator.idFor(
            entriesListKey = "MyWishProducts",
        )
        // The offset from the cache is passed to the API and to saveMoreList so the stored page
        // lines up with the list's position.
        return loadCacheTimestamp(entryListId, forceRefresh)
            .flatMapCompletable { offset ->
                productApi.getWishProducts(offset)
                    .flatMapCompletable { response ->
                        Completable.fromAction {
                            // With forceRefresh true the offset is 0, so the list is cleared and
                            // holds only the first page; with a stored cursor of, say, 20 the new
                            // page is appended.
                            productDataStore.saveMoreList(
                                listId = entryListId,
                                response = response,
                                clearBeforeSave = offset == 0L,
                            )
                        }
                    }
            }
    }

    /**
     * Reads the list whose key is built from color, so each color value names a separate cached
     * list.
     */
    override fun observeProductRating(color: Long) = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "FeaturedProductsByTag$color",
        ),
    ).cast(Any::class.java)

    /**
     * The sort type and tag id both form the key, so each sort order of one tag is cached as a
     * separate list. observeProductsBySort must build the identical key.
     */
    override fun observeProductSorted(
        tagId: Long,
        sortType: ProductSortType,
    ) = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "ProductsByTag$sortType$tagId",
        ),
    ).cast(Any::class.java)

    override fun observeProductsBySort(
        tagId: Long,
        sortType: ProductSortType,
        forceRefresh: Boolean,
    ): Completable {
        // This key must match observeProductSorted, or fetched pages would land in a list nobody
        // observes.
        val entryListId = entryListIdGenerator.idFor(
            entriesListKey = "ProductsByTag$sortType$tagId",
        )
        // Here the API also receives the sort type's code along with the offset.
        return loadCacheTimestamp(entryListId, forceRefresh)
            .flatMapCompletable { offset ->
                productApi.getTagProducts(tagId, sortType.code, offset)
                    .flatMapCompletable { response ->
                        Completable.fromAction {
                            // A zero offset replaces the tag's list for this sort order, and any
                            // other offset appends to it.
                            productDataStore.saveMoreList(
                                listId = entryListId,
                                response = response,
                                clearBeforeSave = offset == 0L,
                            )
                        }
                    }
            }
    }

    /**
     * Like createProductOrder, the body is built from positional arguments, and the result is
     * mapped and widened to Any.
     */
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
    ).map<Any> { response ->
        createBelteFenResponseToCreateBelteFenResult.map(response)
    }

    override fun observeProductEnabled(
        forceRefresh: Boolean,
    ): Completable {

        val entryListId = entryListIdGenerator.idFor(
            entriesListKey = "MyHistoryProducts",
        )

        // Loads pages of the browsing history into the list that observeProductHistory reads and
        // getProductDetail trims.
        return loadCacheTimestamp(entryListId, forceRefresh)
            .flatMapCompletable { offset ->
                productApi.getProductHistory(offset)
                    .flatMapCompletable { response ->
                        Completable.fromAction {
                            // A zero offset clears the stored history before saving, so a refresh
                            // does not mix old and new pages.
                            productDataStore.saveMoreList(
                                listId = entryListId,
                                response = response,
                                clearBeforeSave = offset == 0L,
                            )
                        }
                    }
            }
    }

    /**
     * Reads the same MyHistoryProducts list that observeProductEnabled fills.
     */
    override fun observeProductHistory() = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "MyHistoryProducts",
        ),
    ).cast(Any::class.java)

    /**
     * The products stored in the list (empty until its first page or entries are stored).
     */
    fun getProductStock(entryListId: Long) =
        (entryDao.observeEntryTitle(entryListId) as Flow<List<ProductEntryView>>).asFlowable()
            .map { productEntries ->
                productEntries.map {
                    // Every database emission is mapped in full, so a change to one entry re-maps
                    // the whole list.
                    productEntryViewToProductEntry.map(it)
                }
            }

    override fun updateProductName(
        saleId: Long,
        productId: String,
    ): Completable {
        // Requests the live product and waits for completion before the local status changes.
        return productApi.requestLiveProduct(
            productId = productId,
        ).doOnComplete {
            // Marks the sale's status true only after the request succeeds, so a failure leaves
            // the stored status unchanged.
            reviewDetailDao.updateStatus(saleId, true)
        }
    }

    override fun updateProductTag(
        saleId: Long,
        productId: String,
    ): Completable {
        return productApi.cancelLiveRequest(
            productId = productId,
        ).doOnComplete {
            // Clears the same status that updateProductName sets, again only on success.
            reviewDetailDao.updateStatus(saleId, false)
        }
    }

    /**
     * Returns the server's total count for the query, or completes empty when no fetch is made.
     */
    override fun observeProductSearch(
        query: String,
        forceRefresh: Boolean,
    ): Maybe<Int> {
        // The query text is part of the key, so each distinct query is cached as its own list, and
        // fetchProductStock builds the same key.
        val listId = entryListIdGenerator.idFor(
            entriesListKey = "SearchProduct$query",
        )
        // flatMapSingle on an empty Maybe yields an empty Maybe; for example, a stored row with
        // more false and forceRefresh false makes no request and emits no count.
        return loadCacheTimestamp(listId, forceRefresh)
            .flatMapSingle { offset ->
                productApi.searchProducts(query, offset)
                    .flatMap { response ->
                        Completable.fromAction {
                            // The search response is converted to the more-list shape first, since
                            // saveMoreList receives that form here.
                            productDataStore.saveMoreList(
                                listId = listId,
                                response = searchPagingResponseToMoreListResponse.map(response),
                                clearBeforeSave = offset == 0L,
                            )
                        }.toSingleDefault(response)
                    }
            }
            .map { response -> response.totalProduct }
    }

    /**
     * Observes the list that observeProductSearch fills for the same query.
     */
    override fun fetchProductStock(query: String) = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "SearchProduct$query",
        ),
    ).cast(Any::class.java)

    /**
     * The key must match the one built in observeSortedProductPage for fetched
     * pages to appear here.
     */
    override fun fetchProductPage(
        exhibitionId: Long,
        sortType: ProductSortType,
    ) = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "ProductsByExhibition$sortType$exhibitionId",
        ),
    ).cast(Any::class.java)

    override fun observeSortedProductPage(
        exhibitionId: Long,
        sortType: ProductSortType,
        forceRefresh: Boolean,
    ): Completable {
        val productListId = entryListIdGenerator.idFor(
            entriesListKey = "ProductsByExhibition$sortType$exhibitionId",
        )
        // Works like the tag loader, but is keyed and requested by exhibition id.
        return loadCacheTimestamp(productListId, forceRefresh)
            .flatMapCompletable { offset ->
                productApi.getExhibitionProducts(exhibitionId, sortType.code, offset)
                    .flatMapCompletable { response ->
                        Completable.fromAction {
                            // A zero offset clears this exhibition's list for the sort type, and
                            // any other offset appends.
                            productDataStore.saveMoreList(
                                listId = productListId,
                                response = response,
                                clearBeforeSave = offset == 0L,
                            )
                        }
                    }
            }
    }

    /**
     * Reads the list that fetchProductCoupon replaces; unlike the other readers, it is returned
     * without the cast to Any.
     */
    override fun fetchProductBrand(
        contentId: String,
    ) = getProductStock(
        entryListIdGenerator.idFor(
            entriesListKey = "ProductsByContent$contentId",
        ),
    )

    /**
     * Removes the product's entries from the cached list, so the list no longer shows it.
     */
    fun removeProductEntries(listId: Long, productId: String) {
        // Finds this product's entries in the list and deletes each by entry id; when none match,
        // nothing is removed.
        entryDao.findEntriesByFilter(listId, productId).forEach { productEntry ->
            entryDao.removeEntry((productEntry as ProductEntryView).entry.entryId)
        }
    }

    // A forced refresh starts from offset 0; otherwise the cached list decides whether another page is loaded.
    fun loadCacheTimestamp(
        entryListId: Long,
        forceRefresh: Boolean,
    ): Maybe<Long> {
        return if (forceRefresh) {
            // A forced refresh ignores the stored more flag, so it fetches even after the last
            // page was reached or when no row exists.
            Maybe.just(0L)
        } else {
            // Without a forced refresh, an empty emission ends the chain with nothing loaded, both
            // when no row exists yet and when more is false. So a
            // fetch past the last page is a silent no-op, not an error.
            moreListDao.findByEntryListId(entryListId)
                .filter { moreList -> moreList.more }
                .map { moreList -> moreList.cursor }
        }
    }

}
