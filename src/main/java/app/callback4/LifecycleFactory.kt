/*
 * Packs three unrelated jobs behind one two-argument function, choosing by kind and casting target
 * to whatever that branch needs. The view-model branches read a LifecycleHandle from the first
 * argument, ignore the second, and pass it with view models held by the fragment to the fragment's
 * factory. Kind 1 instead reads a product id and list position, opens a cart dialog and then logs
 * the click.
 */
package app.callback4

import analytics.AnalyticsEvent
import androidx.lifecycle.LifecycleHandle
import app.profile.callbacks.ProfileScreenDependencies
import show.grip.domain.model.Referrer
import show.grip.presentation.contents.my.MyContentsFragment
import show.grip.presentation.main.mypage.myshopping.MyShoppingFragment

// kind 0 and 2 create screen view models, kind 1 handles a cart click on a product.
class LifecycleFactory(
    private val target: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any kind other than 0 or 1 falls into the last branch, so a wrong target type only shows
        // up as a ClassCastException at call time.
        when (kind) {
            0 -> {
                val handle = first as LifecycleHandle
                val fragment = target as MyShoppingFragment
                val factory = fragment.myShoppingViewModelFactory
                return factory.create(
                    fragment.sharedViewModel,
                    fragment.shoppingListViewModel,
                    fragment.brabeLiaViewModel,
                    fragment.navigatorViewModel,
                    fragment.profileSharedViewModel,
                    handle,
                )
            }
            1 -> {
                val productId = first as String
                // The list index becomes the logged position.
                val index = second as Int
                val dependencies = target as ProfileScreenDependencies
                // The dialog gets a Profile referrer built from the profile id.
                dependencies.cartDialogFactory
                    .create(productId, Referrer.Profile(dependencies.profileId))
                    .showDialog(dependencies.fragmentManagerProvider(), null)
                val viewModel = dependencies.productTabViewModel
                val storeId = viewModel.storeId
                viewModel.sendLog(
                    "list",
                    "cart",
                    AnalyticsEvent(
                        itemType = "product",
                        position = index,
                        screenName = viewModel.screenName,
                        productId = productId,
                        storeId = storeId,
                    ),
                )
                // This branch has no value to give back, so it returns Unit.
                return Unit
            }
            else -> {
                val handle = first as LifecycleHandle
                val fragment = target as MyContentsFragment
                val factory = fragment.myContentsViewModelFactory
                return factory.create(
                    fragment.contentActionViewModel,
                    fragment.brabeLiaViewModel,
                    fragment.navigatorViewModel,
                    handle,
                )
            }
        }
    }
}
