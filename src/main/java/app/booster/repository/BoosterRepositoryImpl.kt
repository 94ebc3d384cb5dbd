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
import app.common2.toLatestFlowable
import app.data.dao.GalnoToDao
import app.data.dao.LiveDao
import co.dalleno.booster.data.model.BoosterBannerData
import co.dalleno.booster.data.model.BoosterProductData
import booster.dto.BoosterRankingData
import booster.dto.BoosterTransactionData
import booster.dto.CheckPurchaseAvailabilityData
import co.dalleno.booster.data.model.ProcessPurchaseResultData
import co.dalleno.booster.data.model.StoreTypeData
import co.dalleno.booster.data.source.remote.model.request.ConfirmPurchaseRequest
import co.dalleno.booster.data.source.remote.model.request.CreatePurchaseTransactionDataRequest
import co.dalleno.booster.data.source.remote.model.request.CreatePurchaseTransactionRequest
import co.dalleno.booster.data.source.remote.model.request.CreatePurchaseTransactionSponsorshipRequest
import co.dalleno.booster.data.source.remote.model.request.RemoveRaldaNixRequest
import data.live.firestore.LiveFirestoreDataSourceSelector
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import timber.log.Timber

class BoosterRepositoryImpl(
    private val boosterApi: BoosterApi,
    private val liveDao: LiveDao,
    private val galnoToDao: GalnoToDao,
    private val liveFirestoreDataSourceProvider: LiveFirestoreDataSourceSelector,
    private val raldaNixCacheDao: HistoryState,
    private val boosterPurchaseCacheDao: SelectionState,
    private val boosterProductDao: ProductListUpdater,
    private val lastBoosterDao: LastBoosterDao,
    private val boosterEntryDao: EntryListDao,
    private val moreListDao: MoreListDao,
    private val entryListIdGenerator: KeyIdCache,
    private val boosterRankingDataUpdater: Device,
    private val transactionRunner: Executor2
) : DatabaseApi {
    override fun findById(contentId: String): Flowable<BoosterBannerData> {
        return lastBoosterDao.observeLastBooster(contentId).map(BoosterBannerData.Companion::of)
    }

    /**
     * LATEST backpressure keeps only the newest id set when the consumer falls behind.
     */
    override fun observeIds(): Flowable<Set<String>> = boosterPurchaseCacheDao.findAll()
        .observeOn(Schedulers.io())
        .toFlowable(BackpressureStrategy.LATEST)

    /**
     * The request always names the Android store, whatever the model holds.
     */
    override fun queryRaw(model: CheckPurchaseAvailabilityData): Single<BoosterTransactionData> {
        return boosterApi.createPurchaseTransaction(
            CreatePurchaseTransactionRequest(
                StoreTypeData.ANDROID.code,
                model.productId,
                CreatePurchaseTransactionDataRequest(
                    CreatePurchaseTransactionSponsorshipRequest(
                        model.sponsorshipType.code,
                        model.amount,
                        model.targetId,
                        model.message,
                        model.isAnonymous
                    )
                )
            )
        ).map(BoosterTransactionData::of)
    }

    override fun findAll(): Flowable<List<BoosterProductData>> =
        boosterProductDao.findAll().map { entities -> entities.map(BoosterProductData::of) }

    override fun queryPaged(
        transactionId: String,
        purchaseToken: String,
        productIds: List<String>
    ): Single<ProcessPurchaseResultData> {
        // The product ids are written to the selection cache when the confirm call is subscribed,
        // so they are marked before the response arrives; each retry subscribes again and adds
        // them again. Any failure, including one from refreshing the product list, ends as a
        // failure result carrying the same ids rather than an error.
        return boosterApi.confirmPurchase(transactionId, ConfirmPurchaseRequest(purchaseToken))
            .doOnSubscribe { boosterPurchaseCacheDao.addAll(productIds) }
            .onErrorResumeNext { error: Throwable -> Single.error(error) }
            .retry(3) { error -> error is IOException }
            .flatMap { response -> findLatest().toSingleDefault(response) }
            .map(ProcessPurchaseResultData::of)
            .onErrorReturn { ProcessPurchaseResultData.failure(productIds) }
    }

    /**
     * Runs the removal on subscription, not when this method is called.
     */
    override fun findByIds(productIds: List<String>): Completable {
        return Completable.fromAction {
            boosterPurchaseCacheDao.removeAll(productIds)
        }
    }

    /**
     * Entries are read only after the list record emits once, so this errors if the stream ends
     * without emitting.
     */
    override fun findByName(contentId: String): Flowable<List<BoosterRankingData>> {
        // Cached ranking entries are grouped under an id derived from the content
        val moreListId = entryListIdGenerator.generateId("BoosterRanking$contentId")
        return moreListDao.observeMoreList(moreListId).firstOrError()
            .flatMapPublisher { boosterEntryDao.observeEntries(moreListId) }
            .map { entries -> entries.map(BoosterRankingData::of) }
    }

    override fun observeById(contentId: String) =
        raldaNixCacheDao.observeHistories(contentId)
            .toLatestFlowable()
            .subscribeOn(Schedulers.io())

    /**
     * The cached history is removed only after the server deletion completes; a server error
     * leaves the cache untouched.
     */
    override fun countSince(historyId: Long): Completable {
        return boosterApi.removeRaldaNix(historyId, RemoveRaldaNixRequest())
            .andThen(
                raldaNixCacheDao.removeHistory(historyId)
                    .subscribeOn(Schedulers.io())
            )
    }

    /**
     * Failures are logged and then swallowed, so callers always see completion; the cache is only
     * written when the request succeeds.
     */
    override fun observeByOwner(contentId: String): Completable {
        return boosterApi.getLastBooster(contentId)
            .map { response -> response.toEntity(contentId) }
            .doOnError(Timber.tag("BoosterRepository")::e)
            .doOnSuccess { lastBoosterDao.insert(it) }
            .ignoreElement()
            .onErrorComplete()
    }

    /**
     * The data source is chosen by the live's firestore version; distinctUntilChanged keeps a new
     * subscription from starting on every live update, and switchMap drops the previous source's
     * stream when the version changes.
     */
    override fun findByKey(liveId: String): Flowable<BoosterBannerData> =
        liveDao.observeLive(liveId)
            .map { live -> live.firestoreVersion }
            .distinctUntilChanged()
            .map { version -> liveFirestoreDataSourceProvider.get(version) }
            .switchMap { dataSource -> dataSource.observeBooster(liveId) }
            .map(BoosterBannerData.Companion::of)

    /**
     * The save receives the refresh flag along with the response, so a first-page fetch and an
     * appended page go through the same call.
     */
    override fun findFiltered(contentId: String, refresh: Boolean): Completable {
        // A refresh starts from the first page, otherwise continue after the cached items
        val offset: Single<Long> =
            if (refresh) Single.just(0L)
            else raldaNixCacheDao.getNextOffset(contentId)
                .subscribeOn(Schedulers.io())
        return offset
            .flatMap { boosterApi.getBoosters(contentId, it) }
            .flatMapCompletable { response ->
                raldaNixCacheDao.save(contentId, response, refresh)
            }
    }

    /**
     * Checks only the first page, so this is true when at least one item exists.
     */
    override fun queryOne(contentId: String): Single<Boolean> {
        return boosterApi.getBoosters(contentId, 0L)
            .map { response -> response.items.isNotEmpty() }
    }

    /**
     * Same version-based source switching as findByKey, but keyed on the live cast record instead
     * of the live record.
     */
    override fun deleteById(liveId: String): Flowable<BoosterBannerData> =
        galnoToDao.observeGalnoTo(liveId)
            .map { galnoTo -> galnoTo.firestoreVersion }
            .distinctUntilChanged()
            .map { version -> liveFirestoreDataSourceProvider.get(version) }
            .switchMap { dataSource -> dataSource.observeBooster(liveId) }
            .map(BoosterBannerData.Companion::of)

    /**
     * When not refreshing, nothing is fetched unless the cached page says more exists; a missing
     * next page completes without a network call. A refresh always fetches from offset 0.
     */
    override fun observeFiltered(contentId: String, refresh: Boolean): Completable {
        val moreListId = entryListIdGenerator.generateId("BoosterRanking$contentId")
        return (
            if (refresh) io.reactivex.Maybe.just(0L)
            else moreListDao.observeMoreList(moreListId).firstOrError()
                .filter { it.hasNext }
                .map { it.nextOffset }
            ).flatMapCompletable { offset ->
                boosterApi.getBoosterRankings(contentId, offset)
                    .flatMapCompletable { response ->
                        boosterRankingDataUpdater.update(moreListId, offset, response)
                    }
            }
    }

    override fun observeOne(contentId: String) =
        raldaNixCacheDao.observeHistoryItems(contentId)
            .toLatestFlowable()
            .subscribeOn(Schedulers.io())

    /**
     * Replaces the whole cached product list with the server's response for the Android store.
     */
    override fun findLatest(): Completable {
        return boosterApi.getPurchaseTransaction(StoreTypeData.ANDROID.code)
            .flatMapCompletable { response -> boosterProductDao.replaceAll(response) }
    }
}
