/*
 * A load-more use case keyed by a string: fetch passes the key and isNew to fetchSessionState, and
 * observe streams the stored ScheduleEntry list.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.data.SessionApi
import show.grip.domain.model.ScheduleEntry

class ScheduleUseCase3(
    private val scheduleRepository: SessionApi
) : LoadMoreUseCase<String, ScheduleEntry>() {

    override fun fetch(param: String, isNew: Boolean): Completable {
        return scheduleRepository.fetchSessionState(param, isNew)
    }

    /**
     * This stream emits the stored list, which fetch fills.
     */
    override fun observe(param: String): Flowable<List<ScheduleEntry>> {
        return scheduleRepository.observeSessionState(param)
    }
}
