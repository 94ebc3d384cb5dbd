package show.grip.presentation.main.store

import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.n_2
import debugmenu.DebugMenu
import extensions.asObservable
import app.common2.combineWithLatest
import extensions.toObservable
import livedata.EventLiveData
import livedata.SingleLiveEvent
import logging.EventLogger
import notification.domain.NotificationBadgeCount
import shopping.Shopping
import show.grip.domain.model.SearchType
import app.ui.contract.ToolbarState
import app.usecase.GetShoppingCountUseCase as GetCartCount
import usecase.IsLoggedIn
import usecase.StorePagingUseCase
import usecase.cartCountObservable
import usecase.loggedInObservable
import usecase.pagingObservable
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
     * Supplies the activity-scoped collaborators and lifecycle that the injected dependencies
     * cannot provide.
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
        fun refreshStore()
    }

    inner class StoreStates : ToolbarState {

        init {
            // Created without being kept
            Wv.c_2.create<Any>()
            Wv.c_2.create<Any>()
        }

        /**
         * distinctUntilChanged keeps the badge from rebinding when the count is re-emitted
         * unchanged.
         */
        val cartCount = (getCartCount.cartCountObservable().distinctUntilChanged()).toLiveData()

        val notificationBadge = n_2.b(notificationBadgeCount.badgeCount())

        init {
            // Created without being kept
            EventLiveData<Any>()
            EventLiveData<Any>()
            (storePagingUseCase.pagingObservable().map { true }).toLiveData()
        }

        val searchClicks = Wv.c_2.create<SearchType>()

        val cartClicks = Wv.c_2.create<Unit>()

        val refreshRequests = Wv.c_2.create<Unit>()

        /**
         * Every subscription is added to disposables, so all of them end with this view model.
         */
        init {
            // Emit the latest shopping tab URL on each matching lifecycle event
            jz.a_2.a(
                lifecycleHandle.events()
                    .toObservable()
                    .filter { it == Lifecycle.Event.ON_RESUME }
                    .combineWithLatest(kB.n_2.b(shopping.getShoppingTabUrl.repository.shoppingTabUrl()))
                    .subscribe(shoppingUrl::postValue),
                disposables
            )

            jz.a_2.a(refreshRequests.subscribe { navigator.refreshStore() }, disposables)

            jz.a_2.a(searchClicks.subscribe { navigator.openSearch(it) }, disposables)

            // Cart clicks paired with the current login state
            jz.a_2.a(
                cartClicks.asObservable()
                    .combineWithLatest(isLoggedIn.loggedInObservable())
                    .subscribe { loggedIn ->
                        if (loggedIn) navigator.openCart()
                    },
                disposables
            )
        }

        override fun cartClickRelay() = cartClicks

        override fun refreshRelay() = refreshRequests

        override fun searchClickRelay() = searchClicks

        override fun cartCountLiveData() = cartCount

        override fun notificationBadgeLiveData() = notificationBadge
    }

    val scrollToTopEvents = SingleLiveEvent<Any>()

    val shoppingUrl = SingleLiveEvent<String>()

    val tabState = storeTabController.tabFlow

    /**
     * Declared last so that shoppingUrl and the other fields used in StoreStates' initialisers are
     * already set when it is built.
     */
    val uiStates = StoreStates()
}
