package show.grip.presentation.main.discover.following

import android.app.Application
import livedata.SingleLiveEvent as ObservableValue
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel
import show.grip.presentation.main.cards.FollowContentsPlayNavDestArgs
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs

/**
 * The discover following screen's activity-scoped navigator: posts destination args for the hosts
 * to act on (the main tab opens the user page, the root screen plays the contents).
 */
class FollowingNavigatorViewModel(application: Application) : BaseViewModel(application) {
    val userEvent = ObservableValue<UserPageNavDestFragmentArgs>()
    val navigateToContentPlayFromFollowing = ObservableValue<FollowContentsPlayNavDestArgs>()
    val navigateToDetail = ObservableValue<QuickContentsPlayNavDestFragmentArgs>()
}
