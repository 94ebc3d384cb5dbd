package app.usecase

import app.data.SessionApi
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ScheduleDayEntry

class ScheduleUseCase(
    private val scheduleRepository: SessionApi
) : ObservableUseCase<Unit, List<ScheduleDayEntry>> {
    // The schedule days are those the repository holds in its session store (filled when the
    // current session is fetched); the latest list reaches a slow subscriber.
    override fun execute(param: Unit): Flowable<List<ScheduleDayEntry>> {
        return scheduleRepository.sessionStore().toFlowable(BackpressureStrategy.LATEST)
    }
}
