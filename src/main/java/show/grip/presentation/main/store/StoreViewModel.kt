/*
 * Supplies the store title bar and the fragment's event streams. StoreStates, built once as
 * uiStates, turns use-case streams into LiveData counts and wires the title bar's click relays to
 * StoreActions calls on the navigator, adding every subscription to disposables. On each resume of
 * the handle's lifecycle, it posts the latest shopping tab URL to shoppingUrl, which StoreFragment
 * uses to place the web page.
 */
package show.grip.presentation.main.store

import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData
import app.ui.contract.TitleBarCountSource
import com.jakewharton.rxrelay3.Relay
import debugmenu.DebugMenu
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.rx3.asObservable
import livedata.SingleLiveEvent as EventLiveData
import livedata.SingleLiveEvent
import app.analytics2.GripLogger as EventLogger
import notification.domain.NotificationBadgeCount
import app.shopping.ShoppingTabController as Shopping
import show.grip.domain.model.SearchType
import app.usecase.GetShoppingCountUseCase as GetCartCount
import usecase.IsLoggedIn
import app.usecase.StoreUseCase as StorePagingUseCase
import app.viewmodel2.BaseViewModel

class StoreViewModel(
    application: Application,
    val getCartCount: GetCartCount,
    val notificationBadgeCount: NotificationBadgeCount,
    val storePagingUseCase: StorePagingUseCase,
    val gripLogger: EventLogger,
    val isLoggedIn: IsLoggedIn,
    val shopping: Shopping,
    debugMenu: DebugMenu,
    val navigator: StoreActions,
    storeTabController: StoreTabControllerViewModel,
    val lifecycleHandle: LifecycleHandle,
) : BaseViewModel(application) {

    /**
     * StoreFragment calls create with the two activity-scoped view models and the LifecycleHandle
     * from its view model producer.
     */
    interface Factory {
        fun create(
            navigatorViewModel: StoreNavigatorViewModel,
            storeTabController: StoreTabControllerViewModel,
            lifecycleHandle: LifecycleHandle
        ): StoreViewModel
    }

    interface StoreActions {
        fun openSearch(searchType: SearchType)
        fun openCart()
        fun openActivity()
    }

    /**
     * The title bar (TitleBarBinding4) shows the notification badge on its right2 button, which
     * opens the activity screen, and the cart count on its right button; the title opens search.
     */
    inner class StoreStates : TitleBarCountSource {

        init {
            // Created without being kept
            PublishRelay.create<Any>()
            PublishRelay.create<Any>()
        }

        /**
         * distinctUntilChanged drops repeated counts, so a cart count sequence of 3, 3, 4 reaches
         * observers as 3, 4.
         */
        val cartCount = (getCartCount.execute(Unit).distinctUntilChanged()).toLiveData()

        val notificationBadge = notificationBadgeCount.observeBadgeCount().asLiveData()

        init {
            // Created without being kept
            EventLiveData<Any>()
            EventLiveData<Any>()
            (storePagingUseCase.observe(Unit).map { true }).toLiveData()
        }

        val searchClicks = PublishRelay.create<Unit>()

        val cartClicks = PublishRelay.create<Unit>()

        val refreshRequests = PublishRelay.create<Unit>()

        /**
         * Because of withLatestFrom, a resume that comes before the settings repository has
         * emitted any URL posts nothing.
         */
        init {
            // Emit the latest shopping tab URL on each matching lifecycle event
            lifecycleHandle.events()
                .toObservable()
                .filter { it == Lifecycle.Event.ON_RESUME }
                .withLatestFrom(shopping.shoppingTabSettings.repository.messages().asObservable()) { _, url -> url }
                .subscribe(shoppingUrl::postValue)
                .addTo(disposables)

            // A left-button click ends in openActivity. Cart clicks made before isLoggedIn has
            // emitted, or made while logged out, open nothing.
            refreshRequests.subscribe { navigator.openActivity() }.addTo(disposables)

            // The title click carries no type; the store searches products, as the feed tab's search does.
            searchClicks.subscribe { navigator.openSearch(SearchType.PRODUCT) }.addTo(disposables)

            // Cart clicks paired with the current login state
            cartClicks.hide()
                .withLatestFrom(isLoggedIn.loggedInObservable()) { _, loggedIn -> loggedIn }
                .subscribe { loggedIn ->
                    if (loggedIn) navigator.openCart()
                }
                .addTo(disposables)
        }

        fun cartClickRelay() = cartClicks

        fun refreshRelay() = refreshRequests

        fun searchClickRelay() = searchClicks

        fun cartCountLiveData() = cartCount

        fun notificationBadgeLiveData() = notificationBadge

        /**
         * The right count is the badge and the left count is the cart. The left click maps to
         * refreshRequests, the right click to cartClicks and the title click to searchClicks, the
         * same objects the plain getters above return.
         */
        override fun getRightCount(): LiveData<Long?> = notificationBadge

        override fun getLeftCount(): LiveData<Long> = cartCount

        override fun getOnLeftClicked(): Relay<*> = refreshRequests

        override fun getOnRightClicked(): Relay<*> = cartClicks

        override fun getOnTitleClicked(): Relay<*> = searchClicks
    }

    /**
     * Fired by StoreFragment for each tabState element received while resumed; the fragment also
     * observes it to scroll the shopping page to the top.
     */
    val scrollToTopEvents = SingleLiveEvent<Any?>()

    val shoppingUrl = SingleLiveEvent<String>()

    val tabState = storeTabController.tabFlow

    /**
     * Must stay after shoppingUrl. StoreStates' init binds shoppingUrl::postValue, and properties
     * initialize in declaration order, so an earlier uiStates would read the field before it is
     * set.
     */
    val uiStates = StoreStates()
}
