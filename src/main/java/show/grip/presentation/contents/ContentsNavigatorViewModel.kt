/*
 * Implements the profile's Navigator by turning each goBack call into a payload-free event on
 * events, which ContentsNavDestFragment observes to navigate up.
 */
package show.grip.presentation.contents

import android.app.Application
import app.viewmodel2.BaseViewModel
import livedata.SingleLiveEvent as ObservableValue
import extensions.call as sendEvent

class ContentsNavigatorViewModel(application: Application) : BaseViewModel(application), UserProfileViewModel.Navigator {

    val events = ObservableValue<Any>()

    override fun goBack() {
        events.sendEvent()
    }
}
