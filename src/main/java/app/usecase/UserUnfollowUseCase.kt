package app.usecase

import app.data.DeviceApi
import io.reactivex.rxjava3.core.Completable

/**
 * 사용자 언팔로우 UseCase.
 *
 * ## 파라미터
 * - userId: 언팔로우할 사용자 ID (String)
 *
 * ## 반환
 * - Completable
 *
 * ## 생성자 파라미터
 * - followRepository: 팔로우 데이터 저장소 (DeviceApi)
 */
class UserUnfollowUseCase(
    private val followRepository: DeviceApi,
) : CompletableUseCase<UserUnfollowUseCase.Param> {
    override fun execute(param: Param): Completable {
        // The false flag passed with userId is what separates this call from the follow request.
        return followRepository.fetchDeviceState(param.userId, false)
    }

    data class Param(
        val userId: String,
    )
}
