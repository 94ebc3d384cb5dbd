/*
 * Holds five SingleLiveEvent fields that a user page observes, each typed by the navigation args
 * it carries, and acts as UserPageViewModel.Navigator. In the code here, only navigateBack emits
 * anything, and it does so on alertEvent.
 */
package show.grip.presentation.userpage

import android.app.Application
import app.common2.postNullValue
import navactions.FollowerUserListNavDestFragmentArgs
import user.navigation.FollowingUserListFragmentArgs
import app.nav.args.InquiryByUserFragmentArgs
import livedata.SingleLiveEvent as ObservableValue
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs

class UserPageViewModel2(application: Application) : BaseViewModel(application), UserPageViewModel.Navigator {

    val navigationEvent = ObservableValue<FollowingUserListFragmentArgs>()

    val selectionEvent = ObservableValue<FollowerUserListNavDestFragmentArgs>()

    val errorEvent = ObservableValue<WebFragmentNavArgs>()

    val shareEvent = ObservableValue<InquiryByUserFragmentArgs>()

    /**
     * Typed Any? so it can carry a bare signal with no payload.
     */
    val alertEvent = ObservableValue<Any?>()

    override fun navigateBack() {
        // A back request reaches observers as a null value on alertEvent, not through a dedicated
        // back event.
        alertEvent.postNullValue()
    }
}
