/*
 * Turns the theme picker's close requests into emissions on closeEvents. The picker fragment
 * shares this view model at activity scope and pops its back stack on each emission.
 */
package show.grip.presentation.editprofle.background

import android.app.Application
import app.common2.EventUtils
import app.viewmodel2.BaseViewModel
import androidx.lifecycle.MediatorLiveData as ObservableValue

class ProfileThemeSelectNavigatorViewModel constructor(
    application: Application,
) : BaseViewModel(application), ProfileThemeSelectViewModel.ProfileThemeSelectNavigator {

    val closeEvents = livedata.SingleLiveEvent<Any?>()

    override fun close() {
        EventUtils.emit(closeEvents)
    }
}
