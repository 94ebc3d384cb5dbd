/*
 * Relays carry view input into the implementing streams: BehaviorRelays hand their latest value to
 * each new subscriber, while PublishRelays pass on only later values. State comes back as
 * LiveData. SingleLiveEvent members carry one-shot commands such as scrolling to top or hiding and
 * showing the floating banner.
 */
package contract

import androidx.lifecycle.LiveData
import app.model7.HomeProductCategoryModel
import app.model7.PageSection
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import livedata.SingleLiveEvent

/**
 * What the discover screen binds: the header, banner and list inputs it feeds (relays), the state
 * it shows (LiveData, events) and its category, page and app bar callbacks.
 * DiscoverViewModel.DiscoverStreams implements it.
 */
interface DiscoverContract {
    /**
     * Because this is a BehaviorRelay, a subscriber that arrives after scrolling has begun still
     * receives the last scroll value first.
     */
    val scrollState: BehaviorRelay<Int>
    val notificationClicks: PublishRelay<Unit>
    val cartClicks: PublishRelay<Unit>
    val menuClicks: PublishRelay<Unit>
    val headerHeight: BehaviorRelay<Int>
    val textBannerClicks: PublishRelay<Unit>
    val textBannerCloseClicks: PublishRelay<Unit>
    val floatingBannerClicks: PublishRelay<Unit>
    val floatingBannerCloseClicks: PublishRelay<Unit>
    val toolbarHeightLive: LiveData<Int>
    val cartCount: LiveData<Long>
    /**
     * Unlike cartCount this is nullable, so observers must handle a null badge count.
     */
    val badgeCount: LiveData<Long?>
    val isScrolled: LiveData<Boolean>
    val isTextBannerVisible: LiveData<Boolean>
    val textBannerTitle: LiveData<String>
    val textBannerBackground: LiveData<String>
    val textBannerLink: LiveData<String>
    val floatingBannerImage: LiveData<String>
    val isFloatingBannerVisible: LiveData<Boolean>
    val appBarOffsetLive: LiveData<Int>
    val scrollToTop: SingleLiveEvent<Unit>
    val hideFloatingBanner: SingleLiveEvent<Unit>
    val showFloatingBanner: SingleLiveEvent<Unit>
    val isEntriesEmpty: LiveData<Boolean>
    val discoverEntries: LiveData<List<PageSection>>
    val refreshRequests: PublishRelay<Unit>
    val reloadRequests: PublishRelay<Unit>
    val rankingTabClicks: BehaviorRelay<Int>
    /**
     * A BehaviorRelay of Unit replays the last request to each new subscriber, so a scroll-to-top
     * request can also reach a subscriber that attaches later.
     */
    val scrollToTopRequests: BehaviorRelay<Unit>
    val mediaComponentSelections: BehaviorRelay<Int>
    val stickyOffset: LiveData<Int>
    val headerBottom: BehaviorRelay<Int>
    val mediaTabs: LiveData<List<HomeProductCategoryModel>>
    val selectedMediaTabIndex: LiveData<Int>
    val isHeaderPinned: LiveData<Boolean>
    val pageState: LiveData<Pair<Boolean, Int>>

    fun onCategoryClick(position: Int, categorySeq: Long)
    fun onCategoryShown(position: Int, categorySeq: Long)
    fun onPageSelected(position: Int)
    fun onMoreClick()
    /**
     * It has the parameters of AppBarLayout.OnOffsetChangedListener, so a binding can pass it as
     * that listener. The offset is zero when the bar is fully expanded and grows more negative as
     * the bar collapses.
     */
    fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int)
}
