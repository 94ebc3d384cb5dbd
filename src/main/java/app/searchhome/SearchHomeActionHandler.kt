/*
 * Serves two callbacks through one two-argument function picked by kind. Kind 0 receives a
 * lifecycle handle and builds the search home view model from the fragment's factory and the view
 * models it holds. Any other kind receives a product id and list position, navigates to that
 * product with a profile referrer, and logs a product list event carrying the tab's current search
 * query.
 */
package app.searchhome

import androidx.lifecycle.LifecycleHandle
import analytics.AnalyticsEvent
import app.main.navigation.UserActionViewModel
import app.profile.callbacks.ProfileScreenDependencies
import app.scheme.viewmodel.SchemeViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import show.grip.domain.model.Referrer
import show.grip.presentation.search.home.SearchHomeFragment
import show.grip.presentation.search.home.SearchHomeNavigatorViewModel
import show.grip.presentation.search.home.SearchHomeSharedViewModel

class SearchHomeActionHandler(
    val target: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {
    // kind 0 builds the search home view model, any other kind handles a product click
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val handle = p1 as LifecycleHandle
            val host = target as SearchHomeFragment
            // Each view model is read through .value at call time and cast to the type the factory
            // expects; the lifecycle handle is passed last.
            host.searchHomeViewModelFactory.create(
                host.pageViewModel.value as UserActionViewModel,
                host.sharedSearchViewModel.value as SearchHomeSharedViewModel,
                host.toastViewModel.value as CommonBrabeLiaViewModel,
                host.searchViewModel.value as SchemeViewModel,
                host.navigatorViewModel.value as SearchHomeNavigatorViewModel,
                handle
            )
        }

        else -> {
            val productId = p1 as String
            val position = p2 as Int
            val deps = target as ProfileScreenDependencies
            // Navigation runs before tracking, so if trackEvent throws, the navigation has already
            // happened.
            deps.profileNavigatorViewModel.navigate(
                ProfileNavigatorViewModel.ProfileNavTarget(
                    productId,
                    Referrer.Profile(deps.userId)
                )
            )
            val productTab = deps.productTabViewModel
            // The query is read at click time, so the event records whichever search is active
            // then.
            val query = productTab.searchQuery
            productTab.trackEvent(
                "list",
                "product",
                AnalyticsEvent(
                    pagePath = "product",
                    position = position,
                    productId = productId,
                    keyword = query,
                    ownerId = productTab.userId
                )
            )
            Unit
        }
    }
}
