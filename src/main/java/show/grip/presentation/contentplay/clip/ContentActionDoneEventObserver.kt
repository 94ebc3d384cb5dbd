package show.grip.presentation.contentplay.clip

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment

/**
 * ContentActionViewModel.doneEvents (a content action asked of a logged-out user): opens the
 * sign-in dialog, referrer null.
 */
class ContentActionDoneEventObserver(private val manager: FragmentManager) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        AlmeLiaDialogFragment().apply {
            arguments = bundleOf("referrer" to null)
        }.show(manager, null)
    }
}
