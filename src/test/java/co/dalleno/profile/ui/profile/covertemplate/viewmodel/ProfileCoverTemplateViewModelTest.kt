/*
 * Checks that tapping a cover template sends the right call to a fake profile repository. The view
 * model is built on the real use cases over that fake. The test taps template 7 and idles the main
 * looper. It then reads both the calls the fake recorded and the navigation events collected from
 * the view model.
 */
package co.dalleno.profile.ui.profile.covertemplate.viewmodel

import android.os.Looper
import app.profile.usecase.GetProfiles
import app.profile.usecase.UpdateProfileCover
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import navigation.events.NavigationEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile3.ProfileRepository
import testing.fake

/** Tapping a template sends its seq as the profile's cover (no image to upload), then tells the screen the cover is set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileCoverTemplateViewModelTest {

    /**
     * Each recorded call, stored as its first two arguments, in call order.
     */
    private val covers = mutableListOf<Pair<Any?, Any?>>()

    private val repository = fake<app.profile.repository.ProfileRepository>(
        "deleteCoverTemplate" to { args -> covers += args[0] to args[1]; Unit },
    )

    private val viewModel = ProfileCoverTemplateViewModel(
        ProfileRepository(GetProfiles(repository), UpdateProfileCover(repository, fake())),
        fake(),
    )

    @Test
    fun tappedTemplateBecomesTheCover() {
        val events = mutableListOf<NavigationEvent>()
        // Collection starts before the tap so no event from it is missed; the unconfined
        // dispatcher appends each event as soon as it is emitted.
        viewModel.eventFlow.onEach { events += it }.launchIn(TestScope(UnconfinedTestDispatcher()))

        viewModel.onImageClicked(7)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one call is expected: null first, since no image is uploaded, and the template's
        // seq 7 second.
        assertEquals(listOf<Pair<Any?, Any?>>(null to 7), covers)
        assertEquals(listOf(NavigationEvent.CoverUpdated), events)
    }
}
