/*
 * Exposes booster banner, ranking, product and purchase-check operations by handing each call to a
 * use case or to the boosterRepository of a holder. Every member reads its lateinit collaborator
 * only when it is called, so the fields a caller relies on must be assigned first, or Kotlin
 * throws UninitializedPropertyAccessException. Results pass through unchanged, except that the
 * last booster is mapped into BoosterBannerDomain and the ranking fetch is chained before the
 * ranking read.
 */
package app.booster3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import booster.domain.BoosterRankingDomain
import booster.domain.BoosterBannerDomain
import booster.usecases.AllBoostersUseCase
import booster.usecases.BannerUpdater
import booster.usecases.BoosterByProductIdsUseCase
import booster.usecases.RaldaNixUseCase
import booster.usecases.BoosterRepositoryHolder
import booster.usecases.BoosterRepositoryHolderB
import booster.usecases.BoosterRepositoryHolderC
import booster.usecases.BoosterSummaryUseCase
import booster.usecases.BoosterUpdater
import booster.usecases.ContentBoostersUseCase
import booster.usecases.HistoryMoreInfoUseCase
import booster.usecases.ProductsUseCase
import booster.usecases.RankingListUseCase
import booster.usecases.RankingUseCase
import booster.usecases.TransactionUseCase
import booster.usecases.UpdateLastBoosterUseCase
import app.usecase.CompletableUseCase
import app.usecase.ObservableUseCase
import app.usecase.SingleUseCase
import booster.domain.BoosterProductDomain
import booster.domain.BoosterTransactionDomain
import booster.domain.CheckPurchaseAvailabilityDomain
import boostermodel.CheckPurchaseAvailabilityParam

/**
 * Takes no constructor arguments; its collaborators arrive through the public lateinit properties
 * below, which callers can also reassign at any time.
 */
class BoosterBannerRepository(

) {
    lateinit var allBoostersUseCase: AllBoostersUseCase
    lateinit var productsUseCase: ProductsUseCase
    lateinit var boosterRepositoryHolderC: BoosterRepositoryHolderC
    lateinit var rankingListUseCase: RankingListUseCase
    lateinit var boosterSummaryUseCase: BoosterSummaryUseCase
    lateinit var bannerUpdater: BannerUpdater
    lateinit var boosterByProductIdsUseCase: BoosterByProductIdsUseCase
    lateinit var raldaNixUseCase: RaldaNixUseCase
    lateinit var boosterRepositoryHolderB: BoosterRepositoryHolderB
   lateinit var getLastBooster: BoosterRepositoryHolder
    lateinit var boosterUpdater: BoosterUpdater
    lateinit var contentBoostersUseCase: ContentBoostersUseCase
    lateinit var historyMoreInfoUseCase: HistoryMoreInfoUseCase
    lateinit var rankingUseCase: RankingUseCase
    lateinit var transactionUseCase: TransactionUseCase
    lateinit var updateLastBooster: UpdateLastBoosterUseCase

    /**
     * Each model emitted for the content is mapped through BoosterBannerDomain.fromModel; errors
     * and completion pass through the map untouched.
     */
    fun observeLastBoosterBanner(contentId: String): Flowable<BoosterBannerDomain> =
        getLastBooster.boosterRepository.observeLastBooster(contentId).map { BoosterBannerDomain.fromModel(it) }

    /**
     * Returns the repository's Completable as is, so nothing is saved until a caller subscribes to
     * it.
     */
    fun saveLastBooster(contentId: String): Completable = updateLastBooster.boosterRepository.saveLastBooster(contentId)

    /** Loads the first page of the content's sender ranking, then reads the stored ranking. */
    fun getRaldaNixRanking(contentId: String): Single<List<BoosterRankingDomain>> =
        boosterRepositoryHolderB.boosterRepository.fetchBoosterRanking(contentId, true).andThen(rankingUseCase.execute(contentId))


    /** The booster products stored from the server's last list. */
    val getBoosterProducts: ObservableUseCase<Unit, List<BoosterProductDomain>> get() = productsUseCase

    /** The ids of the products whose purchase is being confirmed. */
    val getProgressingBoosterProducts: ObservableUseCase<Unit, Set<String>> get() = allBoostersUseCase

    /** Stores the server's booster product list. */
    val loadBoosterProducts = object : CompletableUseCase<Unit> {
        // The anonymous object is built with the repository, but it reads boosterUpdater only when
        // execute runs, so the field may be assigned after construction.
        override fun execute(param: Unit): Completable = boosterUpdater.boosterRepository.findLatest()
    }

    /** Asks the server whether a booster purchase may start; it answers the purchase's transaction. */
    val checkPurchaseAvailability = object : SingleUseCase<CheckPurchaseAvailabilityParam, BoosterTransactionDomain> {
        // Copies the product id, content id, message, progressing flag and type from the param
        // into the domain request, with a fixed 1 as the third argument; transactionUseCase is
        // likewise read only at execute time.
        override fun execute(param: CheckPurchaseAvailabilityParam): Single<BoosterTransactionDomain> = transactionUseCase.execute(
            CheckPurchaseAvailabilityDomain(param.productId, param.contentId, 1, param.message, param.isProgressing, param.type)
        )
    }
}
