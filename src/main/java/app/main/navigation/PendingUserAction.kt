package app.main.navigation

import app.viewmodel2.BaseViewModel
import io.reactivex.rxjava3.functions.Action
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * Interpreted by kind: kind 0 needs a UserActionViewModel target and any other kind a
 * DiscoverViewModel; a mismatched target throws ClassCastException when run.
 */
class PendingUserAction(val target: BaseViewModel, val value: String, val kind: Int) : Action {
    override fun run() {
        // Kind 0 shows a toast on the user action screen, any other kind opens the user's home tab
        when(kind) {
            0 -> {
                val viewModel = target as UserActionViewModel
                // The value is passed as the format argument of the toast string resource.
                viewModel.commonBrabeLia.showMiddleToast(viewModel.getApplication<android.app.Application>().getString(2132019512, value))
            }
            else -> (target as DiscoverViewModel).navigator.openUserPage(value, UserPageTabType.HOME)
        }
    }
}
