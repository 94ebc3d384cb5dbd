/*
 * Records a banner share by passing the banner id to the share API and returning that API's
 * Completable unchanged.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.ShareApi

class BannerStatisticsUseCase(private val statisticsRepository: ShareApi) :
    CompletableUseCase<BannerStatisticsUseCase.Param> {

    public override fun execute(param: Param): Completable {
        return statisticsRepository.observeShare(param.bannerId)
    }

    data class Param(val bannerId: String)
}
