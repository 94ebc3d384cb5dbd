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

    fun observeLastBoosterBanner(contentId: String): Flowable<BoosterBannerDomain> =
        getLastBooster.boosterRepository.findById(contentId).map { BoosterBannerDomain.fromModel(it) }

    fun saveLastBooster(contentId: String): Completable = updateLastBooster.boosterRepository.observeByOwner(contentId)

    /** Loads the first page of the content's sender ranking, then reads the stored ranking. */
    fun getRaldaNixRanking(contentId: String): Single<List<BoosterRankingDomain>> =
        boosterRepositoryHolderB.boosterRepository.observeFiltered(contentId, true).andThen(rankingUseCase.execute(contentId))

}
