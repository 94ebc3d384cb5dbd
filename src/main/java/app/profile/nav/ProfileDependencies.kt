/*
 * Bundles the profile screen's collaborators, a NavController provider, the shared profile view
 * model and the common toast view model, exposing each unchanged as a read-only property.
 */
package app.profile.nav

import androidx.navigation.NavController
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel

class ProfileDependencies(

    findNavController: () -> NavController,

    profileSharedViewModel : ProfileSharedViewModel,

    commonBrabeLia : CommonBrabeLiaViewModel,

) {

    /**
     * Kept as a function so the NavController is looked up on each call, not captured when this
     * holder is built.
     */
    val navControllerProvider: () -> NavController = findNavController

    val sharedViewModel : ProfileSharedViewModel = profileSharedViewModel

    val commonBrabeLia : CommonBrabeLiaViewModel = commonBrabeLia

}
