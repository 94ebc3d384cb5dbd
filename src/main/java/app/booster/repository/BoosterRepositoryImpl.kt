/*
 * Connects the booster server API to local caches and live streams. Read methods return Flowables
 * backed by DAOs, in-memory holders or Firestore sources. Write methods call the API first and
 * store results only on success. Purchasing runs in this order: queryRaw creates a transaction,
 * queryPaged confirms it while marking product ids as pending and refreshing the catalog, and
 * findByIds clears those ids. Ranking pages are written through transactionRunner and read back
 * under one list id derived from the content id, so fetch and observe must build that id the same
 * way.
 */
package app.booster.repository

import app.booster.api.BoosterApi
import app.booster.dao.EntryListDao
import app.booster.dao.HistoryState
import app.booster.dao.LastBoosterDao
import app.booster.dao.MoreListDao
import app.booster.dao.ProductListUpdater
import app.booster.dao.SelectionState
import app.cache.KeyIdCache
import app.cache.convert.Executor2
import app.data.dao.GalnoToDao
import app.data.dao.LiveDao
import co.dalleno.booster.data.model.BoosterBannerData
import co.dalleno.booster.data.model.BoosterProductData
import booster.dto.BoosterRankingData
import booster.dto.BoosterTransactionData
import booster.dto.CheckPurchaseAvailabilityData
import booster.dto.BoosterPurchaseResult
import co.dalleno.booster.data.model.StoreTypeData
import co.dalleno.booster.data.source.local.model.BoosterProductEntity
import co.dalleno.booster.data.source.local.model.BoosterRankingEntryView
import co.dalleno.booster.data.source.local.model.LastBoosterEntity
import co.dalleno.booster.data.source.remote.model.request.ConfirmPurchaseRequest
import co.dalleno.booster.data.source.remote.model.request.CreatePurchaseTransactionDataRequest
import co.dalleno.booster.data.source.remote.model.request.CreatePurchaseTransactionRequest
import co.dalleno.booster.data.source.remote.model.request.CreatePurchaseTransactionSponsorshipRequest
import co.dalleno.booster.data.source.remote.model.request.RemoveRaldaNixRequest
import data.live.firestore.LiveFirestoreDataSourceSelector
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.database.views.GalnoToView
import show.grip.data.database.views.LiveView
import show.grip.data.database.entities.MoreListEntity
import timber.log.Timber

/**
 * raldaNixCacheDao, boosterRankingDataUpdater and transactionRunner are internal rather than
 * private, so code in the same module can use them. That includes RaldaNixFetchMapper and
 * MoreListSaveTask, which receive this instance.
 */
class BoosterRepositoryImpl(
    private val boosterApi: BoosterApi,
    private val liveDao: LiveDao,
    private val galnoToDao: GalnoToDao,
    private val liveFirestoreDataSourceProvider: LiveFirestoreDataSourceSelector,
    internal val raldaNixCacheDao: HistoryState,
    private val boosterPurchaseCacheDao: SelectionState,
    private val boosterProductDao: ProductListUpdater,
    private val lastBoosterDao: LastBoosterDao,
    private val boosterEntryDao: EntryListDao,
    private val moreListDao: MoreListDao,
    private val entryListIdGenerator: KeyIdCache,
    internal val boosterRankingDataUpdater: BoosterDaoHolder,
    internal val transactionRunner: Executor2
) : DatabaseApi {
    override fun observeLastBooster(contentId: String): Flowable<BoosterBannerData> {
        // The cast fixes the DAO stream's element type, so each emitted row becomes one banner.
        return (lastBoosterDao.observeLastBooster(contentId) as Flowable<LastBoosterEntity>).map(LastBoosterEntity::toData)
    }

    /**
     * Sets are delivered on the io scheduler. With LATEST, a slow subscriber skips intermediate
     * sets and gets only the newest.
     */
    override fun observeIds(): Flowable<Set<String>> = boosterPurchaseCacheDao.selectedIds
        .observeOn(Schedulers.io())
        .toFlowable(BackpressureStrategy.LATEST)

    override fun queryRaw(model: CheckPurchaseAvailabilityData): Single<BoosterTransactionData> {
        // Always sends the Android store code. The sponsorship block carries the type code,
        // quantity, content id, message and prohibited-words confirmation flag from the model.
        return boosterApi.createPurchaseTransaction(
            CreatePurchaseTransactionRequest(
                StoreTypeData.ANDROID.code,
                model.productId,
                CreatePurchaseTransactionDataRequest(
                    CreatePurchaseTransactionSponsorshipRequest(
                        model.boosterProductType.code,
                        model.quantity,
                        model.contentId,
                        model.message,
                        model.prohibitWordsReplaceConfirm
                    )
                )
            )
        ).map(BoosterTransactionData::fromResponse)
    }

    override fun findAll(): Flowable<List<BoosterProductData>> =
        boosterProductDao.getProductsSource().map { entities -> (entities as List<BoosterProductEntity>).map(BoosterProductData::of) }

    override fun queryPaged(
        transactionId: String,
        purchaseToken: String,
        productIds: List<String>
    ): Single<BoosterPurchaseResult> {
        // doOnSubscribe sits above retry, so each of up to four attempts re-adds productIds; for
        // example, {a} plus [b] gives {a,b}, and a repeat add is harmless. retry runs again only
        // on IOException. After confirmation, findLatest reloads the catalog before the response
        // is passed on. Any remaining error, including one from findLatest, becomes
        // Failed(productIds). The ids stay pending here, and value!! throws if the holder has no
        // value.
        return boosterApi.confirmPurchase(transactionId, ConfirmPurchaseRequest(purchaseToken))
            .doOnSubscribe { boosterPurchaseCacheDao.selectedIds.accept(boosterPurchaseCacheDao.selectedIds.value!! + productIds) }
            .onErrorResumeNext { error: Throwable -> Single.error(error) }
            .retry(3) { error -> error is IOException }
            .flatMap { response -> findLatest().toSingleDefault(response) }
            .map(BoosterPurchaseResult::of)
            .onErrorReturn { BoosterPurchaseResult.Failed(productIds) }
    }

    override fun findByIds(productIds: List<String>): Completable {
        // Runs only on subscription. Ids not in the set are ignored.
        return Completable.fromAction {
            boosterPurchaseCacheDao.selectedIds.accept(boosterPurchaseCacheDao.selectedIds.value!! - productIds.toSet())
        }
    }

    override fun observeBoosterRanking(contentId: String): Flowable<List<BoosterRankingData>> {
        // Cached ranking entries are grouped under an id derived from the content
        val moreListId = entryListIdGenerator.idFor("BoosterRanking$contentId")
        // firstOrError waits for the list header and errors if its stream ends empty. Entries are
        // observed only after that header exists.
        return (moreListDao.observeMoreList(moreListId) as Flowable<MoreListEntity>).firstOrError()
            .flatMapPublisher { boosterEntryDao.observeEntries(moreListId) as Flowable<List<BoosterRankingEntryView>> }
            .map { entries -> entries.map(BoosterRankingData::of) }
    }

    override fun observeRaldaNixMoreInfo(contentId: String) =
        raldaNixCacheDao.entity
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())

    override fun removeRaldaNix(historyId: Long): Completable {
        return boosterApi.removeRaldaNix(historyId, RemoveRaldaNixRequest())
            .andThen(
                Completable.fromAction {
                    // Runs only after the server removal succeeds. It drops every cached item
                    // whose sponsorshipSeq equals historyId.
                    raldaNixCacheDao.items.accept(raldaNixCacheDao.items.value!!.filterNot { it.sponsorshipSeq == historyId })
                }.subscribeOn(Schedulers.io())
            )
    }

    override fun saveLastBooster(contentId: String): Completable {
        // Fetch errors are logged and then swallowed, so this always completes. The row is
        // inserted only when the fetch succeeds.
        return boosterApi.getLastBooster(contentId)
            .map { response -> response.toEntity(contentId) }
            .doOnError { Timber.tag("BoosterRepository").e(it) }
            .doOnSuccess { lastBoosterDao.insertLastBooster(it) }
            .ignoreElement()
            .onErrorComplete()
    }

    override fun observeLiveBoosters(liveId: String): Flowable<BoosterBannerData> =
        (liveDao.observeLive(liveId) as Flow<LiveView?>).filterNotNull().asFlowable()
            .map { live -> live.liveEntity.region.orEmpty() }
            .distinctUntilChanged()
            .map { version -> liveFirestoreDataSourceProvider.sourceFor(version) }
            .switchMap { dataSource -> dataSource.observeBoosters(liveId) }
            .map(BoosterBannerData::fromFirestoreEntity)

    override fun fetchRaldaNix(contentId: String, refresh: Boolean): Completable {
        // A refresh starts from the first page, otherwise continue after the cached items
        val offset: Single<Long> =
            if (refresh) Single.just(0L)
            else Single.fromCallable { raldaNixCacheDao.entity.value!!.cursor }
                .subscribeOn(Schedulers.io())
        // The page starts at offset 0 on refresh and at the cached cursor otherwise, where value!!
        // throws if nothing is cached. The response and refresh flag go to RaldaNixFetchMapper.
        return offset
            .flatMap { boosterApi.getRaldaNix(contentId, it) }
            .flatMapCompletable { response ->
                RaldaNixFetchMapper(this, contentId, refresh)(response) as Completable
            }
    }

    override fun hasRaldaNix(contentId: String): Single<Boolean> {
        // Checks only the first page from the server, without touching the cache. The result is
        // true when that page has any item.
        return boosterApi.getRaldaNix(contentId, 0L)
            .map { response -> response.list.isNotEmpty() }
    }

    /**
     * Same version-based source switching as observeLiveBoosters, but keyed on the live cast record instead
     * of the live record.
     */
    override fun observeGalnoToBoosters(liveId: String): Flowable<BoosterBannerData> =
        galnoToDao.observeGalnoTo(liveId)
            .map { galnoTo -> galnoTo.galnoToEntity.region.orEmpty() }
            .distinctUntilChanged()
            .map { version -> liveFirestoreDataSourceProvider.sourceFor(version) }
            .switchMap { dataSource -> dataSource.observeBoosters(liveId) }
            .map(BoosterBannerData::fromFirestoreEntity)

    override fun fetchBoosterRanking(contentId: String, refresh: Boolean): Completable {
        val moreListId = entryListIdGenerator.idFor("BoosterRanking$contentId")
        // On refresh the offset is 0. Otherwise the header is read once, and if more is false the
        // filter empties the Maybe, so this completes without calling the API. For example, with
        // more true and cursor 40, page 40 is requested and the task gets false, because only
        // offset 0 counts as the first page.
        return (
            if (refresh) io.reactivex.rxjava3.core.Maybe.just(0L)
            else (moreListDao.observeMoreList(moreListId) as Flowable<MoreListEntity>).firstOrError()
                .filter { it.more }
                .map { it.cursor }
            ).flatMapCompletable { offset ->
                boosterApi.getBoosterRanking(contentId, offset)
                    .flatMapCompletable { response ->
                        Completable.fromAction { transactionRunner.execute(MoreListSaveTask(this, moreListId, response, offset == 0L)) }
                    }
            }
    }

    /**
     * The cached items are one shared list, and contentId is not used to select them.
     */
    override fun observeRaldaNix(contentId: String) =
        raldaNixCacheDao.items
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())

    override fun findLatest(): Completable {
        // Loads the Android catalog and writes every product in a single update call. queryPaged
        // depends on this finishing before it reports a confirmed purchase.
        return boosterApi.getBoosterProducts(StoreTypeData.ANDROID.code)
            .flatMapCompletable { response ->
                Completable.fromAction {
                    boosterProductDao.update(ArrayList(response.products.map { BoosterProductEntity(it.storeProductId, it.type, it.name, it.price, it.description, it.imagePath) }))
                }
            }
    }
}
