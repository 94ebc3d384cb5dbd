/*
 * Turns requests to open a user's profile into one-shot events for the activity to handle, because
 * this view model is activity-scoped.
 */
package show.grip.presentation.search.result.user

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.OpenProfileWebCallbackData
import app.userpage.UserPageNavDestFragmentArgs

class SearchUserNavigatorViewModel : ViewModel(), SearchUserViewModel.SearchUserNavigator {

    val openProfileWebEvent = ObservableValue<UserPageNavDestFragmentArgs>()

    override fun openProfileWebPage(param: OpenProfileWebCallbackData.Param) {
        // postValue can be called from any thread, and the event is delivered on the main thread.
        openProfileWebEvent.postValue(UserPageNavDestFragmentArgs(param.userId, param.tab))
    }
}
