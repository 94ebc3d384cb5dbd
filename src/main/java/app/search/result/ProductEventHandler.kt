/*
 * Acts as a two-argument callback that dispatches on kind to one of five unrelated actions. These
 * are: creating a search product view model, creating a shopping web view model, opening a review,
 * opening a profile cart dialog, or forwarding a category content click. Arguments arrive untyped
 * and are cast inside each branch, so a caller must pass the types its kind expects or a
 * ClassCastException follows. The two factory branches return the created object; the other three
 * return Unit.
 */
package app.search.result

import analytics.AnalyticsEvent
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import app.category.contents.CategoryContentsViewModel
import app.model7.ContentAndUserEntry
import app.hometab.log.ProductLogType
import profile.ProfileProductHandler
import show.grip.domain.model.Referrer
import show.grip.domain.model.ReviewWithUserAndProductEntry
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.store.shopping.MainTabShoppingWebFragment
import show.grip.presentation.search.result.product.SearchProductFragment

class ProductEventHandler(
    private val target: Any,
    private val kind: Int
) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any =
        when (kind) {
            0 -> {
                val fragment = target as SearchProductFragment
                // navArgs is a lazy delegate, so the fragment's arguments are read only when
                // args.keyword is evaluated inside the create call below.
                val args: SearchProductFragmentArgs by fragment.navArgs()
                // Only p1, the LifecycleHandle, is used here; p2 is ignored.
                fragment.viewModelFactory.create(
                    fragment.commonBrabeLiaViewModel.value,
                    fragment.navigatorViewModel.value,
                    fragment.confirmMessageDialogSharedViewModel.value,
                    p1 as LifecycleHandle,
                    args.keyword,
                )
            }
            // p1 and p2 supply the LifecycleHandle and SavedStateHandle. Every other argument is
            // read from the fragment's value properties at the time of each call.
            1 -> {
                (target as MainTabShoppingWebFragment).mainTabShoppingWebViewModelFactory.create(
                    (target as MainTabShoppingWebFragment).channel.value,
                    (target as MainTabShoppingWebFragment).inAppReviewViewModel.value,
                    (target as MainTabShoppingWebFragment).commonBrabeLiaViewModel.value,
                    (target as MainTabShoppingWebFragment).webFlowNavigatorViewModel.value,
                    p1 as LifecycleHandle,
                    p2 as SavedStateHandle,
                    (target as MainTabShoppingWebFragment).webArgs.value.webFragmentArgs,
                    (target as MainTabShoppingWebFragment).webArgs.value.webDestType,
                )
            }
            2 -> {
                // Only p2 is used; the review's reviewSeq drives both the navigation and the
                // tracked "review" event.
                val item = p2 as ReviewWithUserAndProductEntry
                (target as CardListViewModel).navigator.navigateToReview(item.review.reviewSeq)
                (target as CardListViewModel).trackListEvent("review", AnalyticsEvent(reviewSeq = item.review.reviewSeq))
                Unit
            }
            3 -> {
                val productId = p1 as String
                val position = p2 as Int
                val handler = target as ProfileProductHandler
                // The cart log is sent before the dialog is created, so it is recorded even if
                // creating or showing the dialog throws.
                handler.logger.sendLog(ProductLogType.Product.ProductCartLogType(productId, position))
                handler.cartDialogFactory.create(productId, Referrer.Profile(handler.userId))
                    .show(handler.fragmentProvider.invoke(), null)
                Unit
            }
            else -> {
                val contentAndUserEntry = p1 as ContentAndUserEntry
                // Entries without a product are ignored. Otherwise the listener gets the category
                // id, the content key with cover and the product id.
                if (contentAndUserEntry.product != null) {
                    (target as CategoryContentsViewModel).contentListener.onClickContentListItem(
                        (target as CategoryContentsViewModel).categoryId,
                        contentAndUserEntry.content.contentKeyWithCover,
                        contentAndUserEntry.product?.productId
                    )
                }
                Unit
            }
        }
}
