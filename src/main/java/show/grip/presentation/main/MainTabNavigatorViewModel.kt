/*
 * Implements MainTabNavigator by firing one-shot events: sign-in sends navigateEvent and back
 * sends refreshEvent. Nothing here sends showDialogEvent, dismissEvent or resultEvent.
 */
package show.grip.presentation.main

import android.app.Application
import app.common2.EventUtils
import app.rx.adapter.WebFragmentNavArgs
import livedata.SingleLiveEvent as ObservableValue
import app.viewmodel2.BaseViewModel

class MainTabNavigatorViewModel(application: Application) : BaseViewModel(application), MainTabViewModel.MainTabNavigator {
    val navigateEvent = ObservableValue<Any?>()
    val showDialogEvent = ObservableValue<Any>()
    val dismissEvent = ObservableValue<Any>()
    val resultEvent = ObservableValue<WebFragmentNavArgs>()
    val refreshEvent = ObservableValue<Any?>()

    override fun navigateToSignIn() {
        EventUtils.send(navigateEvent)
    }

    /**
     * Going back triggers a refresh, not navigation.
     */
    override fun navigateBack() {
        EventUtils.send(refreshEvent)
    }
}
