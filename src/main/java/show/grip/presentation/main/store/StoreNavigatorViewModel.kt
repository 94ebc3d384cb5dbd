/*
 * Carries navigation requests out of StoreViewModel. It implements StoreActions by turning each
 * call into a value on one of its event fields, for whoever observes them. StoreFragment obtains
 * it with activityViewModels, so a single instance per activity receives the requests from the
 * store screen.
 */
package show.grip.presentation.main.store

import android.app.Application
import extensions.call
import app.nav.history.MyHistoryNavDestFragmentArgs as MyHistoryArgs
import livedata.SingleLiveEvent
import app.producttag.ProductTagNavFragmentArgs as ProductTagArgs
import show.grip.domain.model.Referrer
import show.grip.domain.model.SearchType
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs as QuickContentsPlayArgs
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs as UserPageArgs
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs as WebNavigation

class StoreNavigatorViewModel(application: Application) : BaseViewModel(application), StoreViewModel.StoreActions {

    /**
     * Each web request is sent as a pair of screen kind and destination; openCart is the only
     * shown sender.
     */
    val webFragmentNav = SingleLiveEvent<WebNavigation>()

    val refreshEvents = SingleLiveEvent<Any?>()
    val searchEvents = SingleLiveEvent<SearchType>()
    val reviewDetailEvents = SingleLiveEvent<ReviewDetailNavDestFragment.Param>()
    val productTagEvents = SingleLiveEvent<ProductTagArgs>()
    val quickContentsPlayEvents = SingleLiveEvent<QuickContentsPlayArgs>()
    val userPageEvents = SingleLiveEvent<UserPageArgs>()
    val myHistoryEvents = SingleLiveEvent<MyHistoryArgs>()

    // StoreViewModel.StoreActions interface
    override fun openSearch(searchType: SearchType) {
        searchEvents.postValue(searchType)
    }

    override fun openCart() {
        // The cart opens as the Cart web screen, with Store recorded as the referrer of the
        // request.
        val args = WebNavigation(
            WebFragmentArgs.Cart,
            WebDestinationType.Cart(Referrer.Store)
        )
        webFragmentNav.postValue(args)
    }

    override fun openActivity() {
        // Carries no payload; the host opens the activity (notification) screen.
        refreshEvents.call()
    }

}
