/*
 * Turns each posted argument set into a new share dialog on the manager given at construction;
 * nothing is kept between events.
 */
package show.grip.presentation.contentplay.clip

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import co.dalleno.share.ui.fragment.ShareDialogFragment
import share.args.ShareDialogFragmentArgs

/** ContentActionViewModel.shareEvents: opens the share dialog with those arguments. */
class ContentActionShareEventObserver(private val manager: FragmentManager) : Observer<ShareDialogFragmentArgs> {
    override fun onChanged(value: ShareDialogFragmentArgs) {
        // No tag is passed, so nothing here stops a second dialog while one is open.
        ShareDialogFragment.Factory.newInstance(value).show(manager, null)
    }
}
