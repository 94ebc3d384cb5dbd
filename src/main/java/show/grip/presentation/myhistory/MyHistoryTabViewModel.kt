/*
 * Holds the state of a three-tab history pager with product, content and shorts lists. The inner
 * TabState builds the titles and fragment descriptors from string resources. It picks a starting
 * tab from the assisted initialTab and listens on a relay for pager navigation events, where it
 * either switches tabs or hands back navigation to the Navigator. The view model is created
 * through the assisted Factory: the caller supplies the navigator and initial tab at runtime,
 * while Dagger injects the application and logger.
 */
package show.grip.presentation.myhistory

import android.app.Application
import androidx.lifecycle.MutableLiveData
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.shorts.ui.history.view.fragment.ShortsHistoryListFragment
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.functions.Consumer
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.kotlin.addTo
import app.analytics2.GripLogger as EventLogger
import app.ui.contract.NavigableScreenState
import pager.PagerNavigateEvent
import show.grip.R
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListFragment
import show.grip.presentation.myhistory.productlist.HistoryOfProductListFragment
import app.viewmodel2.BaseViewModel

class MyHistoryTabViewModel @AssistedInject constructor(
    application: Application,
    private val gripLogger: EventLogger,
    @Assisted private val navigator: Navigator,
    @Assisted private  val initialTab: MyHistoryPageTabType,
) : BaseViewModel(application) {

    val tabState = TabState()

    /**
     * Declared inner so it can use the view model's application, navigator, initialTab and
     * disposables; the view model creates exactly one instance at construction.
     */
    inner class TabState : NavigableScreenState {
        // The order matches fragmentInfos and the positions used by selectedTab: 0 is product, 1
        // is content and 2 is shorts.
        val titles: MutableLiveData<List<String>> = MutableLiveData(
            listOf(
                getApplication<Application>().getString(R.string.my_history_tab_product),
                getApplication<Application>().getString(R.string.my_history_tab_content),
                getApplication<Application>().getString(R.string.shorts)
            )
        )

        // The itemId values 1 to 3 differ from the 0-based page positions; select and selectedTab
        // work with list positions, not these ids.
        val fragmentInfos: MutableLiveData<List<FragmentInfo>> =
            MutableLiveData(
                listOf(
                    FragmentInfo(
                        itemId = 1,
                        title = getApplication<Application>().getString(R.string.history_category_product),
                        fragmentClass = HistoryOfProductListFragment::class.java
                    ),
                    FragmentInfo(
                        itemId = 2,
                        title = getApplication<Application>().getString(R.string.my_viewed_card),
                        fragmentClass = HistoryOfContentListFragment::class.java,
                    ),
                    FragmentInfo(
                    itemId = 3,
                    title = getApplication<Application>().getString(R.string.shorts),
                    fragmentClass = ShortsHistoryListFragment::class.java,
                ))
            )
        // Starts at 0 and is changed only through postValue, so each new value reaches observers
        // later on the main thread.
        val selectedTab =
            MutableLiveData(0)

        // The title bar's action: leaves the screen.
        val pageChangeListener =
            Consumer<Unit> { navigator.navigateBack() }

        val eventRelay =
            PublishRelay.create<Any>()

        init {
            when (initialTab) {
                // postValue is asynchronous. With CONTENT, selectedTab still reads 0 right after
                // construction and becomes 1 once the main thread runs the posted update. DEFAULT
                // and PRODUCT both open the first tab.
                MyHistoryPageTabType.DEFAULT -> selectedTab.postValue(0)
                MyHistoryPageTabType.PRODUCT -> selectedTab.postValue(0)
                MyHistoryPageTabType.CONTENT -> selectedTab.postValue(1)
                MyHistoryPageTabType.SHORTS -> selectedTab.postValue(2)
            }

            // OpenNav ignores the result of select, so an out-of-range index is simply dropped.
            // Any event that is not one of the three PagerNavigateEvent cases falls through the
            // when unhandled. The subscription is added to the view model's disposables.
            eventRelay
                .subscribe { event ->
                    when (event) {
                        is PagerNavigateEvent.NavUp -> {
                            // With three tabs, a requestCode of 1 switches to the content tab,
                            // while 5 or -1 fails the range check and the screen is left instead.
                            if (!select(event.requestCode))
                                navigator.navigateBack()
                        }
                        is PagerNavigateEvent.NavigateBack -> navigator.navigateBack()
                        is PagerNavigateEvent.OpenNav -> select(event.requestCode)
                    }
                }
                .addTo(disposables)
        }

        // Exposes the tab titles to the pager binding through the NavigableScreenState contract.
        override fun getBackStack(): MutableLiveData<List<String>> = titles

        override fun getCurrentPage(): MutableLiveData<Int> = selectedTab

        override fun getNavigationEvents(): Relay<Any> = eventRelay

        override fun getDestination(): MutableLiveData<List<FragmentInfo>> = fragmentInfos

        // Hands the back-leaving consumer to the screen through the contract, typed as Any.
        override fun getActionHandler(): Any = pageChangeListener

        /** Shows the tab at [index]; false when there is no such tab. */
        private fun select(index: Int): Boolean {
            // A null fragmentInfos value counts as an empty list, so every index is rejected in
            // that case.
            if (index !in fragmentInfos.value.orEmpty().indices) return false
            selectedTab.postValue(index)
            return true
        }

    }

    @AssistedFactory
    interface Factory {
        /**
         * Takes the concrete navigator view model rather than any Navigator, so callers must pass
         * that shared instance.
         */
        fun create(navigator: MyHistoryNavigatorViewModel, initialTab: MyHistoryPageTabType): MyHistoryTabViewModel
    }

    /**
     * Back navigation is the only thing this view model needs from its host; tab changes are
     * handled inside TabState.
     */
    interface Navigator {
        fun navigateBack()
    }
}
