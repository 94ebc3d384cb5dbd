package app.usecase

import app.convert.toOptional
import app.data.ReportStore
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import show.grip.domain.model.LoginBanner
import java.util.Optional

class GetSubBannersUseCase(
    private val bannerRepository: ReportStore
) : ObservableUseCase<Unit, Optional<LoginBanner>> {

    override fun execute(param: Unit): Flowable<Optional<LoginBanner>> {
        // observeReportHistory is the login banner flow (LoginBannerFlow in the repository); no
        // banner (null) becomes an empty Optional.
        val banner: Flow<LoginBanner?> = bannerRepository.observeReportHistory()
        return banner.map { it.toOptional() }.asFlowable()
    }
}
