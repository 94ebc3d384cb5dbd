/*
 * Runs the report store's clearPendingReports inside rxCompletable, so it starts only on
 * subscribe, and each new subscribe runs it again.
 */
package app.usecase

import app.data.ReportStore
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

class SetTextBannerToSeenUseCase(
    private val bannerRepository: ReportStore
) : CompletableUseCase<Unit> {

    override fun execute(param: Unit): Completable {
        return rxCompletable {
            bannerRepository.clearPendingReports()
        }
    }
}
