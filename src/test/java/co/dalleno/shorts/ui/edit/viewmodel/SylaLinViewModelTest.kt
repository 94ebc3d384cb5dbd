/*
 * Checks two saves on the shorts edit screen for short s9. editScreen wires the view model to a
 * ShortsController whose load and edit use cases share one fake ShortsRepository. getSylaLinInfo
 * supplies the saved text, tags and product ids, and editShorts records what a save sends. Each
 * test idles the main looper after construction so the load fills the state. It then edits through
 * the setters, presses upload and idles again. Finally it compares the recorded SylaLinData and
 * the last event emitted.
 */
package co.dalleno.shorts.ui.edit.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.feed.argument.ArgumentStore
import app.neterror.ErrorMessageConverter
import app.shorts.history.SylaLinData
import app.shorts.history.SylaLinInfoData
import app.shorts.repository.ShortsRepository
import app.shorts2.ShortsController
import app.user3.MyUserManager
import co.dalleno.shorts.R
import app.validate.ValidateRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import live.reservation.ConnectLiveReservation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reservation.ReservationValidator
import shorts.usecase.ShortsRepositoryHolderC
import shorts.usecase.SylaLinInfoUseCase
import sylalin.LiveReservationEvent
import testing.fake

/**
 * The shorts edit screen (deep link shorts-edit/{shortsId}): it opens with the short's saved text, refuses
 * to save a blank description, and saves the edited description and tags, then leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SylaLinViewModelTest {

    @Test
    fun refusesABlankDescriptionAndSavesTheEditedTextThenLeaves() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Each editShorts call, recorded as its short id and the data sent.
        val sent = mutableListOf<Pair<String, SylaLinData>>()
        val repository = fake<ShortsRepository>(
            "getSylaLinInfo" to { SylaLinInfoData("Old text", "https://cover", 65_000L, listOf("old"), listOf("p1"), null) },
            "editShorts" to { args -> sent += (args[0] as String) to (args[1] as SylaLinData); Unit },
        )
        val viewModel = editScreen(repository, ReservationValidator())
        val events = mutableListOf<LiveReservationEvent>()
        viewModel.eventFlow.onEach { events += it }.launchIn(TestScope(UnconfinedTestDispatcher()))
        // Runs the initial load, after which the saved text and its single tag are in the state.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Old text", viewModel.state.value.descText)
        assertEquals("old", viewModel.state.value.tagText)

        // Whitespace alone counts as blank: nothing is sent, and a toast with the
        // empty-description guide is emitted.
        viewModel.setDescText("   ")
        viewModel.onUploadButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Pair<String, SylaLinData>>(), sent)
        assertEquals(LiveReservationEvent.ShowToast(context.getString(R.string.common_empty_description_guide)), events.last())

        viewModel.setDescText("New text")
        // Tags are split on whitespace; the double space yields no empty tag, and the hash stays
        // on the first tag.
        viewModel.setTagText("#summer  sale")
        viewModel.onUploadButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // The product id p1 from the loaded info is sent unchanged; with no reservation chosen,
        // the last three values are null, false and null.
        assertEquals(listOf("s9" to SylaLinData("New text", listOf("#summer", "sale"), listOf("p1"), null, false, null)), sent)
        assertEquals(LiveReservationEvent.NavigateUp, events.last())
    }

    @Test
    fun aStartTimeWithAnEmptyReservationIdIsSentAsAnAutoReservation() {
        val sent = mutableListOf<SylaLinData>()
        val repository = fake<ShortsRepository>(
            "getSylaLinInfo" to { SylaLinInfoData("Text", "https://cover", 65_000L, emptyList(), emptyList(), null) },
            "editShorts" to { args -> sent += args[1] as SylaLinData; Unit },
        )
        // The validator's repository is a fake whose validate returns normally, so the chosen
        // reservation passes validation.
        val viewModel = editScreen(repository, ReservationValidator().apply { reservationValidate = fake<ValidateRepository>("validate" to { Unit }) })
        shadowOf(Looper.getMainLooper()).idle()
        // One hour after the current time, so the start lies in the future.
        val start = System.currentTimeMillis() + 3_600_000L
        // An empty reservation id combined with a start time, which the test's name calls an auto
        // reservation.
        viewModel.setSelectedReservation(ConnectLiveReservation(true, "", start))
        viewModel.onUploadButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // The empty id is kept as is, the flag is sent as true, and the chosen start goes with
        // them.
        assertEquals(listOf(SylaLinData("Text", emptyList(), emptyList(), "", true, start)), sent)
    }

    /** The edit screen of short s9, its data from [repository] and its reservation checked by [validator]. */
    private fun editScreen(repository: ShortsRepository, validator: ReservationValidator) = SylaLinViewModel(
        ApplicationProvider.getApplicationContext(),
        ShortsController().apply {
            // Loading and editing both reach the same fake repository.
            shortsHistory = SylaLinInfoUseCase(repository)
            editShorts = ShortsRepositoryHolderC(repository)
        },
        MyUserManager(),
        fake<ErrorMessageConverter>("getErrorMessage" to { args -> (args[0] as Throwable).message }),
        ArgumentStore(),
        validator,
        SavedStateHandle(mapOf("shortsId" to "s9")),
    )
}
