package show.grip.presentation.myhistory

import android.app.Application
import androidx.lifecycle.MutableLiveData
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.shorts.ui.history.view.fragment.ShortsHistoryListFragment
import com.jakewharton.rxrelay3.PublishRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.review.navigation.ReviewActionHandler
import io.reactivex.rxjava3.kotlin.addTo
import logger.EventLogger
import app.ui.contract.NavigableScreenState
import pager.PagerNavigateEvent
import show.grip.R
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListFragment
import show.grip.presentation.myhistory.productlist.HistoryOfProductListFragment
import app.viewmodel2.BaseViewModel

/**
 * Owns the pager state for the product, content and shorts tabs; navigator and initialTab are
 * supplied per screen through Factory.
 */
class MyHistoryTabViewModel @AssistedInject constructor(
    application: Application,
    private val gripLogger: EventLogger,
    @Assisted private val navigator: Navigator,
    @Assisted private  val initialTab: MyHistoryPageTabType,
) : BaseViewModel(application) {

    val tabState = TabState()

    /**
     * Inner class so it can read initialTab, navigator and compositeDisposable of the enclosing
     * view model.
     */
    inner class TabState : NavigableScreenState {
        override val titles: MutableLiveData<List<String>> = MutableLiveData(
            listOf(
                app.getString(R.string.my_history_tab_product),
                app.getString(R.string.my_history_tab_content),
                app.getString(R.string.shorts)
            )
        )

        // Order must match titles and the indices used in init: 0 product, 1 content, 2 shorts.
        override val fragmentInfos: MutableLiveData<List<FragmentInfo>> =
            MutableLiveData(
                listOf(
                    FragmentInfo(
                        id = 1,
                        title = app.getString(R.string.history_category_product),
                        fragment = HistoryOfProductListFragment::class.java
                    ),
                    FragmentInfo(
                        id = 2,
                        title = app.getString(R.string.my_viewed_card),
                        fragment = HistoryOfContentListFragment::class.java,
                    ),
                    FragmentInfo(
                    id = 3,
                    title = app.getString(R.string.shorts),
                    fragment = ShortsHistoryListFragment::class.java,
                ))
            )
        // Starts at 0; init then posts the requested tab, so observers may briefly see tab 0
        // first.
        override val selectedTab =
            MutableLiveData(0)

        override val pageChangeListener =
            ReviewActionHandler(
                this@MyHistoryTabViewModel, 5
            )

        override val eventRelay =
            PublishRelay.create<Any>()

        init {
            when (initialTab) {
                // DEFAULT and PRODUCT both open the product tab.
                MyHistoryPageTabType.DEFAULT -> selectedTab.postValue(0)
                MyHistoryPageTabType.PRODUCT -> selectedTab.postValue(0)
                MyHistoryPageTabType.CONTENT -> selectedTab.postValue(1)
                MyHistoryPageTabType.SHORTS -> selectedTab.postValue(2)
            }

            // Subscription is disposed with compositeDisposable when the view model is cleared.
            eventRelay
                .subscribe { event ->
                    when (event) {
                        is PagerNavigateEvent.NavUp -> {
                            // If select rejects the requested tab, the whole screen is left
                            // instead.
                            if (!select(event.requestCode))
                                navigator.navigateBack()
                        }
                        is PagerNavigateEvent.NavigateBack -> navigator.navigateBack()
                        is PagerNavigateEvent.OpenNav -> select(event.requestCode)
                    }
                }
                .addTo(compositeDisposable)
        }

    }

    @AssistedFactory
    interface Factory {
        fun create(navigator: MyHistoryNavigatorViewModel, initialTab: MyHistoryPageTabType): MyHistoryTabViewModel
    }

    interface Navigator {
        fun navigateBack()
    }
}
