/*
 * Builds a view model for one of two fragments, chosen by caseIndex, from a lifecycle handle and a
 * saved state handle. Case 0 creates the follow contents play view model with a new paging use
 * case. Every other index creates the web flow dialog view model. Each case casts the fragment to
 * its own type, so a mismatched pairing throws ClassCastException.
 */
package app.dispatch92

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import show.grip.presentation.agreeterms.VelroToDialogFragment
import show.grip.presentation.main.cards.FollowContentsPlayNavDestArgs
import show.grip.presentation.main.cards.FollowContentsPlayNavDestFragment
import show.grip.presentation.web.dialog.DialogScaleType

class ViewModelFactoryLambda(val fragment: Fragment, val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(o0: Any?, o1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val handle = o0 as LifecycleHandle
                val savedStateHandle = o1 as SavedStateHandle
                val navDestFragment = fragment as FollowContentsPlayNavDestFragment
                // Navigation arguments are read lazily, and the product id, initial content and
                // referrer all come from their params.
                val args by navDestFragment.navArgs<FollowContentsPlayNavDestArgs>()
                val productId = args.params.productId
                val initialContent = args.params.initialContent
                val referrer = args.params.referrer
                val factory = navDestFragment.contentsPlayViewModelFactory
                // A new paging use case is created on each invocation, so view models built by
                // separate calls do not share one.
                val pagingUseCase = navDestFragment.followContentsPlayPagingUseCaseFactory.create()
                // The fixed null, false and true values are positional, so reordering the
                // factory's parameters would silently change their meaning.
                return factory.create(
                    pagingUseCase,
                    navDestFragment.commonBrabeLiaViewModel,
                    handle,
                    savedStateHandle,
                    initialContent,
                    null,
                    productId,
                    null,
                    false,
                    true,
                    referrer,
                )
            }
            else -> {
                val handle = o0 as LifecycleHandle
                val savedStateHandle = o1 as SavedStateHandle
                val dialogFragment = fragment as VelroToDialogFragment
                val factory = dialogFragment.webFlowDialogViewModelFactory
                val getWebDestination = dialogFragment.getWebDestination
                val schemeViewModel = dialogFragment.schemeViewModel
                val inAppReviewViewModel = dialogFragment.inAppReviewViewModel
                val commonBrabeLiaViewModel = dialogFragment.commonBrabeLiaViewModel
                val webFlowNavigatorViewModel = dialogFragment.webFlowNavigatorViewModel
                // The title comes from a string resource through requireContext, which throws if
                // the fragment is not attached.
                val title = dialogFragment.requireContext().getString(2132019146)
                // DialogScaleType.Covered and the two trailing true flags are fixed for this
                // dialog, and the null comes just before the title.
                return factory.create(
                    getWebDestination,
                    schemeViewModel,
                    inAppReviewViewModel,
                    commonBrabeLiaViewModel,
                    webFlowNavigatorViewModel,
                    handle,
                    savedStateHandle,
                    null,
                    title,
                    DialogScaleType.Covered,
                    true,
                    true,
                )
            }
        }
    }
}
