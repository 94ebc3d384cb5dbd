/*
 * Streams live status for a live id and restarts the status stream each time the member token
 * stream emits.
 */
package app.usecase

import app.data.MemberRepository
import app.data.UserRepository
import app.model7.LiveSysInfo
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional

class GetLiveUseCase(
    private val liveRepository: UserRepository,
    private val loginRepository: MemberRepository
): ObservableUseCase<String, LiveSysInfo> {

    override fun execute(liveId: String): Flowable<LiveSysInfo> {
        return loginRepository.fetchMemberToken()
            .map { Optional.of(it) }
            .switchMap { _ ->
                liveRepository.fetchLiveStatus(liveId)
            }
    }
}
