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
import java.lang.reflect.Proxy
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.domain.model.Reservation
import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel
import upload.repository.impl.UploadRepository
import usecase.GetReservation

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateReservationRemoveTest {

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun editingLoadsTheReservationAndConfirmedRemoveDeletesItThenCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val reservation = Reservation("r1", "Spring sale live", "file:///cover.jpg", 1_900_000_000_000L, false, emptyList())
        val calls = mutableListOf<String>()
        val repository = proxy<PlaylistApi> { name, args ->
            if (name == "observePlaylists") Flowable.just(Optional.of(reservation))
            else { calls += "$name ${args[0]}"; Completable.complete() }
        }
        val upload = proxy<UploadRepository> { _, _ -> null }
        val navigator = CreateReservationNavigatorViewModel(app)
        val viewModel = CreateReservationViewModel(
            app, ReservationCancelUseCase(repository), GetReservation(repository), CreateReservation(repository, upload),
            ModifyReservation(repository, upload), CancelReservationUseCase(repository), ProfileUseCase2(proxy<InquiryRepository> { _, _ -> null }),
            ThrowableMessageMapper { "failed" }, "r1", proxy<CallbackSink> { _, _ -> null }, navigator, ProfileSharedViewModel(),
            ProductSelectionSharedViewModel(app), ProductImageSelectionSharedViewModel(app),
        )
        var closed = false
        navigator.closeEvents.observeForever { closed = true }

        viewModel.onRemoveReservationConfirmed()

        assertEquals(listOf("fetchPlaylistItems r1", "fetchPlaylist r1"), calls)
        assertTrue(closed)
    }
}
