/*
 * Implements the keyword view model's Navigator: each navigateBack sends an event on a single live
 * event that the keyword fragment observes through the activity-scoped instance.
 */
package show.grip.presentation.notificationsettings.keyword

import android.app.Application
import app.common2.EventUtils
import livedata.SingleLiveEvent as ObservableValue
import app.viewmodel2.BaseViewModel

class NotificationSettingsKeywordNavigatorViewModel(application: Application) :
    BaseViewModel(application), NotificationSettingsKeywordViewModel.Navigator {

    val events = ObservableValue<Any?>()

    override fun navigateBack() {
        EventUtils.send(events)
    }
}
