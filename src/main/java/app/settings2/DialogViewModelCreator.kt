/*
 * Acts as a two-argument factory that builds a dialog view model from a fragment plus the
 * lifecycle and saved-state handles it is given. Each branch casts the fragment to a concrete
 * type. So the fragment passed in must match the branch that variant selects. The branch reads
 * that fragment's factories, shared view models and navigation arguments, then calls the matching
 * view model factory.
 */
package app.settings2

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.productoptions.ProductOptionsArgs
import show.grip.presentation.editprofle.map.SettingMapNavDestFragment
import show.grip.presentation.productoptions.ProductOptionsDialogFragment
import show.grip.presentation.web.dialog.DialogScaleType

class DialogViewModelCreator(
    private val fragment: Fragment,
    private val variant: Int,
) : kotlin.jvm.functions.Function2<LifecycleHandle, SavedStateHandle, Any> {
    override fun invoke(lifecycleHandle: LifecycleHandle, savedStateHandle: SavedStateHandle): Any {
        // 0 builds the setting map view model, any other value the product options web flow view model
        return when (variant) {
            // With variant 0 the fragment must be a SettingMapNavDestFragment, or the cast throws
            // ClassCastException. Inside with, the unqualified calls and properties are read from
            // that fragment.
            0 -> with(fragment as SettingMapNavDestFragment) {
                settingMapViewModelFactory.create(
                    locationClient(),
                    geocoder(),
                    placesClient(),
                    permissionLauncher(),
                    settingMapSharedViewModel,
                    profileSettingMapSharedViewModel,
                    lifecycleHandle,
                    savedStateHandle,
                    navArgs.mapParam,
                )
            }
            else -> {
                // Any non-zero variant, such as 1 or -1, reaches this branch, so the fragment must
                // be a ProductOptionsDialogFragment.
                val productOptionsFragment = fragment as ProductOptionsDialogFragment
                val navArgs = T3.f_2(
                    ProductOptionsArgs::class,
                    ProductOptionsDialogFragment.ArgumentsProducer(productOptionsFragment)
                )
                val webFlowDialogViewModelFactory = productOptionsFragment.webFlowDialogViewModelFactory
                val destinationFactory = productOptionsFragment.getProductOptionsWebDestinationFactory
                // The web destination is built from the product id and referrer in the navigation
                // arguments. The view model receives this destination, not the raw arguments.
                val destination = destinationFactory.create(navArgs.value.productId, navArgs.value.referrer)
                // The trailing arguments are fixed for this dialog: null, an empty string, half
                // scale, then false and true.
                webFlowDialogViewModelFactory.create(
                    destination,
                    productOptionsFragment.schemeViewModel,
                    productOptionsFragment.inAppReviewViewModel,
                    productOptionsFragment.brabeLiaViewModel,
                    productOptionsFragment.webFlowDialogNavigatorViewModel,
                    lifecycleHandle,
                    savedStateHandle,
                    null,
                    "",
                    DialogScaleType.Half,
                    false,
                    true,
                )
            }
        }
    }
}
