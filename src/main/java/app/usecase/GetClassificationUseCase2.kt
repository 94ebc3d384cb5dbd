/*
 * Takes no input and returns the observeTimeline Completable unchanged, so executeUnit or
 * invokeUnit can call it.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.TimelineApi

class GetClassificationUseCase2(
    private val classificationRepository: TimelineApi
) : CompletableUseCase<Unit> {

    override fun execute(param: Unit): Completable {
        return classificationRepository.observeTimeline()
    }
}
