/*
 * Pairs a DialogFragment with a NavController provider exposed as a plain function, so the
 * controller is fetched on each call, not at construction.
 */
package contentprofile.dialog

import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import show.grip.presentation.contentprofile.view.ContentProfileDialogFragment

class ContentProfileNavigation(
  val dialogFragment: DialogFragment,
  getNavController: ContentProfileDialogFragment.NavControllerProvider,
) {
  val getNavController: () -> NavController = getNavController
}
