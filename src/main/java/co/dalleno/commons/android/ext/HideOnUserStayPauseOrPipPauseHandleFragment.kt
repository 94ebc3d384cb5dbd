/*
 * Removes all child fragments on pause, except when the user left with a user-leave hint while not
 * in picture-in-picture. The removal is recorded on the child back stack, so popping it in
 * onResume brings the children back. The hint flag is set by a callback registered on attach and
 * cleared after every pause and on stop, so it affects one pause only.
 */
package co.dalleno.commons.android.ext

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import fragments.findUserLeaveHintOwner

class HideOnUserStayPauseOrPipPauseHandleFragment : Fragment() {
    var userLeaveHint: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        findUserLeaveHintOwner()?.userLeaveHintDispatcher?.addCallback(this, true) {
            userLeaveHint = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (childFragmentManager.backStackEntryCount > 0) {
            with(childFragmentManager) {
                popBackStack()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // For example, a set hint with no picture-in-picture keeps the children, while
        // picture-in-picture removes them whether or not the hint is set.
        if (!userLeaveHint || requireActivity().isInPictureInPictureMode) {
            val fragments = childFragmentManager.fragments
            if (fragments.isNotEmpty()) {
                // Removal goes onto the back stack so that onResume can restore it by popping
                childFragmentManager.commit(allowStateLoss = true) {
                    fragments.forEach { remove(it) }
                    addToBackStack(null)
                }
                childFragmentManager.apply {
                    executePendingTransactions()
                }
            }
        }
        userLeaveHint = false
    }

    override fun onStop() {
        super.onStop()
        userLeaveHint = false
    }
}
