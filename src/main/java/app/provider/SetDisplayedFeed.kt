/*
 * Serves as a bound function reference whose `kind` picks one of two handlers, always returning
 * Unit and ignoring the second argument. Kind 0 treats the receiver as UiDependencies and reacts
 * to a ProductScreenAction by going back, showing a label, opening the product detail dialog or
 * navigating to quick contents play. Any other kind treats the receiver as an ImageViewerFragment
 * and applies an ImageViewerDomain to it: refreshing the adapter's images, moving the pager,
 * attaching the page callback and setting a title of the form "current/total".
 */
package app.provider

import androidx.navigation.navOptions
import app.common2.FragmentManagerProvider
import app.common2.navigateSafely
import app.dispatch.MultiCaseFunction
import app.live.product.ProductScreenAction
import app.model5.ImageViewerDomain
import app.productdetail.ProductDetailDialogFragmentArgs
import ui.dialog.UiDependencies
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.image.viewer.ui.ImageViewerFragment
import kotlin.jvm.internal.AdaptedFunctionReference
import show.grip.domain.model.Referrer
import show.grip.presentation.productdetail.dialog.ProductDetailDialogFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment

class SetDisplayedFeed(
    arity: Int,
    boundReceiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val action = p1 as ProductScreenAction
                val dependencies = receiver as UiDependencies
                val navigator = dependencies.navigator
                // Action types are tested in this order; any subtype not matched by the checks
                // below ends in NoWhenBranchMatchedException.
                if (action is ProductScreenAction.NavigationUp) {
                    navigator.onBack()
                } else if (action is ProductScreenAction.ShowPrimaryToast) {
                    val message = action.message
                    val showLabel = dependencies.brabeLia
                    showLabel.setLabel(message)
                } else {
                    val dialogShower = dependencies.dialogShower
                    if (action is ProductScreenAction.ProductOptions) {
                        // The product id of this event is always null.
                        throw NullPointerException("productId")
                    } else if (action is ProductScreenAction.ProductDetails) {
                        val productId = action.productId
                        val contentId = action.contentId
                        // The detail dialog gets the product id and a Live referrer carrying the
                        // content id, and is shown with a null tag on the fragment manager derived
                        // from the dialog shower's fragment provider.
                        val detailArgs = ProductDetailDialogFragmentArgs(productId, Referrer.Live(contentId))
                        ProductDetailDialogFragment.Factory.create(detailArgs)
                            .show(FragmentManagerProvider.from(dialogShower.fragmentProvider.invoke()), null)
                    } else {
                        if (action !is ProductScreenAction.LiveContentsPlay) {
                            throw NoWhenBranchMatchedException()
                        }
                        val contentKeyWithCover = action.contentKeyWithCover
                        // The nav controller is obtained from the navigator's provider at the
                        // moment of the action, not cached.
                        val navController = navigator.navControllerProvider.invoke()
                        val param = QuickContentsPlayNavDestFragment.Param(
                            contentKeyWithCover,
                            null,
                            null,
                            null,
                            PageLogReferrer.Page(
                                "view_product_video",
                                null,
                            ),
                            true,
                        )
                        // These directions carry the Param as the "param" bundle entry, and
                        // navOptions are built by the MultiCaseFunction made from the navigator
                        // and nav controller.
                        val directions = QuickContentsPlayAction(param)
                        val navOptionsBuilder = MultiCaseFunction(
                            1,
                            navigator,
                            navController,
                        )
                        navigateSafely(navController, directions, navOptions(navOptionsBuilder))
                    }
                }
            }
            else -> {
                val module = p1 as ImageViewerDomain
                val fragment = receiver as ImageViewerFragment
                val adapter = fragment.adapter
                // With no adapter the image list is not updated, but the pager is still positioned
                // and the title still set.
                if (adapter != null) {
                    val imageSourceList = module.images
                    adapter.images = imageSourceList
                }
                val binding = fragment.getBinding()
                val selectedIndex = module.selectedIndex
                val currentPage = fragment.currentPosition
                // A remembered current position wins over the domain's selected index: with
                // currentPosition null and selectedIndex 2, the pager jumps to page 2 without
                // animation.
                val index = currentPage ?: selectedIndex
                val pager = binding.pager
                pager.setCurrentItem(index, false)
                val pager2 = fragment.getBinding()
                val pageChangeCallback = fragment.pageChangeCallback
                pager2.pager.a(pageChangeCallback)
                val imageViewerBinding = fragment.getBinding()
                // The title is one-based: position 2 with 5 images shows "3/5".
                val position = fragment.currentPosition ?: module.selectedIndex
                val size = module.images.size
                val sub = position + 1
                val str = "$sub/$size"
                imageViewerBinding.titleView.setText(str)
            }
        }
        return Unit
    }
}
