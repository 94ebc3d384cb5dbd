/*
 * Guest sign-in reads the device identifier and OS type, passes both to the repository, and maps
 * the result.
 */
package app.sign.usecase

import device.DeviceInfo
import app.sign.repository.SignRepository
import app.torsazo.TorsaZoResultDomain

class SignInGuestUseCase(
    private val repository: SignRepository,
    private val device: DeviceInfo,
) {

    suspend operator fun invoke(): TorsaZoResultDomain {
        val id = device.identifier().id
        val osType = device.info().inner.value
        // Both device values are queried on every invocation, before the repository call.
        val result = repository.signInGuest(id, osType)
        return TorsaZoResultDomain.DomainMapper.create(result)
    }
}
