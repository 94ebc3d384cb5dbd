/*
 * Checks that SignInUseCase, through a real SignInLiveFirebase over a recording AuthRepository,
 * hands each of its two live tokens to a different repository call.
 */
package auth.signin.domain

import app.device2.DeviceId
import app.verification.repository.AuthRepository
import kotlinx.coroutines.runBlocking
import live.usecase.SignInLiveFirebase
import org.junit.Assert.assertEquals
import org.junit.Test

class SignInUseCaseTest {

    private val calls = mutableListOf<String>()

    private val repository = object : AuthRepository {
        // Each entry carries a label, so the test can tell which call got which token.
        override suspend fun submitPhoneNumber(phoneNumber: String) { calls += "secondary:$phoneNumber" }
        override suspend fun submitVerificationCode(code: String) { calls += "primary:$code" }
        override suspend fun getLive(): DeviceId = DeviceId("d")
        override fun isNotificationsEnabled(): Boolean = false
        override fun setNotificationsEnabled(enabled: Boolean) {}
    }

    @Test
    fun eachLiveTokenSignsInToItsOwnSource() = runBlocking {
        val useCase = SignInUseCase().apply { signInLiveFirebase = SignInLiveFirebase(repository) }
        useCase(liveFirebaseToken = "aos", liveFirebaseTokenForIos = "ios")
        // The plain token must reach submitVerificationCode and the ForIos token
        // submitPhoneNumber; toSet ignores call order.
        assertEquals(setOf("primary:aos", "secondary:ios"), calls.toSet())
    }
}
