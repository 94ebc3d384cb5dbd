/*
 * Builds the view model for a web-flow dialog when it is invoked with a lifecycle handle and a
 * saved state handle. It casts the held fragment to the dialog class that type selects, then
 * passes that fragment's view models, its navigation arguments and both handles to the fragment's
 * own view model factory. The fragment must match type, because each branch casts it with as,
 * which throws on a mismatch.
 */
package app.dialog.navigation

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import categoryfilter.CategoryFilterSelectionDialogFragmentArgs
import show.grip.presentation.categoryfilterselection.CategoryFilterSelectionDialogFragment
import show.grip.presentation.usercoupon.UserCouponDialogFragment
import show.grip.presentation.web.dialog.DialogScaleType
import show.grip.presentation.web.dialog.WebFlowDialogFragment

class DialogViewModelInitializer(
    private val fragment: WebFlowDialogFragment,
    private val type: Int
) : (LifecycleHandle, SavedStateHandle) -> Any? {
    // type 0 builds the user coupon dialog's view model, any other value the category filter selection one
    override fun invoke(lifecycleHandle: LifecycleHandle, savedStateHandle: SavedStateHandle): Any? {
        return when (type) {
            0 -> {
                val couponFragment = fragment as UserCouponDialogFragment
                // Here navArgs is kept as a Lazy holder. Reading args.value parses the fragment
                // arguments through fromBundle, which throws if userId is absent or null.
                val args = couponFragment.navArgs<UserCouponDialogFragmentArgs>()
                // The coupon branch first turns userId into a web destination. It then fixes how
                // the dialog is presented: null in the slot before the title, a title read from a
                // string resource, the Half scale type and two true flags.
                couponFragment.viewModelFactory.create(
                    couponFragment.getUserCouponWebDestinationFactory.create(args.value.userId),
                    couponFragment.hostViewModel,
                    couponFragment.inAppReviewViewModel,
                    couponFragment.commonBrabeLiaViewModel,
                    couponFragment.webFlowDialogNavigatorViewModel,
                    lifecycleHandle,
                    savedStateHandle,
                    null,
                    couponFragment.getString(2132017765),
                    DialogScaleType.Half,
                    true,
                    true
                )
            }
            else -> {
                val categoryFragment = fragment as CategoryFilterSelectionDialogFragment
                val args by categoryFragment.navArgs<CategoryFilterSelectionDialogFragmentArgs>()
                // The category branch passes no destination or title. It adds the fragment's
                // shared view model and the filter and selection arguments, read through the
                // property delegate.
                categoryFragment.viewModelFactory.create(
                    categoryFragment.hostViewModel,
                    categoryFragment.inAppReviewViewModel,
                    categoryFragment.commonBrabeLiaViewModel,
                    categoryFragment.webFlowDialogNavigatorViewModel,
                    lifecycleHandle,
                    savedStateHandle,
                    categoryFragment.sharedViewModel,
                    args.filter,
                    args.selection
                )
            }
        }
    }
}
