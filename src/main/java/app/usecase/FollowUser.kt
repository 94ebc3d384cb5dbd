/*
 * Calls fetchDeviceState with the Param's userId and a fixed true flag, as a CompletableUseCase.
 */
package app.usecase

import app.data.DeviceApi

class FollowUser(
    private val followRepository: DeviceApi
) : CompletableUseCase<FollowUser.Param> {

    data class Param(
        val userId: String
    )

    override fun execute(param: Param) =
        followRepository.fetchDeviceState(param.userId, true)

}
