/*
 * Exposes the report-queue Flow as an RxJava Flowable through OptionalBannerFlow, which wraps each
 * banner in an Optional.
 */
package app.usecase

import app.data.ReportStore
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import show.grip.domain.model.BandBanner
import java.util.Optional

class BannerFlowUseCase(
    private val bannerRepository: ReportStore
) : ObservableUseCase<Unit, Optional<BandBanner>> {

    override fun execute(param: Unit): Flowable<Optional<BandBanner>> {
        // asFlowable collects the Flow only when subscribed, so each subscriber starts its own
        // collection of the queue.
        return OptionalBannerFlow(bannerRepository.observeReportQueue())
            .asFlowable()
    }

}
