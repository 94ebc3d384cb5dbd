package app.usecase

import app.data.DeviceApi
import io.reactivex.rxjava3.core.Completable

/**
 * 사용자 팔로우 UseCase.
 *
 * ## 파라미터
 * - userId: 팔로우할 사용자 ID (String)
 *
 * ## 반환
 * - Completable
 *
 * ## 생성자 파라미터
 * - followRepository: 팔로우 데이터 저장소 (DeviceApi)
 */
class FollowUseCase(
    private val followRepository: DeviceApi,
) : CompletableUseCase<FollowUseCase.Param> {
    /**
     * Only userId is taken from Param and forwarded; the Completable is the repository result as
     * is.
     */
    override fun execute(param: Param): Completable {
        return followRepository.fetchDevice(param.userId)
    }

    data class Param(
        val userId: String,
    )
}
