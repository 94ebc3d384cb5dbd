/*
 * Builds CreateReservationViewModel directly for reservation id "r1", with every use case sharing
 * one PlaylistApi whose methods are answered by name. Confirming removal must call
 * fetchPlaylistItems and then fetchPlaylist with that id, and then emit a close event on the
 * navigator. The calls list records each answered method with its first argument, so the check
 * covers both the order and the id.
 */
package show.grip.presentation.createreservation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.data.InquiryRepository
import app.data.PlaylistApi
import app.events.CallbackSink
import app.usecase.CancelReservationUseCase
import app.usecase.CreateReservation
import app.usecase.ModifyReservation
import app.usecase.ProfileUseCase2
import app.usecase.ReservationCancelUseCase
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.domain.model.Reservation
import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel
import testing.fake
import upload.repository.impl.UploadRepository
import usecase.GetReservation

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateReservationRemoveTest {

    @Test
    fun editingLoadsTheReservationAndConfirmedRemoveDeletesItThenCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // observePlaylists emits this reservation when the model loads; its fields are not
        // asserted.
        val reservation = Reservation("r1", "Spring sale live", "file:///cover.jpg", 1_900_000_000_000L, false, emptyList())
        val calls = mutableListOf<String>()
        // Only these three methods get answers. Each of the two fetches records itself and then
        // completes at once.
        val repository = fake<PlaylistApi>(
            "observePlaylists" to { _ -> Flowable.just(Optional.of(reservation)) },
            "fetchPlaylistItems" to { args -> calls += "fetchPlaylistItems ${args[0]}"; Completable.complete() },
            "fetchPlaylist" to { args -> calls += "fetchPlaylist ${args[0]}"; Completable.complete() },
        )
        val upload = fake<UploadRepository>()
        // The same navigator instance goes into the view model and is observed below, so its close
        // event reaches this test.
        val navigator = CreateReservationNavigatorViewModel(app)
        val viewModel = CreateReservationViewModel(
            app, ReservationCancelUseCase(repository), GetReservation(repository), CreateReservation(repository, upload),
            ModifyReservation(repository, upload), CancelReservationUseCase(repository), ProfileUseCase2(fake<InquiryRepository>()),
            ThrowableMessageMapper { "failed" }, "r1", fake<CallbackSink>(), navigator, ProfileSharedViewModel(),
            ProductSelectionSharedViewModel(app), ProductImageSelectionSharedViewModel(app),
        )
        var closed = false
        // observeForever needs no lifecycle owner, and any emission sets closed.
        navigator.closeEvents.observeForever { closed = true }

        // No UI step comes first; the assertions right after rely on the calls having run by the
        // time this returns.
        viewModel.onRemoveReservationConfirmed()

        // The item fetch must come before the playlist fetch, and both must use "r1".
        assertEquals(listOf("fetchPlaylistItems r1", "fetchPlaylist r1"), calls)
        assertTrue(closed)
    }
}
