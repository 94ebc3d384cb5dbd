package app.usecase

import app.data.ReportStore
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx2.asFlowable

class BannerFlowUseCase(
    private val bannerRepository: ReportStore
) : ObservableUseCase<Unit, Any> {

    override fun execute(param: Unit): Flowable<*> {
        // Every banner reaches subscribers wrapped in Optional, bridged from the coroutine flow to
        // RxJava.
        return OptionalBannerFlow(bannerRepository.observeBandBanner())
            .asFlowable()
    }

}
