/*
 * Builds the leave view model from use cases over repositories made with fake, with the
 * computation scheduler swapped for a TestScheduler, and counts calls to updateMemberMarketing.
 * The first retry starts a request held open by a CompletableSubject that is never completed; one
 * virtual second passes, and a second retry must not start another request. The After method
 * resets RxJavaPlugins, so the scheduler swap does not carry over to other tests.
 */
package show.grip.presentation.leave

import androidx.test.core.app.ApplicationProvider
import app.data.InquiryRepository
import app.data.MemberRepository
import app.sns.auth.SnsAuth
import app.usecase.ProfileUseCase5
import app.usecase.UserUseCase2
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import io.reactivex.rxjava3.subjects.CompletableSubject
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.fake

/** The leave screen: a retry while the leave request is still pending sends no second request. */
@RunWith(RobolectricTestRunner::class)
class LeaveNavDestViewModelTest {

    @After
    fun reset() {
        RxJavaPlugins.reset()
    }

    @Test
    fun aRetryWhileLeavingSendsNoSecondRequest() {
        val ticks = TestScheduler()
        // Timed operators on the computation scheduler now move only when ticks is advanced.
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        val pending = CompletableSubject.create()
        var requests = 0
        // Each call answered by this lambda adds one to requests and returns the same subject,
        // which never completes.
        val member = fake<MemberRepository>("updateMemberMarketing" to { requests++; pending as Completable })
        val viewModel = LeaveNavDestViewModel(
            ApplicationProvider.getApplicationContext(), ProfileUseCase5(fake<InquiryRepository>("clearInquiryCache" to { Flowable.never<Any>() })), SnsAuth(),
            UserUseCase2(member), ThrowableMessageMapper { it.message.orEmpty() }, fake(), fake(),
        )

        viewModel.retryFlow.accept(Unit)
        // One virtual second lets any delay or debounce on the computation scheduler fire between
        // the two retries.
        ticks.advanceTimeBy(1, TimeUnit.SECONDS)
        viewModel.retryFlow.accept(Unit)
        assertEquals(1, requests)
    }
}
