package shorts.history.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import historylistener.ShortsHistoryListEvents

/**
 * Opens the shorts history screen's report and share dialogs. Context, nav controller and fragment
 * manager are kept as providers, so they are resolved only when a dialog is shown; [view] answers the
 * item options.
 */
class ShortsHistoryPresenter(
    requireContext: () -> Context,
    findNavController: () -> NavController,
    getChildFragmentManager: () -> FragmentManager,
    val view: ShortsHistoryListEvents,
) {

    val contextProvider: () -> Context = requireContext

    val navControllerProvider: () -> NavController = findNavController

    val fragmentManagerProvider: () -> FragmentManager = getChildFragmentManager
}
