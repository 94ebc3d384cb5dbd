/*
 * Turns the search screen's navigation calls into one-shot events: a back request with no value,
 * and a user-page request carrying the user id and tab.
 */
package show.grip.presentation.search

import androidx.lifecycle.ViewModel
import extensions.call
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.UserPageTabType
import app.userpage.UserPageNavDestFragmentArgs

class SearchNavigatorViewModel : ViewModel(), SearchViewModel.SearchNavigator {
    val userPageRequests = ObservableValue<UserPageNavDestFragmentArgs>()
    val backRequests = ObservableValue<Any?>()


    override fun goBack() {
        backRequests.call()
    }

    override fun openUserPage(userId: String, userPageTabType: UserPageTabType) {
        val argument = UserPageNavDestFragmentArgs(userId, userPageTabType)
        // postValue may be called off the main thread, and of several posts not yet delivered only
        // the last reaches observers.
        userPageRequests.postValue(argument)
    }
}
