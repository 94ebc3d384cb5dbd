/*
 * Drives LeaveCheckedViewModel's checkedState through its check, uncheck and toggle relays,
 * recording every isChecked value and every exit and cancel event with forever observers. After
 * each batch of relay calls the main looper is idled, so posted LiveData updates reach the
 * observers before the assertions.
 */
package show.grip.presentation.leave.dialog

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaveCheckedViewModelTest {

    @Test
    fun checkFlipsTheBoxToggleLeavesAndCancelOnlyCloses() {
        val viewModel = LeaveCheckedViewModel(ApplicationProvider.getApplicationContext(), "grip")
        val state = viewModel.checkedState
        val checked = mutableListOf<Boolean>()
        var exits = 0
        var cancels = 0
        state.isChecked().observeForever { checked += it }
        viewModel.exitEvents.observeForever { exits++ }
        viewModel.cancelEvents.observeForever { cancels++ }
        shadowOf(Looper.getMainLooper()).idle()

        state.getCheckFlow().accept(Unit)
        state.getUncheckFlow().accept(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // After check then uncheck the observer has seen false then true, and one cancel event
        // with no exit.
        assertEquals(listOf(false, true), checked)
        assertEquals(0 to 1, exits to cancels)

        state.getToggleFlow().accept(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // Toggle raises one exit and adds no new checked value.
        assertEquals(1 to 1, exits to cancels)
        assertEquals(listOf(false, true), checked)
    }
}
