package show.grip.presentation.userstore

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.common2.hideOnUserStayPauseFragmentManager
import app.main.navigation.ActionToGripWebFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import show.grip.R
import web.WebEvent

/** The user store screen's base: a binding fragment injected through [UserStoreFragmentInjector][userstoreinjection.UserStoreFragmentInjector]. */
typealias ViewModelFragment<T> = Hilt_UserStoreFragment<T>

/** Opens the pages the user store leads to. */
class UserStoreNavigator(private val fragment: UserStoreFragment) {
    fun openUserProfile(userId: String) = fragment.findNavController().navigate(R.id.profileFragment, bundleOf("userId" to userId))

    fun openWeb(event: WebEvent) = fragment.findNavController().navigate(ActionToGripWebFragment(event.args, event.destination))
}

/** Shows the user store's dialogs. */
class UserStoreDialogPresenter(private val fragment: UserStoreFragment) {
    /** The sign-in dialog, for an action that needs a signed-in user. */
    fun showSignIn() = AlmeLiaDialogFragment().apply { arguments = bundleOf("referrer" to null) }
        .show(fragment.hideOnUserStayPauseFragmentManager(), null)
}
