/*
 * Reports whether the ongoing live belongs to this device by comparing stored and current device
 * identifiers.
 */
package live.usecase

import app.device.DeviceInfo
import app.verification.repository.AuthRepository

class IsOnGoingLiveContinuable(
    private val repository: AuthRepository,
    private val device: DeviceInfo
) {

    suspend operator fun invoke(): Boolean {
        val profile = repository.getLive()
        // This is true only when the two ids are equal, so any mismatch means the live cannot
        // continue here.
        return profile.deviceId == device.getDeviceId().deviceId
    }

}
