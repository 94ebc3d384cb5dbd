/*
 * Checks that SignInGuestUseCase signs in with the device's Android id and the OS type and returns
 * the repository's mapped result. The repository is a java.lang.reflect.Proxy that records each
 * call's method name and first two arguments, and answers every call with one fixed mapped
 * response.
 */
package app.sign.usecase

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.sign.repository.SignRepository
import app.torsazo.model.TorsaZoResultData
import co.dalleno.sign.data.source.remote.api.response.TorsaZoResponse
import device.DeviceInfoImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInGuestUseCaseTest {

    @Test
    fun signsInWithTheAndroidIdAndOsTypeAndMapsTheResponse() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Robolectric lets the test write ANDROID_ID, so the id the use case should send is known
        // in advance.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        val calls = mutableListOf<List<Any?>>()
        val repository = Proxy.newProxyInstance(
            SignRepository::class.java.classLoader,
            arrayOf(SignRepository::class.java),
        ) { _, method, args ->
            calls += listOf(method.name, args[0], args[1])
            // Maps rtdbToken and rtdbTokenKr, which the asserts expect to come back as the primary
            // and secondary live tokens.
            TorsaZoResultData.Mapper.fromResponse(TorsaZoResponse(rtdbToken = "primary", rtdbTokenKr = "secondary"))
        } as SignRepository

        val result = SignInGuestUseCase(repository, DeviceInfoImpl(context))()

        // Exactly one repository call is expected: signInGuest with the id and ANDROID.
        assertEquals(listOf(listOf("signInGuest", "a1b2c3", "ANDROID")), calls)
        assertEquals("primary", result.liveFirebaseToken.primary)
        assertEquals("secondary", result.liveFirebaseToken.secondary)
    }
}
