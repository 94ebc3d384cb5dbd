package navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import javax.inject.Inject

/**
 * Screen moves a fragment asks of the app by name rather than by destination.
 */
class AppNavigator @Inject constructor() {

    /** Opens the sign-in sheet over [activity], with no referrer, as a logged-out user action does. */
    fun navigateToLogin(activity: FragmentActivity) {
        AlmeLiaDialogFragment().apply {
            arguments = bundleOf("referrer" to null)
        }.show(activity.supportFragmentManager, null)
    }
}
