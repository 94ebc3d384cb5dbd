package show.grip.presentation.emailauth

import android.app.Application
import app.join.callbacks.JoinNavDestFragmentArgs
import livedata.SingleLiveEvent
import app.rx.adapter.WebFragmentNavArgs
import show.grip.domain.model.JoinInfo
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import util.resetValue
import app.viewmodel2.BaseViewModel

/**
 * Navigation requests become observable values that the hosting screen watches and acts on.
 */
class EmailAuthNavigatorViewModel(application: Application) : BaseViewModel(application), EmailAuthViewModel.Navigator {

    // One-off: the screen that handled one must not get it again when its view is recreated.
    val dismissEvent = SingleLiveEvent<Any>()
    val webNavigationEvent = SingleLiveEvent<WebFragmentNavArgs>()
    val joinInfoEvent = SingleLiveEvent<JoinNavDestFragmentArgs>()

    /**
     * postValue lets these navigation methods be called off the main thread.
     */
    override fun navigateToWebUrl(url: String) {
        webNavigationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.DormantAccountResult,
                WebDestinationType.FromUrl(url)
            )
        )
    }

    /**
     * pendingEmail may be null and is passed through unchanged.
     */
    override fun navigateToJoin(joinInfo: JoinInfo, pendingEmail: String?) {
        joinInfoEvent.postValue(
            JoinNavDestFragmentArgs(
                joinInfo,
                pendingEmail
            )
        )
    }

    /**
     * Sets the dismiss event without a value, which fires it once: the screen closes.
     */
    override fun resetDismissEvent() {
        dismissEvent.resetValue()
    }
}
