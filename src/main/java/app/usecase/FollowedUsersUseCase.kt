package app.usecase

import app.data.DeviceApi
import io.reactivex.rxjava3.core.Flowable

/**
 * FollowedUsersUseCase - 팔로우한 사용자 목록 조회를 위한 UseCase.
 */
class FollowedUsersUseCase(
    private val followRepository: DeviceApi
) : ObservableUseCase<String, Any> {

    override fun execute(userId: String): Flowable<Any> {
        // The user id is forwarded as is; the stream emits whatever the repository publishes.
        return followRepository.observeDevice(userId)
    }
}
