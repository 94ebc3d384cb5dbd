package app.usecase

import app.data.ReportStore
import app.rx.convert.asFlowable
import app.feed3.FloatingBannerFlow
import io.reactivex.rxjava3.core.Flowable

class GetMainBannersUseCase(
    private val bannerRepository: ReportStore
) : ObservableUseCase<Unit, MainBannersFlow> {

    override fun execute(param: Unit): Flowable<MainBannersFlow> {
        val banner: FloatingBannerFlow = bannerRepository.getFloatingBanner()
        return BannerFlowFactory<MainBannersFlow>(banner, 0).asFlowable()
    }
}
