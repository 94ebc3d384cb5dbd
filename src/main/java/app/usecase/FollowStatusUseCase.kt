/*
 * Passes a user id to followRepository.observeDevice and returns that Flowable untouched.
 */
package app.usecase

import app.data.DeviceApi
import io.reactivex.rxjava3.core.Flowable

class FollowStatusUseCase(
    private val followRepository: DeviceApi
) : ObservableUseCase<String, Any> {
    override fun execute(userId: String): Flowable<Any> {
        return followRepository.observeDevice(userId)
    }
}
