/*
 * Opens the live coupon list for the current live and user by replacing a container in the parent
 * fragment's child fragment manager.
 */
package app.liveuser

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import show.grip.presentation.dortadex.livecouponlist.view.fragment.LiveCouponListFragment
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel

class LiveCouponListOpener(
    private val fragment: LiveUserProfileFragment,
    private val viewModel: LiveUserProfileViewModel,
) {
    fun open() {
        val liveId = viewModel.liveId
        // Does nothing when the profile fragment has no parent fragment.
        val parentFragment = fragment.parentFragment ?: return
        val fragmentManager = parentFragment.childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The four animations are, in order, enter, exit, pop enter and pop exit.
        transaction.setCustomAnimations(
            2130772065,
            2130772069,
            2130772064,
            2130772070,
        )
        val userId = viewModel.userId
        val newFragment: Fragment = LiveCouponListFragment().apply {
            arguments = bundleOf(
                "liveId" to liveId,
                "userId" to userId,
            )
        }
        // Added to the back stack so back undoes it; commitAllowingStateLoss does not throw after
        // state is saved.
        transaction.replace(2131362984, newFragment, null)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
