/*
 * Turns the repository's nullable banner Flow into an RxJava Flowable of Optional. It wraps the
 * flow in OptionalBannerFlow, and asFlowable then converts that coroutine flow.
 */
package app.usecase

import app.data.ReportStore
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable
import show.grip.domain.model.BandBanner
import java.util.Optional

class GetMainBannersUseCase(
    private val bannerRepository: ReportStore
) : ObservableUseCase<Unit, Optional<BandBanner>> {

    override fun execute(param: Unit): Flowable<Optional<BandBanner>> {
        // reportCache is the floating banner flow (FloatingBannerFlow in the repository).
        val banner: Flow<BandBanner?> = bannerRepository.reportCache()
        // asFlowable starts collecting only when the Flowable is subscribed.
        return OptionalBannerFlow(banner).asFlowable()
    }
}
