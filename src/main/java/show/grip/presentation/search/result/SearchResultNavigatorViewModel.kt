/*
 * Turns a request to open a user from search results into a posted event that carries the
 * arguments for the user page.
 */
package show.grip.presentation.search.result

import android.app.Application
import app.viewmodel2.BaseViewModel
import livedata.SingleLiveEvent as ObservableValue
import app.userpage.UserPageNavDestFragmentArgs
import show.grip.domain.model.UserPageTabType

class SearchResultNavigatorViewModel(application: Application) : BaseViewModel(application),
    SearchResultViewModel.UserContentsNavigator {
    val userPageEvents = ObservableValue<UserPageNavDestFragmentArgs>()
    /**
     * The user page always opens on the HOME tab.
     */
    override fun openUserPage(userId: String) {
        val args = UserPageNavDestFragmentArgs(userId, UserPageTabType.HOME)
        userPageEvents.postValue(args)
    }
}
