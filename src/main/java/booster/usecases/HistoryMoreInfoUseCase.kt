/*
 * Observes the more-info record for one content id and converts each emission to
 * RaldaNixMoreInfoDomain through its of factory, so later updates keep reaching subscribers.
 */
package booster.usecases

import app.booster.repository.DatabaseApi
import app.usecase.ObservableUseCase
import booster.domain.RaldaNixMoreInfoDomain
import io.reactivex.rxjava3.core.Flowable

class HistoryMoreInfoUseCase(
    private val boosterRepository: DatabaseApi
) : ObservableUseCase<String, RaldaNixMoreInfoDomain> {

    override fun execute(contentId: String): Flowable<RaldaNixMoreInfoDomain> {
        return boosterRepository.observeRaldaNixMoreInfo(contentId).map {
            RaldaNixMoreInfoDomain.of(it)
        }
    }
}
