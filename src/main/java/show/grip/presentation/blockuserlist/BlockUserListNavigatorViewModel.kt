/*
 * Implements the presenter's Navigator by turning its callbacks into observable events, one to
 * open a user page and one to close the list, that the hosting fragment reacts to.
 */
package show.grip.presentation.blockuserlist

import android.app.Application
import app.common2.EventUtils
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.UserEntry
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel

class BlockUserListNavigatorViewModel(application: Application): BaseViewModel(application), BlockUserListPresenter.Navigator {

    val userSelectedEvent = ObservableValue<UserPageNavDestFragmentArgs?>()
    val closeEvent = ObservableValue<Any?>()

    override fun onUserSelected(user: UserEntry) {
        // Only the user ID is set here; the tab type is whatever the args class supplies itself.
        val args = UserPageNavDestFragmentArgs(user.userId)
        userSelectedEvent.postValue(args)
    }

    override fun onDismiss() {
        EventUtils.fire(closeEvent)
    }
}
