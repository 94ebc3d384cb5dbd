package show.grip.presentation.loginmanage

import android.app.Application
import app.common2.EventUtils
import livedata.SingleLiveEvent as ObservableValue
import app.viewmodel2.BaseViewModel

class LoginManageNavigatorViewModel(application: Application) :
    BaseViewModel(application), LoginManageViewModel.Navigator {

    /**
     * Carries no data; only the emission matters to observers.
     */
    val navigationEvents = ObservableValue<Any?>()

    val messageEvents = ObservableValue<String>()

    /** Nothing in the screen's code names a page for an SNS sign-in; the fragment starts sign-ins itself. */
    override fun openSnsAuth(snsAuthType: String) {}

    override fun showMessage(message: String?) {
        // postValue allows calls from any thread; the value reaches observers on the main thread.
        messageEvents.postValue(message)
    }

    override fun close() {
        // Emits a navigation event, which the fragment turns into going to the next screen.
        EventUtils.call(navigationEvents)
    }
}
