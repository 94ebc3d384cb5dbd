/*
 * Constructs CustomerServiceViewModel with use cases that share one CountApi and one
 * MemberRepository, then drains the main looper. Construction alone must have subscribed once to
 * countCache, shown no toast and left loading false. loads counts subscriptions, because
 * Completable.fromAction runs its action each time it is subscribed.
 */
package show.grip.presentation.customerservice

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.CountApi
import app.data.MemberRepository
import app.events.CallbackSink
import app.usecase.CustomerServiceUseCase
import app.usecase.CustomerServiceUseCase2
import app.usecase.GetCustomerService
import app.usecase.LoginStatusUseCase
import app.usecase.ScreenStateUseCase
import app.usecase.UserInfoFlowUseCase
import app.usecase.WebUrlUseCase
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.fake
import testing.quietFake

/** The customer service screen's model loads the customer service info when it is made, showing progress meanwhile. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceViewModelTest {

    @Test
    fun makingTheModelLoadsTheInfoAndEndsProgress() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var loads = 0
        val toasts = mutableListOf<String>()
        // The increment is deferred to subscription, so a countCache Completable that is never
        // subscribed leaves loads at 0.
        val counts = quietFake<CountApi>("countCache" to { Completable.fromAction { loads++ } })
        val members = quietFake<MemberRepository>()

        // toMessage turns any Throwable into text, so an error sent to the toast sink would appear
        // in toasts.
        val viewModel = CustomerServiceViewModel(
            app, UserInfoFlowUseCase(members), WebUrlUseCase(fake()),
            fake<ThrowableMessageMapper>("toMessage" to { args -> (args[0] as Throwable).toString() }),
            CustomerServiceUseCase2(counts), CustomerServiceUseCase(counts), ScreenStateUseCase(counts, members, fake()),
            GetCustomerService(counts), LoginStatusUseCase(members),
            fake<CallbackSink>("showTopPrimaryToast" to { args -> toasts += args[0] as String; Unit }),
            fake(),
        )
        // Work that was posted during construction runs here, before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, loads)
        assertEquals(emptyList<String>(), toasts)
        // Comparing with false, not null, shows loading was set and then cleared.
        assertEquals(false, viewModel.loading.value)
    }
}
