/*
 * Converts a live ID's status stream into Optionals of TimeDeal.Time. It emits only when the
 * converted value differs from the previous one.
 */
package app.usecase

import app.data.LiveRepository
import app.model7.TimeDeal
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional

/**
 * GalnoToUseCase3 - 특정 라이브 캐스트 조회를 위한 UseCase.
 */
class GalnoToUseCase3(
    private val galnoToRepository: LiveRepository
) : ObservableUseCase<String, Optional<TimeDeal.Time>> {

    override fun execute(liveId: String): Flowable<Optional<TimeDeal.Time>> {
        return galnoToRepository.fetchLiveStatus(liveId)
            .map { response -> TimeDeal.Time.from(response) as TimeDeal.Time }
            .distinctUntilChanged()
            .flatMap { 
                // Every emission is a present Optional, and none is ever empty.
                Flowable.just(Optional.of(it))
            }
            .distinctUntilChanged()
    }
}
