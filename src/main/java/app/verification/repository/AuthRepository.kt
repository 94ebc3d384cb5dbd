/*
 * Suspending calls to submit a phone number and its verification code and to fetch a DeviceId,
 * plus plain reads and writes of the notifications setting.
 */
package app.verification.repository

import app.device2.DeviceId

interface AuthRepository {
    suspend fun submitPhoneNumber(phoneNumber: String)

    suspend fun submitVerificationCode(code: String)

    suspend fun getLive(): DeviceId

    fun isNotificationsEnabled(): Boolean

    fun setNotificationsEnabled(enabled: Boolean)
}
