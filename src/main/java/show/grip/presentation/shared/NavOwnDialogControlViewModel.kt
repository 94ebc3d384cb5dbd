/*
 * Holds two events that a dialog fragment observes: one makes it bind its content, the other
 * dismisses it.
 */
package show.grip.presentation.shared

import android.app.Application
import app.viewmodel2.BaseViewModel
import livedata.SingleLiveEvent as ObservableValue

class NavOwnDialogControlViewModel(application: Application) : BaseViewModel(application) {
    val showDialogEvent: ObservableValue<Any> = ObservableValue<Any>()
    val dismissDialogEvent: ObservableValue<Any?> = ObservableValue<Any?>()
}
