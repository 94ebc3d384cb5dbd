/*
 * Runs SplashViewModel as the application's generated AppComponent creates it, replacing only the
 * launch data source and the live sign-in account. It then checks how launch outcomes map to
 * splash state. start swaps those collaborators in before awaitCompanyLogoAppearsThenFetch and
 * polls the state until it finishes or asks for a relaunch. A successful result ends in Done with
 * the guest user saved. A thrown IOException ends in RequireRelaunch, and so does a failed
 * ongoing-live load after declining.
 */
package co.dalleno.splash.ui.viewmodel

import android.os.Looper
import api.contentqna.LiveBroadcastApi
import androidx.test.core.app.ApplicationProvider
import app.device2.DeviceId
import app.di.AppComponent
import app.launch.LaunchAuthTokenData
import app.launch.LaunchAuthUserData
import app.launch.LaunchLikeIconData
import app.launch.LaunchLiveFirebaseTokenData
import app.launch.LaunchResultData
import app.launch.LaunchShoppingTabData
import app.launch2.LaunchCountFlow
import app.splash3.LaunchUiState
import app.splash3.SplashUiState
import app.verification.repository.AuthRepository
import auth.signin.domain.SignInUseCase
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import galnoto.LoadGalnoTo
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import launch.repository.LaunchRepository
import launch.usecase.StartLaunchUseCase
import live.usecase.SignInLiveFirebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.App
import testing.fake

/** The splash's launch as the app builds it, with the launch request and the live sign-in answered here. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    private val root = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent

    private class Launches(private val result: () -> LaunchResultData) : LaunchRepository {
        override fun observeSettings(): LaunchCountFlow = TODO()
        override suspend fun clearLocalData() = TODO()
        override suspend fun sendNotificationStatistics(agreeNotification: Boolean) = TODO()
        override suspend fun recordLaunch() = TODO()
        override suspend fun fetchLaunchResult(
            appVersion: String, device: String, deviceId: String, locale: String, osType: String, osVersion: String,
            regionCode: String, timezone: String,
        ): LaunchResultData = result()
    }

    private object LiveAccount : AuthRepository {
        override suspend fun submitPhoneNumber(phoneNumber: String) = Unit
        override suspend fun submitVerificationCode(code: String) = Unit
        override suspend fun getLive(): DeviceId = TODO()
        override fun isNotificationsEnabled(): Boolean = TODO()
        override fun setNotificationsEnabled(enabled: Boolean) = TODO()
    }

    /**
     * The launch data source and the SignInUseCase in the field named live are replaced before the
     * fetch starts, so the fetch uses them.
     */
    private fun start(result: () -> LaunchResultData): SplashUiState {
        val viewModel = root.createSplashViewModel()
        viewModel.launch.dataSource = StartLaunchUseCase(Launches(result), root.deviceInfoProvider.get())
        (SplashViewModel::class.java.getDeclaredField("live").apply { isAccessible = true }.get(viewModel) as SignInUseCase)
            .signInLiveFirebase = SignInLiveFirebase(LiveAccount)
        viewModel.awaitCompanyLogoAppearsThenFetch()
        // Up to 100 rounds of idling plus a 50 ms real sleep, about five seconds, so work on other
        // threads can finish; a round returns early at a finished state or at RequireRelaunch.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.stateFlow.value
            if (state.isFinished || state.launchUiState is LaunchUiState.RequireRelaunch) return state
            Thread.sleep(50)
        }
        // Returns the last state even when neither end was reached, so the caller's assertion
        // shows it.
        return viewModel.stateFlow.value
    }

    @Test
    fun aLaunchSavesTheGuestAndFinishes() {
        // A result with user id guest-1 of type GUEST; the other fields are empty lists, nulls,
        // zeros and false.
        val state = start {
            LaunchResultData(
                null, false, LaunchLiveFirebaseTokenData("primary", "secondary"),
                LaunchAuthTokenData("access", Long.MAX_VALUE, "refresh", "Bearer"),
                LaunchAuthUserData("guest-1", null, "Guest", UserType.GUEST, null, true, null, Gender.NOT_SET, false, null),
                emptyList(), emptyList(), emptyList(), emptyList(), LaunchLikeIconData(emptyList(), emptyList(), "#ffffff"),
                emptyList(), emptyList(), 0L, null, LaunchShoppingTabData(0L, "https://example.com/store"), emptyList(), false, "",
            )
        }
        // Done with the image animation at End is the whole expected state.
        assertEquals(SplashUiState(LaunchUiState.Done, app.splash3.SplashImageAnimationState.End), state)
        // The user manager now reports guest-1, the id from the launch result, so the launch saved
        // it.
        assertEquals("guest-1", runBlocking { root.myUserManagerProvider.get().getMyUser().first()?.userId })
    }

    @Test
    fun aFailedLaunchAsksForARelaunch() {
        // The thrown IOException reaches the view model as a failed launch.
        val state = start { throw java.io.IOException("offline") }
        assertTrue(state.launchUiState is LaunchUiState.RequireRelaunch)
        // The dialog's title is the network error string.
        assertEquals(show.grip.R.string.error_network, (state.launchUiState as LaunchUiState.RequireRelaunch).dialogTitleTextResId)
    }

    @Test
    fun aFailedLoadOfTheOngoingLiveAfterDecliningAsksForARelaunch() {
        val viewModel = root.createSplashViewModel()
        // loadGalnoTo is replaced by reflection with a use case whose getGalnoTo call fails with
        // an IOException.
        SplashViewModel::class.java.getDeclaredField("loadGalnoTo").apply { isAccessible = true }
            .set(viewModel, LoadGalnoTo(fake<LiveBroadcastApi>("getGalnoTo" to { Single.error<Any>(java.io.IOException("offline")) })))
        viewModel.onLiveContinuationDenied()
        // Lets the failed load's error reach the state before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.stateFlow.value.launchUiState is LaunchUiState.RequireRelaunch)
    }
}
