/*
 * Skips the live config request once an earlier one from this instance has succeeded, tracking
 * that with a flag that starts false.
 */
package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class LiveStatusSwitchUseCase(
    private val liveRepository: UserRepository
) : CompletableUseCase<String> {

    private val liveStatusSubject = BehaviorSubject.createDefault(false)

    override fun execute(liveId: String): Completable {
        // take(1) reads the current flag and ends, so only one value is mapped; once it is true,
        // later calls complete at once, even for another liveId.
        return liveStatusSubject.take(1).switchMapCompletable { isLive ->
            if (isLive) {
                Completable.complete()
            } else {
                liveRepository.requestLiveConfig(liveId).doOnComplete {
                    // Set only on success, so a failed request leaves false and the next execute
                    // tries again.
                    liveStatusSubject.onNext(true)
                }
            }
        }
    }
}
