/*
 * Groups the permission checker, view event receiver, navigator and disposables that the review
 * detail wiring passes around as one receiver.
 */
package app.reviewdetail.wiring

import co.dalleno.commons.android.LifecycleCompositeDisposable
import app.ui.actions3.CreateStreamingViewModel
import app.ui.actions3.NavigationActions
import nav.routing.ProductNavigator
import permission.PermissionChecker

internal class ReviewDetailDependencies(
    val permissionRequester: PermissionChecker,
    viewEventReceiver: CreateStreamingViewModel,
    val navigator: ProductNavigator,
    val disposables: LifecycleCompositeDisposable,
) {
    /**
     * Accepts a CreateStreamingViewModel but exposes it only as NavigationActions.
     */
    val viewEventReceiver: NavigationActions = viewEventReceiver
}
