/*
 * Returns the user repository's name stream as-is, typed as live catch-event results. The Unit
 * parameter is ignored.
 */
package app.usecase

import app.model7.LiveCatchEventResult
import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

class LiveRefreshUseCase(
    private val liveRepository: UserRepository
): ObservableUseCase<Unit, LiveCatchEventResult> {

    override fun execute(unit: Unit): Flowable<LiveCatchEventResult> {
        return liveRepository.fetchUserName()
    }
}
