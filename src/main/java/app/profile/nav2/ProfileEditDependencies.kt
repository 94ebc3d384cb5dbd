/*
 * Bundles the navigation provider, view models and dialog shower used for profile editing into one
 * holder. Each constructor argument is re-exposed as a read-only property of the same object.
 */
package app.profile.nav2

import androidx.navigation.NavController
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.edit.view.ProfileEditFragment
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import profile.edit.dialog.ProfileEditDialogShower

class ProfileEditDependencies(
    findNavController: ProfileEditFragment.FragmentBinderAlt,
    commonBrabeLia: CommonBrabeLiaViewModel,
    profileNavigatorViewModel: ProfileNavigatorViewModel,
    sharedViewModel: ProfileSharedViewModel,
    dialogShower: ProfileEditDialogShower,
) {
    /**
     * The FragmentBinderAlt argument is assigned to a Provider<NavController> property, so that
     * type must be such a provider for this to compile.
     */
    val navController: app.provider.Provider<NavController> = findNavController
    val brabeLia: CommonBrabeLiaViewModel = commonBrabeLia
    val navigatorViewModel: ProfileNavigatorViewModel = profileNavigatorViewModel
    val sharedViewModel: ProfileSharedViewModel = sharedViewModel
    val dialogShower: ProfileEditDialogShower = dialogShower
}
