/*
 * Holds a DeviceApi repository but declares no members that use it.
 */
package app.usecase

import app.data.DeviceApi

class FollowUseCase2(
    private val followRepository: DeviceApi
)
