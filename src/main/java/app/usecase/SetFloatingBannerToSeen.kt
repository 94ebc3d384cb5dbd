package app.usecase

import app.data.ReportStore
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

class SetFloatingBannerToSeen(
    private val bannerRepository: ReportStore
) : CompletableUseCase<Unit> {
    /**
     * Runs fetchPendingReports in a coroutine on subscribe; its result is dropped, and a thrown
     * exception becomes the Completable's error.
     */
    override fun execute(param: Unit): Completable = rxCompletable {
        bannerRepository.fetchPendingReports()
    }
}
