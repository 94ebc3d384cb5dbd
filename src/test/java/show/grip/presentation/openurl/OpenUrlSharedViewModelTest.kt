/*
 * Checks that OpenUrlSharedViewModel emits a single event when the member session turns true after
 * onViewCreated was called twice, so the two calls together must yield one reload and not two.
 */
package show.grip.presentation.openurl

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.data.MemberRepository
import app.usecase.LoginStatusUseCase
import io.reactivex.rxjava3.processors.BehaviorProcessor
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.fake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenUrlSharedViewModelTest {

    @Test
    fun aLoginAfterTheViewIsCreatedTwiceReloadsOnce() {
        // BehaviorProcessor starts at false and replays its latest value to each new subscriber,
        // so only the later true counts as a login.
        val session = BehaviorProcessor.createDefault(false)
        val viewModel = OpenUrlSharedViewModel(LoginStatusUseCase(fake<MemberRepository>("observeMemberSession" to { session })))
        var reloads = 0
        // Collects on the view model's scope, which runs on the main dispatcher, so idling the
        // main looper delivers the events.
        viewModel.viewModelScope.launch { viewModel.eventsFlow.collect { reloads++ } }

        viewModel.onViewCreated()
        viewModel.onViewCreated() // the view is created again, e.g. after returning to the screen
        shadowOf(Looper.getMainLooper()).idle()
        session.onNext(true)
        // Idles again so that the emission from true reaches the collector before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // Two would mean each onViewCreated reacted to the same login.
        assertEquals(1, reloads)
    }
}
