/*
 * Keeps a toast view model and lazy getters for navigation and context, and turns each
 * ValnoLioEvent into either a toast or a navigation to a seller profile.
 */
package feed.ui.valnolio

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import recommend.gripper.ValnoLioEvent

// fragmentManager is accepted but not kept.
class ValnoLioDependencies(
    commonBrabeLia:CommonBrabeLiaViewModel,
    fragmentManager 	:FragmentManager,
    findNavController: () -> NavController,
    requireContext: () -> Context,
)
{
    val commonBrabeLia  =commonBrabeLia
    /**
     * Stored as functions rather than values, so the NavController and Context are looked up only
     * when a navigation event arrives.
     */
    val findNavController = findNavController
    val requireContext = requireContext

    /**
     * Negative messages use the top primary toast and positive ones use the middle toast.
     * Navigation builds the seller-profile request from the event's userId with slide options.
     */
    internal fun onReceived(event: ValnoLioEvent) {
        when (event) {
            is ValnoLioEvent.ShowNegativeToast -> commonBrabeLia.showTopPrimaryToast(event.message)
            is ValnoLioEvent.ShowPositiveToast -> commonBrabeLia.showMiddleToast(event.message)
            is ValnoLioEvent.NavigateToUserPage -> findNavController().safeNavigate(
                Destination.SellerProfile.buildUriRequest(requireContext(), event.userId),
                Destination.createSlideOptions(),
            )
        }
    }
}
