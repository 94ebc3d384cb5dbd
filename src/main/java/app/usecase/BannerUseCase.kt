package app.usecase

import app.data.ReportStore
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable

/**
 * Whether a cached bottom banner is left that the user has not excluded (the banner repository's
 * usable-bottom-banner flow).
 */
class BannerUseCase(
    private val bannerRepository: ReportStore
) : ObservableUseCase<Unit, Boolean> {

    @Suppress("UNCHECKED_CAST")
    override fun execute(param: Unit): Flowable<Boolean> =
        (bannerRepository.reportDraftSettings() as Flow<Boolean>).asFlowable()
}
