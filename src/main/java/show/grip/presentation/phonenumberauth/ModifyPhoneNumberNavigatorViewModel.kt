package show.grip.presentation.phonenumberauth

import android.app.Application
import app.viewmodel2.BaseViewModel
import livedata.SingleLiveEvent
import extensions.call

class ModifyPhoneNumberNavigatorViewModel(application: Application) : BaseViewModel(application),
    PhoneNumberAuthViewModel.Navigator {

    val navigationSignal = SingleLiveEvent<Any>()

    /**
     * Closing is answered by leaving the screen, through the one-shot navigation signal.
     */
    override fun close() {
        navigationSignal.call()
    }
}
