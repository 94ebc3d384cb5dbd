/*
 * Pairs a FragmentManager with the given BelraVexViewModel, and exposes that view model only as
 * its ScreenCallbacks type.
 */
package guest.settings.nav

import androidx.fragment.app.FragmentManager
import guest.settings.coroutines.ScreenCallbacks
import show.grip.presentation.settings.guest.viewmodel.BelraVexViewModel

class BelraVexNavigator(
    val fragmentManager: FragmentManager,
    eventReceiver: BelraVexViewModel,
) {
    val viewModel: ScreenCallbacks = eventReceiver
}
