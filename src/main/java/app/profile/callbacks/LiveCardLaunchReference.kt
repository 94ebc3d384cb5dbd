/*
 * Turns the live tab's (view id, flag, schedule item) callback into a launch of
 * SubscribeReservationClicked in the view model's scope, with exceptionHandler in its context.
 */
package app.profile.callbacks

import androidx.lifecycle.viewModelScope
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.launch
import profile.live.LiveTabItem
import app.profile.filter.SubscribeReservationClicked

class LiveCardLaunchReference(private val receiver: LiveTabViewModel) : Function3<Int, Boolean, LiveTabItem.LiveTabSchedule, Unit> {
    override fun invoke(viewId: Int, flag: Boolean, item: LiveTabItem.LiveTabSchedule) {
        // The callback's arguments reach the block in reverse order (item, flag, viewId), and the
        // view model is passed twice.
        receiver.viewModelScope.launch(receiver.exceptionHandler, block = SubscribeReservationClicked(receiver, null, receiver, item, flag, viewId))
    }
}
