/*
 * Completes or fails as the repository's live-event Completable for the given live id does.
 */
package app.usecase

import app.data.LiveRepository
import io.reactivex.rxjava3.core.Completable

/**
 * 라이브 캐스트 사용 케이스
 */
class GalnoToUseCase4(val galnoToRepository: LiveRepository) :
    CompletableUseCase<String> {

    override fun execute(liveId: String): Completable =
        galnoToRepository.observeLiveEvent(liveId)
}
