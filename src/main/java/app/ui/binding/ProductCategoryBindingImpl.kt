package app.ui.binding

import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.model7.HomeProductCategoryModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding6.ImageViewBindings
import app.binding6.SwipeRefreshBindings
import app.binding6.ScrollListenerAdapter
import app.binding6.TabLayoutBindings
import app.binding6.TitleBarBindings
import app.binding6.ViewBindingAdapter
import app.binding6.ToolbarBindingAdapter
import app.binding6.VisibilityBindingAdapter
import app.channel.support.ViewScrollFunction
import app.common2.ViewGroupUtils
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.ItemEventForwarder
import app.listeners.ListUpdateAdapter
import app.listeners.PositionSelectAdapter
import app.listeners.PurchaseLongTickForwarder
import app.listeners.PurchaseTimerForwarder
import app.listeners.RangeAdapter
import app.listeners.ReceiverAdapter5
import app.listeners.AppBarOffsetForwarder
import app.listeners.OwnerBinderL
import app.listeners.RefreshAdapter
import app.listeners.ScrollPositionForwarder
import androidx.databinding.adapters.ListenerUtil
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.selvovio.ScrollSpec
import app.selvovio.ScrollCondition
import app.smoothscroll.ItemSmoothScroller
import app.smoothscroll.ScrollToPositionListener
import contract.DiscoverContract
import app.userinfo.ItemEvent
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import recyclerbinding.RecyclerViewBindingsKt
import recyclerbinding.VerticalScrollListener
import recyclerbinding.ScrollCallbackListener
import recyclerbinding.ItemPositionScrollListener
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.shared.widget.tablayout.HomeProductCategoryTabLayout

/**
 * Binding for a list screen with an app bar, category tabs, a swipe-refresh list, and empty, error
 * and footer states. It also implements every listener callback interface so each view event can
 * be routed to the view model by source id.
 */
class ProductCategoryBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) :
    ListScreenBinding3(
        bindingComponent,
        root,
        os[1] as AppBarLayout,
        os[9] as ImageView,
        os[8] as ContentLoadingProgressBar,
        os[7] as RecyclerView,
        os[10] as ImageView,
        os[16] as ConstraintLayout,
        os[3] as ConstraintLayout,
        os[6] as NestedSwipeRefreshLayout,
        os[13] as ImageView,
        os[11] as ConstraintLayout,
        os[12] as TextView,
        os[2] as TitleBar,
        os[5] as ImageView
    ), PositionSelectAdapter.Callback,
    ClickAdapter.Callback,
    ItemEventForwarder.ItemEventCallback,
    PurchaseTimerForwarder.PurchaseTimerCallback,
    AppBarOffsetForwarder.AppBarOffsetCallback,
    ScrollPositionForwarder.ScrollPositionCallback,
    RangeAdapter.Callback,
    ReceiverAdapter5.Callback,
    ListUpdateAdapter.Callback,
    OwnerBinderL.OwnerCallbackL,
    RefreshAdapter.Callback,
    PurchaseLongTickForwarder.PurchaseLongTickCallback {

    /**
     * Maps 17 views from the layout: the tagged ones by index, and the ones in sViewsWithIds by
     * their id. The private constructor then casts each array slot to its view type, so indices
     * and types must match the layout.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds))

    // One bit per observed LiveData (0..20), 0x200000 for the view model, 0x400000 for a full rebind
    private var _dirtyFlags: Long

    @JvmField
    val categoryTabs: HomeProductCategoryTabLayout

    val listCallback: PositionSelectAdapter
    val listCallback2: ClickAdapter
    val listCallback3: ClickAdapter
    val listCallback4: ItemEventForwarder
    val listCallback5: PurchaseTimerForwarder
    val listCallback6: ClickAdapter
    val listCallback7: ClickAdapter
    val listCallback8: ItemEventForwarder
    val listCallback9: AppBarOffsetForwarder
    val listCallback10: ScrollPositionForwarder
    val listCallback11: ClickAdapter
    val listCallback12: RangeAdapter
    val listCallback13: ClickAdapter
    val listCallback14: ReceiverAdapter5
    val listCallback15: ListUpdateAdapter
    val listCallback16: OwnerBinderL
    val listCallback17: ClickAdapter
    val listCallback18: ClickAdapter
    val listCallback19: RefreshAdapter
    val listCallback20: PurchaseLongTickForwarder

    /**
     * View ids that have no binding expressions, mapped to the slots they fill in the mapped view
     * array (14, 15, 16). Slot 16 feeds the constructor's eighth argument, so this table and the
     * casts must change together.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray().apply {
                put(2131363039, 14)
                put(2131362935, 15)
                put(2131363424, 16)
            }
        }

    }


    /**
     * Bound views get their tags cleared so the framework's binding tags do not remain on them.
     * The real initial dirty state comes from invalidateAll at the end, which overwrites the -1
     * set here.
     */
    init {
        this._dirtyFlags = -0x1
        this.appBar.tag = null
        this.headerImage.tag = null
        this.progressBar.tag = null
        this.recyclerView.tag = null
        this.floatingBannerCloseButton.tag = null
        this.floatingBannerView.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.categoryTabs = os[4] as HomeProductCategoryTabLayout
        this.categoryTabs.tag = null
        this.swipeRefresh.tag = null
        this.actionImage.tag = null
        this.footerLayout.tag = null
        this.titleText.tag = null
        this.titleBar.tag = null
        this.shareButton.tag = null
        setRootTag(root)
        // The number given to each forwarder is the source id passed back to onClick, onItemEvent
        // or the other callbacks. Those ids must match the branches in the callback methods below,
        // or events are dropped.
        this.listCallback = PositionSelectAdapter(this, 7)
        this.listCallback2 = ClickAdapter(this, 19)
        this.listCallback3 = ClickAdapter(this, 3)
        this.listCallback4 = ItemEventForwarder(this, 15)
        this.listCallback5 = PurchaseTimerForwarder(this, 8)
        this.listCallback6 = ClickAdapter(this, 20)
        this.listCallback7 = ClickAdapter(this, 4)
        this.listCallback8 = ItemEventForwarder(this, 16)
        this.listCallback9 = AppBarOffsetForwarder(this, 1)
        this.listCallback10 = ScrollPositionForwarder(this, 13)
        this.listCallback11 = ClickAdapter(this, 17)
        this.listCallback12 = RangeAdapter(this, 2)
        this.listCallback13 = ClickAdapter(this, 18)
        this.listCallback14 = ReceiverAdapter5(this)
        this.listCallback15 = ListUpdateAdapter(this)
        this.listCallback16 = OwnerBinderL(this)
        this.listCallback17 = ClickAdapter(this, 9)
        this.listCallback18 = ClickAdapter(this, 5)
        this.listCallback19 = RefreshAdapter(this, 10)
        this.listCallback20 = PurchaseLongTickForwarder(this, 6)
        // Marks everything dirty and schedules the first bind. It runs last so that every callback
        // field is already assigned when executeBindings attaches them.
        invalidateAll()
    }

    /**
     * Sets only the full-rebind bit, 0x400000. Every per-field mask in executeBindings includes
     * this bit, so all expressions and all listener setup run again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this._dirtyFlags = 4194304
        }
        requestRebind()
    }

    /**
     * Reports true until executeBindings has consumed the flags. The lock matches the one used by
     * the writers on other threads.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _dirtyFlags != 0L
        }
    }


    /**
     * This layout has a single variable, so any id is treated as the view model. A value of
     * another type fails the cast instead of returning false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        setUiState(value as DiscoverContract?)
        return true
    }

    /**
     * Sets bit 0x200000, which every LiveData mask includes. A new view model therefore re-reads
     * and re-registers all 21 LiveData sources.
     */
    override fun setUiState(uiState: DiscoverContract?) {
        this.mUiState = uiState
        synchronized(this) {
            this._dirtyFlags = this._dirtyFlags or 2097152
        }
        // variable id of the view model
        notifyPropertyChanged(7)
        this.requestRebind()
    }

    /**
     * The flags are copied and cleared under the lock, so changes that arrive during the bind mark
     * a fresh pass instead of being lost. Each block below runs when its mask hits. Example:
     * 6291457 is 0x600000 plus 1, so it fires for the view model bit, the full-rebind bit, or
     * LiveData bit 0.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this._dirtyFlags
            this._dirtyFlags = 0
        }
        val viewModel = this.mUiState

        var tabItems: List<HomeProductCategoryModel>? = null
        var items: List<*>? = null
        var title: CharSequence? = null
        var footerBackground: String? = null
        var appBarOffset: Int = 0
        var loading: Boolean = false
        var scrollThreshold: Int = 0
        var emptyImageVisibility: Int = 0
        var scrollSpec: ScrollSpec? = null
        var footerVisibility: Int = 0
        var floatingBannerVisible: Boolean = false
        var rightCount: Long = 0
        var headerImageUrl: String? = null
        var scrollResetValue: Any? = null
        var refreshing: Boolean = false
        var right2Count: Long = 0
        var appBarAlpha: Float = 0f
        var titleTextColor: Int = 0
        var selectedTabPosition: Int = 0
        var listVisibility: Int = 0
        var tabScrollPosition: Int = 0

        // 8388607 is 0x7FFFFF and covers all 23 tracked bits. With any of them set, the sources
        // are read.
        if ((dirtyFlags and 8388607) != 0L) {
            if ((dirtyFlags and 6291457) != 0L) {
                val data = viewModel?.mediaTabs
                // Registration slot numbers equal the bit numbers set in onFieldChange.
                // Registering null when there is no view model drops the earlier observer, and the
                // values then stay at their defaults.
                updateLiveDataRegistration(0, data)
                tabItems = data?.value
            }
            if ((dirtyFlags and 6291458) != 0L) {
                val data: LiveData<*>? = viewModel?.discoverEntries
                updateLiveDataRegistration(1, data)
                items = data?.value as List<*>?
            }
            if ((dirtyFlags and 6291460) != 0L) {
                val data: LiveData<*>? = viewModel?.textBannerTitle
                updateLiveDataRegistration(2, data)
                title = data?.value as CharSequence?
            }
            if ((dirtyFlags and 6291464) != 0L) {
                val data: LiveData<*>? = viewModel?.textBannerBackground
                updateLiveDataRegistration(3, data)
                footerBackground = data?.value as String?
            }
            if ((dirtyFlags and 6291472) != 0L) {
                val data: LiveData<*>? = viewModel?.appBarOffsetLive
                updateLiveDataRegistration(4, data)
                // safeUnbox turns a null or missing value into 0 or false, so the views get
                // defaults instead of a crash.
                appBarOffset = ViewDataBinding.safeUnbox(data?.value as Int?)
            }
            if ((dirtyFlags and 6291488) != 0L) {
                val data: LiveData<*>? = viewModel?.isLoading()
                updateLiveDataRegistration(5, data)
                loading = ViewDataBinding.safeUnbox(data?.value as Boolean?)
            }
            if ((dirtyFlags and 6291520) != 0L) {
                val data: LiveData<*>? = viewModel?.scrollThreshold()
                updateLiveDataRegistration(6, data)
                scrollThreshold = ViewDataBinding.safeUnbox(data?.value as Int?)
            }
            if ((dirtyFlags and 6291584) != 0L) {
                val data: LiveData<*>? = viewModel?.showEmptyImage()
                updateLiveDataRegistration(7, data)
                val shown = ViewDataBinding.safeUnbox(data?.value as Boolean?)
                if ((dirtyFlags and 6291584) != 0L) {
                    dirtyFlags = if (shown) {
                        dirtyFlags or 16777216
                    } else {
                        dirtyFlags or 8388608
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE; the empty image is removed from layout
                // when it is hidden.
                emptyImageVisibility = if (shown) 0 else 8
            }
            if ((dirtyFlags and 6291712) != 0L) {
                val data: LiveData<*>? = viewModel?.scrollSpec()
                updateLiveDataRegistration(8, data)
                scrollSpec = data?.value as ScrollSpec?
            }
            if ((dirtyFlags and 6291968) != 0L) {
                val data: LiveData<*>? = viewModel?.isTextBannerVisible
                updateLiveDataRegistration(9, data)
                val shown = ViewDataBinding.safeUnbox(data?.value as Boolean?)
                if ((dirtyFlags and 6291968) != 0L) {
                    dirtyFlags = if (shown) {
                        dirtyFlags or 67108864
                    } else {
                        dirtyFlags or 33554432
                    }
                }
                footerVisibility = if (shown) 0 else 8
            }
            if ((dirtyFlags and 6292480) != 0L) {
                val data: LiveData<*>? = viewModel?.isFloatingBannerVisible
                updateLiveDataRegistration(10, data)
                floatingBannerVisible = ViewDataBinding.safeUnbox(data?.value as Boolean?)
            }
            if ((dirtyFlags and 6293504) != 0L) {
                val data: LiveData<*>? = viewModel?.cartCount
                updateLiveDataRegistration(11, data)
                rightCount = ViewDataBinding.safeUnbox(data?.value as Long?)
            }
            if ((dirtyFlags and 6295552) != 0L) {
                val data: LiveData<*>? = viewModel?.floatingBannerImage
                updateLiveDataRegistration(12, data)
                headerImageUrl = data?.value as String?
            }
            // The event value is only tested for non-null further down; its content is never read.
            if ((dirtyFlags and 6299648) != 0L) {
                val event = viewModel?.scrollToTop
                updateLiveDataRegistration(13, event)
                scrollResetValue = event?.value
            }
            if ((dirtyFlags and 6307840) != 0L) {
                val data: LiveData<*>? = viewModel?.isRefreshing()
                updateLiveDataRegistration(14, data)
                refreshing = ViewDataBinding.safeUnbox(data?.value as Boolean?)
            }
            if ((dirtyFlags and 6324224) != 0L) {
                val data: LiveData<*>? = viewModel?.badgeCount
                updateLiveDataRegistration(15, data)
                right2Count = ViewDataBinding.safeUnbox(data?.value as Long?)
            }
            if ((dirtyFlags and 6356992) != 0L) {
                val data: LiveData<*>? = viewModel?.appBarAlpha()
                updateLiveDataRegistration(16, data)
                appBarAlpha = ViewDataBinding.safeUnbox(data?.value as Float?)
            }
            if ((dirtyFlags and 6422528) != 0L) {
                val data: LiveData<*>? = viewModel?.titleTextColor()
                updateLiveDataRegistration(17, data)
                titleTextColor = ViewDataBinding.safeUnbox(data?.value as Int?)
            }
            if ((dirtyFlags and 6553600) != 0L) {
                val data: LiveData<*>? = viewModel?.selectedMediaTabIndex
                updateLiveDataRegistration(18, data)
                selectedTabPosition = ViewDataBinding.safeUnbox(data?.value as Int?)
            }
            if ((dirtyFlags and 6815744) != 0L) {
                val data: LiveData<*>? = viewModel?.showList()
                updateLiveDataRegistration(19, data)
                val shown = ViewDataBinding.safeUnbox(data?.value as Boolean?)
                if ((dirtyFlags and 6815744) != 0L) {
                    dirtyFlags = if (shown) {
                        dirtyFlags or 268435456
                    } else {
                        dirtyFlags or 134217728
                    }
                }
                listVisibility = if (shown) 0 else 8
            }
            if ((dirtyFlags and 7340032) != 0L) {
                val data: LiveData<*>? = viewModel?.tabScrollPosition()
                updateLiveDataRegistration(20, data)
                tabScrollPosition = ViewDataBinding.safeUnbox(data?.value as Int?)
            }
        }
        if ((dirtyFlags and 6356992) != 0L) {
            // Converts alpha from 0..1 to 0..255. For example, 0.5 gives 127. When the app bar has
            // no background, this does nothing.
            this.appBar.background?.alpha = (appBarAlpha * 255f).toInt()
        }
        // Listener setup runs only on a full rebind. Setting or changing the view model does not
        // attach the listeners again.
        if ((dirtyFlags and 4194304) != 0L) {
            ToolbarBindingAdapter.bindOffsetChangedListener(this.appBar, this.listCallback9)
            this.headerImage.setOnClickListener(this.listCallback11)
            RecyclerViewBindingsKt.setup(this.recyclerView)
            RecyclerViewBindingsKt.setScrollPositionListener(this.recyclerView, this.listCallback10)
            val verticalListener = VerticalScrollListener(this.listCallback14)
            // trackListener stores the new listener under a view tag and returns the previous one.
            // Removing that previous listener before adding the new one keeps scroll listeners
            // from stacking across rebinds.
            val previousVerticalListener =
                ListenerUtil.trackListener(this.recyclerView, verticalListener, 2131365018) as VerticalScrollListener?
            if (previousVerticalListener != null) {
                this.recyclerView.removeOnScrollListener(previousVerticalListener)
            }
            this.recyclerView.addOnScrollListener(verticalListener)
            val callbackListener = ScrollCallbackListener(this.listCallback8)
            val previousCallbackListener =
                ListenerUtil.trackListener(this.recyclerView, callbackListener, 2131365025) as ScrollCallbackListener?
            if (previousCallbackListener != null) {
                this.recyclerView.removeOnScrollListener(previousCallbackListener)
            }
            this.recyclerView.addOnScrollListener(callbackListener)
            RecyclerViewBindingsKt.setItemListeners(this.recyclerView, this.listCallback4, this.listCallback15)
            this.floatingBannerCloseButton.setOnClickListener(this.listCallback13)
            this.categoryTabs.setOnScrollChangeListener(ScrollListenerAdapter(this.listCallback))
            SwipeRefreshBindings.setSwipeRefreshListener(this.swipeRefresh, this.listCallback19)
            this.actionImage.setOnClickListener(this.listCallback6)
            this.footerLayout.setOnClickListener(this.listCallback2)
            ViewBindingAdapter.bindSizeChangeListener(this.titleBar, this.listCallback12)
            TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.listCallback3)
            TitleBarBindings.setTitleBarRightClick(this.titleBar, this.listCallback7)
            TitleBarBindings.setTitleBarRight2Click(this.titleBar, this.listCallback18)
            this.shareButton.setOnClickListener(this.listCallback17)
        }
        if ((dirtyFlags and 6295552) != 0L) {
            // Runs when the URL changes; a null URL is passed through to the loader.
            ImageViewBindings.loadImage(this.headerImage, headerImageUrl, ImageType.NONE, false, false)
        }
        if ((dirtyFlags and 6291488) != 0L) {
            VisibilityBindingAdapter.setProgressVisible(this.progressBar, loading)
        }
        if ((dirtyFlags and 6815744) != 0L) {
            this.recyclerView.visibility = listVisibility
        }
        if ((dirtyFlags and 6291458) != 0L) {
            RecyclerViewBindingsKt.setItems(this.recyclerView, items)
        }
        // A scroll happens only with a non-null spec other than None, a position other than -1,
        // and a LinearLayoutManager. Otherwise the list is left where it is.
        if ((dirtyFlags and 6291712) != 0L) {
            val recyclerView = this.recyclerView
            if (scrollSpec != null) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager
                if (manager != null) {
                    if (scrollSpec != ScrollSpec.None && scrollSpec.position != -1) {
                        // scroll only when every condition of the spec holds
                        val conditionsMet = scrollSpec.conditions.all { condition ->
                            when (condition) {
                                // With this condition, the list scrolls only when the first
                                // visible item is already past the target, which means the scroll
                                // can only move back up.
                                ScrollCondition.FIRST_VISIBLE_AFTER_TARGET ->
                                    manager.findFirstVisibleItemPosition() > scrollSpec.position
                            }
                        }
                        if (conditionsMet) {
                            when (scrollSpec) {
                                is ScrollSpec.Jump -> {
                                    manager.scrollToPositionWithOffset(scrollSpec.position, scrollSpec.offset)
                                }
                                is ScrollSpec.Smooth -> {
                                    val context = recyclerView.context
                                    val scroller = ItemSmoothScroller(scrollSpec.speed, scrollSpec.snapPreference, context)
                                    val target = scrollSpec.targetPosition
                                    scroller.targetPosition = target
                                    val firstVisible = manager.findFirstVisibleItemPosition()
                                    val jumpThreshold = scrollSpec.jumpThreshold
                                    // A short distance is smooth-scrolled directly. For a longer
                                    // one, the list first jumps to jumpThreshold items from the
                                    // target, and the listener then starts the smooth scroll.
                                    // Example: target 100, first visible 10, threshold 20: the
                                    // list jumps to 80 and smooth-scrolls the last 20.
                                    if (Math.abs(target - firstVisible) <= jumpThreshold) {
                                        manager.startSmoothScroll(scroller)
                                    } else {
                                        // too far away: jump near the target first
                                        val jumpPosition = if (firstVisible < target) {
                                            target - jumpThreshold
                                        } else {
                                            target + jumpThreshold
                                        }
                                        recyclerView.addOnScrollListener(ScrollToPositionListener(manager, jumpPosition, scroller))
                                        manager.scrollToPosition(jumpPosition)
                                    }
                                }
                                ScrollSpec.None -> Unit
                            }
                        }
                    }
                }
            }
        }
        if ((dirtyFlags and 6291520) != 0L) {
            // A new listener is built whenever the threshold changes. The tracked previous
            // listener is removed so that only one threshold stays active.
            val positionListener = ItemPositionScrollListener(scrollThreshold, this.listCallback16)
            val previousPositionListener =
                ListenerUtil.trackListener(this.recyclerView, positionListener, 2131365001) as ItemPositionScrollListener?
            if (previousPositionListener != null) {
                this.recyclerView.removeOnScrollListener(previousPositionListener)
            }
            this.recyclerView.addOnScrollListener(positionListener)
        }
        if ((dirtyFlags and 6291584) != 0L) {
            this.floatingBannerCloseButton.visibility = emptyImageVisibility
        }
        if ((dirtyFlags and 6292480) != 0L) {
            this.floatingBannerView.visibility = if (floatingBannerVisible) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 6553600) != 0L) {
            // An out-of-range position returns no tab and is ignored. Selecting only a tab that is
            // not yet selected avoids firing tab-selected callbacks again for no reason.
            val tabAt: TabLayout.Tab? = this.categoryTabs.getTabAt(selectedTabPosition)
            if (tabAt != null) {
                if (!tabAt.isSelected) {
                    tabAt.select()
                }
            }
        }
        if ((dirtyFlags and 7340032) != 0L) {
            TabLayoutBindings.setScrollPosition(this.categoryTabs, tabScrollPosition)
        }
        if ((dirtyFlags and 6291457) != 0L) {
            // A null tab list leaves the current tabs in place instead of clearing them.
            if (tabItems != null) {
                this.categoryTabs.bindTabItems(tabItems, this.listCallback20, this.listCallback5)
            }
        }
        if ((dirtyFlags and 6307840) != 0L) {
            SwipeRefreshBindings.setSwipeRefreshing(this.swipeRefresh, refreshing)
        }
        if ((dirtyFlags and 6299648) != 0L) {
            // Any non-null event runs the scroll function over every descendant of the refresh
            // layout. A null value does nothing.
            if (scrollResetValue != null) {
                ViewGroupUtils.forEachDescendant(this.swipeRefresh, ViewScrollFunction(9))
            }
        }
        if ((dirtyFlags and 6291464) != 0L) {
            // The text banner's background is a colour string; no banner gives an empty one.
            if (!footerBackground.isNullOrEmpty()) {
                this.footerLayout.setBackgroundColor(Color.parseColor(footerBackground))
            }
        }
        if ((dirtyFlags and 6291968) != 0L) {
            this.footerLayout.visibility = footerVisibility
        }
        if ((dirtyFlags and 6291460) != 0L) {
            TextBindingAdapter.setText(this.titleText, title)
        }
        if ((dirtyFlags and 6422528) != 0L) {
            this.titleText.setTextColor(titleTextColor)
        }
        if ((dirtyFlags and 6324224) != 0L) {
            this.titleBar.setRight2Count(right2Count)
        }
        if ((dirtyFlags and 6293504) != 0L) {
            TitleBarBindings.setTitleBarRightCount(this.titleBar, rightCount)
        }
        if ((dirtyFlags and 6291472) != 0L) {
            // Fades the title bar as the app bar collapses. It is fully hidden once the offset
            // reaches half its height. Example: height 100 and offset -25 give alpha 0.5; offset
            // -80 clamps to alpha 0. A title bar with zero height divides by zero.
            val halfHeight = this.titleBar.height / 2.0f
            this.titleBar.alpha = 1.0f - (Math.abs(appBarOffset) / halfHeight).coerceAtMost(1.0f)
        }
    }

    // A tab click of the product category tabs.
    override fun onPurchaseLongTick(position: Int, id: Long) {
        // Every callback is a no-op while there is no view model.
        this.mUiState?.onCategoryClick(position, id)
    }

    override fun onPositionChanged(position: Int) {
        this.viewModel?.onPositionChanged(position)
    }

    // The title bar's height, reported on each size change.
    override fun onRangeChanged(sourceId: Int, value: Int) {
        this.mUiState?.let { ActionDispatcher.dispatchValue(it.headerHeight, value) }
    }

    // A product category tab shown.
    override fun onPurchaseTimerTick(position: Int, id: Long) {
        this.mUiState?.onCategoryShown(position, id)
    }

    override fun onAppBarOffsetChanged(appbar: AppBarLayout, verticalOffset: Int) {
        this.mUiState?.onAppBarOffsetChanged(appbar, verticalOffset)
    }

    override fun onRefreshRequested() {
        this.mUiState?.let { ActionDispatcher.dispatch(it.refreshRequests) }
    }

    override fun onAction() {
        this.viewModel?.let { ActionDispatcher.dispatch(it.actionEvent()) }
    }

    /**
     * The source ids are the ones passed to the ClickAdapter instances in init. An unknown id is
     * ignored.
     */
    override fun onItemClick(sourceId: Int, view: View?) {
        when (sourceId) {
            3 -> {
                this.mUiState?.let { ActionDispatcher.dispatch(it.menuClicks) }
            }
            4 -> {
                this.mUiState?.let { ActionDispatcher.dispatch(it.cartClicks) }
            }
            5 -> {
                this.mUiState?.let { ActionDispatcher.dispatch(it.notificationClicks) }
            }
            9 -> {
                // The "more" button next to the category tabs.
                this.mUiState?.onMoreClick()
            }
            17 -> {
                this.mUiState?.let { ActionDispatcher.dispatch(it.floatingBannerClicks) }
            }
            18 -> {
                this.mUiState?.let { ActionDispatcher.dispatch(it.floatingBannerCloseClicks) }
            }
            19 -> {
                this.mUiState?.let { ActionDispatcher.dispatch(it.textBannerClicks) }
            }
            20 -> {
                this.mUiState?.let { ActionDispatcher.dispatch(it.textBannerCloseClicks) }
            }
        }
    }

    override fun onScrollXChanged(sourceId: Int, scrollX: Int) {
        this.viewModel?.let { ActionDispatcher.dispatchValue(it.scrollXEvent(), scrollX) }
    }

    /**
     * 15 comes from list item events, and 16 comes from the scroll callback listener.
     */
    override fun onItemEvent(sourceId: Int, event: ItemEvent) {
        when (sourceId) {
            15 -> {
                this.viewModel?.let { ActionDispatcher.dispatchValue(it.listItemEvent(), event) }
            }
            16 -> {
                this.viewModel?.let { ActionDispatcher.dispatchValue(it.scrollItemEvent(), event) }
            }
        }
    }

    /**
     * Each LiveData slot sets the bit of the same number, for example slot 12 sets 4096. Only
     * field id 0 (whole value changed) counts. Any other field id, or an unknown slot, returns
     * false, so no rebind is requested.
     */
    override fun onFieldChange(
        localFieldId: Int,
        value: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 1
                }
                return true
            }
            1 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 2
                }
                return true
            }
            2 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 4
                }
                return true
            }
            3 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 8
                }
                return true
            }
            4 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 16
                }
                return true
            }
            5 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 32
                }
                return true
            }
            6 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 64
                }
                return true
            }
            7 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 128
                }
                return true
            }
            8 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 256
                }
                return true
            }
            9 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 512
                }
                return true
            }
            10 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 1024
                }
                return true
            }
            11 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 2048
                }
                return true
            }
            12 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 4096
                }
                return true
            }
            13 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 8192
                }
                return true
            }
            14 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 16384
                }
                return true
            }
            15 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 32768
                }
                return true
            }
            16 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 65536
                }
                return true
            }
            17 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 131072
                }
                return true
            }
            18 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 262144
                }
                return true
            }
            19 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 524288
                }
                return true
            }
            20 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 1048576
                }
                return true
            }
            else -> return false
        }
    }
}
