package app.usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.data.SessionApi

class ScheduleUseCase3(
    private val scheduleRepository: SessionApi
) : LoadMoreUseCase<String, SessionState?>() {

    /**
     * The same string param must be used for load and observe so that loaded data appears on the
     * observed stream.
     */
    override fun load(param: String, forceRefresh: Boolean): Completable {
        return scheduleRepository.fetchSessionState(param, forceRefresh)
    }

    override fun observe(param: String): Flowable<SessionState?> {
        return scheduleRepository.observeSessionState(param)
    }
}
