package app.usecase

import app.data.ReportStore
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable
import show.grip.domain.model.BottomBanner
import java.util.Optional

/**
 * The bottom banner to show: the first cached bottom banner the user has not excluded (the banner
 * repository's usable-bottom-banner flow), empty when there is none.
 */
class BannerFlowFunction(
    private val bannerRepository: ReportStore
) : ObservableUseCase<Unit, Optional<BottomBanner>> {

    @Suppress("UNCHECKED_CAST")
    override fun execute(param: Unit): Flowable<Optional<BottomBanner>> =
        BottomBannerFlow(bannerRepository.reportSettings() as Flow<BottomBanner?>).asFlowable()
}
