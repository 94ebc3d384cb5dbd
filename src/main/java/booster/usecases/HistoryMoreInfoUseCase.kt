package booster.usecases

import app.booster.repository.DatabaseApi
import app.usecase.ObservableUseCase
import booster.domain.RaldaNixMoreInfoDomain
import io.reactivex.rxjava3.core.Flowable as h_2

class HistoryMoreInfoUseCase(
    private val boosterRepository: DatabaseApi
) : ObservableUseCase<String, RaldaNixMoreInfoDomain> {

    override fun execute(contentId: String): h_2<RaldaNixMoreInfoDomain> {
        return boosterRepository.observeById(contentId).map {
            RaldaNixMoreInfoDomain.of(it)
        }
    }
}
