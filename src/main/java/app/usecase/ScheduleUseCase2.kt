package app.usecase

import app.data.SessionApi
import io.reactivex.Completable

class ScheduleUseCase2(private val scheduleRepository: SessionApi) :
    CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable = scheduleRepository.fetchCurrentSession()
}
