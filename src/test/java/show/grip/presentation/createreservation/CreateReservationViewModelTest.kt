/*
 * Checks the create view model's validation order without any views. Three submits each fail on
 * the next missing field, and each failure is read from the top primary toasts in order. Both the
 * repository and the toast sink are JDK dynamic proxies that record calls by method name. Because
 * only observePlaylists reached the repository, none of the failed submits sent anything.
 */
package show.grip.presentation.createreservation

import android.app.Application
import android.widget.DatePicker
import android.widget.TimePicker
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
import io.reactivex.rxjava3.core.Flowable
import java.lang.reflect.Proxy
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R
import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel
import upload.repository.impl.UploadRepository
import usecase.GetReservation

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateReservationViewModelTest {

    /**
     * Makes a java.lang.reflect.Proxy for interface T that passes each call's method name and
     * arguments to answer. A call with no arguments gets null args, so an empty array is passed
     * instead. answer's result must suit the method's return type, and null for a primitive return
     * throws.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun creatingAsksForTitleThenStartTimeThenCoverBeforeAnythingIsSent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val repositoryCalls = mutableListOf<String>()
        // observePlaylists must return a Flowable, here one empty Optional; every other method
        // returns null.
        val repository = proxy<PlaylistApi> { name, _ ->
            repositoryCalls += name
            if (name == "observePlaylists") Flowable.just(Optional.empty<Any>()) else null
        }
        val toasts = mutableListOf<String>()
        // The first argument of each showTopPrimaryToast call is collected in call order.
        val sink = proxy<CallbackSink> { name, args -> if (name == "showTopPrimaryToast") toasts += args[0] as String; null }
        val upload = proxy<UploadRepository> { _, _ -> null }
        val viewModel = CreateReservationViewModel(
            app, ReservationCancelUseCase(repository), GetReservation(repository), CreateReservation(repository, upload),
            ModifyReservation(repository, upload), CancelReservationUseCase(repository), ProfileUseCase2(proxy<InquiryRepository> { _, _ -> null }),
            ThrowableMessageMapper { "failed" }, "", sink, CreateReservationNavigatorViewModel(app), ProfileSharedViewModel(),
            ProductSelectionSharedViewModel(app), ProductImageSelectionSharedViewModel(app),
        )

        // Nothing entered, so the title-required message is expected.
        viewModel.onClickCreate()
        viewModel.onReservationTitleEditTextFocusChanged(true)
        viewModel.onReservationTitleTextChanged("Spring sale live")
        // The title is set, so the start-time message is expected.
        viewModel.onClickCreate()
        viewModel.onClickStartDateTime()
        // The month argument follows DatePicker's zero-based month numbering.
        viewModel.onDateSet(DatePicker(app), 2030, 4, 20)
        viewModel.onTimeSet(TimePicker(app), 20, 30)
        // Title and start are set, so the third expected message is the price-required one.
        viewModel.onClickCreate()

        assertEquals(
            listOf(
                app.getString(R.string.create_reservation_error_title_required),
                app.getString(R.string.create_reservation_error_startdatetime),
                app.getString(R.string.create_reservation_error_price_required),
            ),
            toasts,
        )
        // The toast failures never led to any repository call beyond the initial observe.
        assertEquals(listOf("observePlaylists"), repositoryCalls)
    }
}
