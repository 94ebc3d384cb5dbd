/*
 * Takes no input and returns the repository's current-session fetch as a Completable, unchanged.
 */
package app.usecase

import app.data.SessionApi
import io.reactivex.rxjava3.core.Completable

class ScheduleUseCase2(private val scheduleRepository: SessionApi) :
    CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable = scheduleRepository.fetchCurrentSession()
}
