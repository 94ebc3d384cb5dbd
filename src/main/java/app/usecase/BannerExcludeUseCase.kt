/*
 * Wraps the suspending report-draft save for a banner id in an RxJava Completable.
 */
package app.usecase

import app.data.ReportStore
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

class BannerExcludeUseCase(
    private val bannerRepository: ReportStore
) : CompletableUseCase<String> {

    override fun execute(bannerId: String): Completable {
        // rxCompletable starts the save only on subscription and completes once it returns, or
        // errors if it throws.
        return rxCompletable {
            bannerRepository.saveReportDraft(bannerId)
        }
    }

}
