package app.usecase

import Jy.Completable
import app.data.DeviceApi

class FollowListUseCase(private val followRepository: DeviceApi) :
    CompletableUseCase<Unit?> {
    override fun createSingle(param: Unit?): Completable {
        return followRepository.deviceCache()
    }
}
