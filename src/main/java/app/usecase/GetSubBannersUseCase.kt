package app.usecase

import app.data.ReportStore
import app.rx.convert.asFlowable
import app.feed3.LoginBannerFlow
import io.reactivex.rxjava3.core.Flowable

class GetSubBannersUseCase(
    private val bannerRepository: ReportStore
) : ObservableUseCase<Unit, SubBannersFlow> {

    override fun execute(param: Unit): Flowable<SubBannersFlow> {
        val banner: LoginBannerFlow = bannerRepository.getLoginBanner()
        return BannerFlowFactory<SubBannersFlow>(banner, 1).asFlowable()
    }
}
