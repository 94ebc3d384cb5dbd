/*
 * Ignores its nullable Unit parameter and returns the device API's deviceCache Completable
 * unchanged.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.DeviceApi

class FollowListUseCase(private val followRepository: DeviceApi) :
    CompletableUseCase<Unit?> {
    override fun execute(param: Unit?): Completable {
        return followRepository.deviceCache()
    }
}
