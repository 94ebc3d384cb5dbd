/*
 * Runs one of several UI actions when invoked as a no-argument callback, choosing the action by an
 * integer kind. Each kind expects its own receiver and argument types and casts both on entry. A
 * kind paired with the wrong objects therefore fails with ClassCastException when invoked, not
 * when built. Most branches only unwrap a holder and forward the argument, such as a product id,
 * text or menu event, to a view model, navigator or action object.
 */
package app.callbacks4

import contentprofile.dialog.ContentProfileDialogDependencies
import app.profile.actions.ProfileMainActions
import app.profile.event.ProfileState
import app.shop.ShopListenerHolder
import story.dialog.StoryDialogNavigator
import story.ui2.StoryEvent
import app.story.ui2.StoryEventAction
import app.storylist.StoryListContract
import app.ui.throttle.LogThrottle
import app.util.Launcher
import show.grip.presentation.productwish.ProductWishNavDestFragment
import show.grip.presentation.productwish.ProductWishViewModel

class DispatchAction(private val kind: Int,
                     private val receiver: Any?,
                     private val argument: Any?) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val productWishViewModel: ProductWishViewModel = (this.receiver as ProductWishNavDestFragment).productWishViewModel
                productWishViewModel.onWishProductClicked(this.argument as String)
            }
            1 -> {
                val storyEvent: StoryEvent = this.receiver as StoryEvent
                Launcher.launch(storyEvent.contentQualityActions, null, StoryEventAction(0, storyEvent, this.argument as String))
            }
            2 -> {
                val storyDialogNavigator: StoryDialogNavigator = this.receiver as StoryDialogNavigator
                storyDialogNavigator.brabeRenFragmentActions.delete(this.argument as String)
            }
            3 -> {
                // Runs the click only when the throttle interval has passed since the last one.
                val throttle: LogThrottle = this.receiver as LogThrottle
                val onClick: Function0<Unit> = this.argument as Function0<Unit>
                // The check is strictly greater than: with interval 500 and the last run at 1000,
                // a tap at 1500 is dropped and one at 1501 runs.
                if (System.currentTimeMillis() - throttle.lastInvokedAt > throttle.interval) {
                    onClick()
                    // The time is stamped only after onClick returns, so a click that throws keeps
                    // the old time and the next tap is not held back.
                    throttle.lastInvokedAt = System.currentTimeMillis()
                }
            }
            4 -> {
                val onClickDescription = (this.receiver as ProfileMainActions).onClickDescription
                val done = this.argument as ProfileState.Done
                onClickDescription(done.profile.sellerId, done.profile.profileUrl)
            }
            5 -> {
                val dependencies: ContentProfileDialogDependencies = this.receiver as ContentProfileDialogDependencies
                val text = this.argument as String
                dependencies.viewEventReceiver.copyText(text)
                // The text is copied first. Then a string resource is formatted with the text as
                // its argument and shown as a toast.
                val string = dependencies.contextProvider().getString(2132019798, text)
                dependencies.brabeLia.showToast(string)
            }
            else -> {
                // Any kind other than 0 to 5, negatives included, reaches this branch.
                val shopActions = (this.receiver as ShopListenerHolder).shopActions
                val menu = this.argument as StoryListContract.Event.StoryListMenu
                shopActions.onProductMoreClicked(menu.story, menu.position, menu.viewBitmap)
            }
        }
    }
}
