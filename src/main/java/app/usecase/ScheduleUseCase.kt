package app.usecase

import app.data.SessionApi
import io.reactivex.rxjava3.core.Flowable

class ScheduleUseCase(
    private val scheduleRepository: SessionApi
) : ObservableUseCase<Unit, Any> {
    override fun execute(param: Unit): Flowable<Any> {
        return scheduleRepository.fetchCurrentSession()
    }
}
