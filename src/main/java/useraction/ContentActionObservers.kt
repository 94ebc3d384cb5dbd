@file:JvmName("ContentActionObservers")

package useraction

import androidx.fragment.app.Fragment
import app.common2.hideOnUserStayPauseFragmentManager
import app.main.navigation.ContentActionViewModel
import show.grip.presentation.contentplay.clip.ContentActionCountEventObserver
import show.grip.presentation.contentplay.clip.ContentActionDoneEventObserver
import show.grip.presentation.contentplay.clip.ContentActionShareEventObserver

/**
 * Wires the content action view model's three streams (sign-in request, report request, share)
 * to their dialogs on the fragment's view lifecycle, all shown on one fragment manager.
 */
fun observeContentActionViewModel(viewModel: ContentActionViewModel, fragment: Fragment) {
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    val manager = fragment.hideOnUserStayPauseFragmentManager()
    viewModel.doneEvents.observe(viewLifecycleOwner, ContentActionDoneEventObserver(manager))
    viewModel.contentIdCountEvents.observe(viewLifecycleOwner, ContentActionCountEventObserver(manager, viewModel))
    viewModel.shareEvents.observe(viewLifecycleOwner, ContentActionShareEventObserver(manager))
}
