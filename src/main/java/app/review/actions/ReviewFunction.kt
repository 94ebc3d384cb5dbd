/*
 * Bundles three unrelated two-argument handlers behind one function type. Each branch casts
 * target, first and second to the types it needs, so a caller must pass values that match kind.
 * Otherwise the cast throws ClassCastException. Branches 0 and 1 run side effects and return Unit.
 * The last branch returns the view model built by the fragment's factory.
 */
package app.review.actions

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import analytics.LogEvent
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryType
import app.productdetail.ProductDetailDialogFragmentArgs
import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.ReviewUserEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.productdetail.dialog.ProductDetailDialogFragment
import show.grip.presentation.search.result.review.SearchReviewViewModel
import show.grip.presentation.web.dialog.DialogScaleType

// kind selects the handler: 0 opens the review options, 1 opens discover content,
// anything else creates the product detail web flow view model.
class ReviewFunction(
    val target: Any,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val entry = first as ReviewEntry
                val userEntry = second as ReviewUserEntry?
                val reviewViewModel = target as SearchReviewViewModel
                // The user id falls back to "" when userEntry or its userId is null.
                reviewViewModel.navigator.showReviewOptions(entry.reviewSeq, userEntry?.userId ?: "")
                return Unit
            }
            1 -> {
                val contentAndUser = first as ContentAndUserEntry
                val log = second as LogEvent
                val viewModel = target as DiscoverViewModel
                // The event is logged before navigation, so it is recorded even if openContent
                // changes screens.
                viewModel.gripLogger.log(log)
                val contentKeyWithCover = contentAndUser.content.contentKeyWithCover
                viewModel.navigator.openContent(contentKeyWithCover, null, DiscoverEntryType.CONTENT)
                return Unit
            }
            else -> {
                // first and second are passed straight to the factory as its lifecycle and
                // saved-state handles.
                val lifecycleHandle = first as LifecycleHandle
                val savedStateHandle = second as SavedStateHandle
                val fragment = target as ProductDetailDialogFragment
                // The navArgs delegate reads the fragment's arguments when args is first used,
                // below.
                val args by fragment.navArgs<ProductDetailDialogFragmentArgs>()
                val factory = fragment.webFlowDialogViewModelFactory
                val destination = fragment.getProductDetailWebDestination
                // The destination object belongs to the fragment, so these assignments change it
                // in place before it is handed to the factory.
                destination.productId = args.productId
                destination.referrer = args.referrer
                return factory.create(
                    destination,
                    fragment.schemeViewModel,
                    fragment.inAppReviewViewModel,
                    fragment.commonBrabeLiaViewModel,
                    fragment.webFlowDialogNavigatorViewModel,
                    lifecycleHandle,
                    savedStateHandle,
                    null,
                    "",
                    DialogScaleType.Covered,
                    true,
                    true
                )
            }
        }
    }
}
