/*
 * Activity-scoped navigator that turns login success and failure calls into observable events,
 * which the login screen fragment turns into dialogs.
 */
package show.grip.presentation.idpasswordlogin

import android.app.Application
import app.common2.EventUtils
import livedata.SingleLiveEvent as ObservableValue
import app.viewmodel2.BaseViewModel

class IdPasswordLoginViewModel(application: Application) : BaseViewModel(application), IdPasswordLoginNavViewModel.Navigator {

  override fun emitLoginFailed() {
    EventUtils.emit(loginFailedEvent)
  }

  override fun emitLoginSucceeded() {
    EventUtils.emit(loginSucceededEvent)
  }

  val loginSucceededEvent = ObservableValue<Any>()
  val loginFailedEvent = ObservableValue<Any>()

}
