/*
 * Hands the live id straight to observeLiveNotice and returns that Completable with no extra
 * operators.
 */
package app.usecase

import app.data.LiveRepository
import io.reactivex.rxjava3.core.Completable

/**
 * 방송시작을 알린다
 */
class GalnoToUseCase5(private val galnoToRepository: LiveRepository) :
    CompletableUseCase<String> {

    override fun execute(liveId: String): Completable {
        return galnoToRepository.observeLiveNotice(liveId)
    }
}
