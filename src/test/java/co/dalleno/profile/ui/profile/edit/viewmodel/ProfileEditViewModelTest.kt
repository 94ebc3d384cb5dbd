/*
 * Checks what the back action does on the profile edit screen. The view model is built on a
 * profile API whose only stubbed call returns a fixed profile for u1, the userId from the saved
 * state. The main looper is idled so that profile loads into the edit state. Back is then asked
 * twice through updateButtonState: once with the loaded form, and once after the user name is
 * changed. The events it emits are compared in order.
 */
package co.dalleno.profile.ui.profile.edit.viewmodel

import android.app.Application
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.profile.ProfileV2Data
import app.profile.edit.ProfileEditEvent
import app.profile.edit.ProfileEditState
import app.profile.usecase.GetProfileV2
import app.usecase.ProfileByNameUseCase
import app.usecase.ProfileUseCase6
import app.usecase.UserUseCase
import co.dalleno.common.type.UserType
import co.dalleno.profile.data.model.GeolocationExposeTypeData
import domain.SellerReviewData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile3.ProfileApi
import testing.fake

/** Back on the profile edit screen leaves at once while the form still holds the loaded profile, and asks first once it differs. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditViewModelTest {

    /**
     * The profile the fake API returns for u1; the form starts from these values and is compared
     * against them.
     */
    private val loaded = ProfileV2Data(
        "u1", "alice_tag", "alice", "hello", UserType.CONSUMER, null, false, false, 0, false, false, null,
        false, false, null, SellerReviewData(0, 0.0), null, null, null, GeolocationExposeTypeData.DEFAULT,
        false, "", "", 0, emptyList(),
    )

    private val api = ProfileApi(fake(), GetProfileV2(fake("getProfileV2" to { loaded })))

    private val viewModel = ProfileEditViewModel(
        ApplicationProvider.getApplicationContext<Application>(), api, ProfileUseCase6(api), ProfileByNameUseCase(api),
        UserUseCase(fake()), fake(), SavedStateHandle(mapOf("userId" to "u1")),
    )

    @Test
    fun backConfirmsOnlyWhenTheFormDiffersFromTheProfile() {
        val events = mutableListOf<ProfileEditEvent>()
        // Collection starts before the looper is idled, so no event emitted from here on is lost.
        viewModel.events.onEach { events += it }.launchIn(TestScope(UnconfinedTestDispatcher()))
        // Runs the queued load, which leaves the edit state as ProfileEditLoaded; the cast two
        // lines down relies on this.
        shadowOf(Looper.getMainLooper()).idle()

        // The form still equals the loaded profile, so this emits NavigationUp.
        viewModel.updateButtonState()
        // Changes only the user name, to bob, so the form now differs from the loaded profile.
        viewModel.editState.update { (it as ProfileEditState.ProfileEditLoaded).copy(userName = TextFieldValue("bob")) }
        // With the form changed, this call emits ShowCloseConfirmDialog instead.
        viewModel.updateButtonState()

        assertEquals(listOf(ProfileEditEvent.NavigationUp, ProfileEditEvent.ShowCloseConfirmDialog), events)
    }
}
