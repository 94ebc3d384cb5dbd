/*
 * Bridges the leave view model's navigation calls to the fragment. Each listener method fires a
 * one-shot event, which the fragment observes to finish the activity or pop the back stack.
 */
package show.grip.presentation.leave

import androidx.lifecycle.ViewModel
import app.common2.EventUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import livedata.SingleLiveEvent as ObservableValue

@HiltViewModel
class LeaveNavigatorViewModel @Inject constructor() : ViewModel(), LeaveNavDestViewModel.LeaveNavigationListener {

    val closeEvent = ObservableValue<Any?>()
    val navigateBackEvent = ObservableValue<Any?>()

    // LeaveNavigationListener implementation
    override fun onClose() {
        EventUtils.send(closeEvent)
    }

    override fun onNavigateBack() {
        EventUtils.send(navigateBackEvent)
    }

}
