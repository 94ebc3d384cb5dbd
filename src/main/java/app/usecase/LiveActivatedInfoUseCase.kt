/*
 * Fetches a live's activated info for a string param as a Single, delegating wholly to the user
 * repository's status call.
 */
package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.LiveActivatedInfo

/**
 * 라이브 활성화 정보 사용 케이스
 */
class LiveActivatedInfoUseCase(val liveRepository: UserRepository) :
    SingleUseCase<String, LiveActivatedInfo> {
    override fun execute(param: String): Single<LiveActivatedInfo> =
        liveRepository.getUserStatus(param)
}
