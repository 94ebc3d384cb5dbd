/*
 * Binds a DiscoverContract view model to a product category layout: header image, category tabs,
 * list, swipe refresh, title bar, and the text and floating banners. Each observed LiveData marks
 * its own bit in _dirtyFlags through onFieldChange, and setUiState marks the model bit.
 * executeBindings then takes and clears the flags under a lock, re-reads only the dirty values and
 * writes them to the views. Listeners are installed only on a full rebind. View events come back
 * through the forwarder fields into the callback methods, which hand them to the view model or to
 * ActionDispatcher.
 */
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.binding6.ImageViewBindings
import app.binding6.SwipeRefreshBindings
import app.binding6.TitleBarBindings
import app.binding6.ViewBindingAdapter
import app.binding6.ToolbarBindingAdapter
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import app.common2.forEachDescendant
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.PurchaseLongTickForwarder
import app.listeners.PurchaseTimerForwarder
import app.listeners.RangeAdapter
import app.listeners.ReceiverAdapter5
import app.listeners.AppBarOffsetForwarder
import app.listeners.RefreshAdapter
import androidx.databinding.adapters.ListenerUtil
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import contract.DiscoverContract
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import recyclerbinding.VerticalScrollListener
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.shared.widget.tablayout.HomeProductCategoryTabLayout

/**
 * Receives the 17 view slots that mapBindings filled and hands the typed views to
 * ListScreenBinding3 by slot index. A slot holding a view of another type makes its cast throw
 * during construction.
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
    ), ClickAdapter.Callback,
    PurchaseTimerForwarder.PurchaseTimerCallback,
    AppBarOffsetForwarder.AppBarOffsetCallback,
    RangeAdapter.Callback,
    ReceiverAdapter5.Callback,
    RefreshAdapter.Callback,
    PurchaseLongTickForwarder.PurchaseLongTickCallback {

    /**
     * Public entry point: mapBindings walks root and fills 17 slots, using sViewsWithIds for views
     * found by id, before the primary constructor unpacks them.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds))

    // One bit per observed LiveData (0..20), 0x200000 for the view model, 0x400000 for a full rebind
    private var _dirtyFlags: Long

    /**
     * Slot 4 is kept here because the base class takes no tab layout; executeBindings feeds it tab
     * items and the selected index.
     */
    @JvmField
    val categoryTabs: HomeProductCategoryTabLayout

    /**
     * Each forwarder is created once in init and attached on a full rebind, so reattaching reuses
     * the same instance; each holds this binding and, where given, its source id.
     */
    val listCallback2: ClickAdapter
    val listCallback3: ClickAdapter
    val listCallback5: PurchaseTimerForwarder
    val listCallback6: ClickAdapter
    val listCallback7: ClickAdapter
    val listCallback9: AppBarOffsetForwarder
    val listCallback11: ClickAdapter
    val listCallback12: RangeAdapter
    val listCallback13: ClickAdapter
    /**
     * Built without a source id; executeBindings wraps it in a VerticalScrollListener for the
     * recycler view.
     */
    val listCallback14: ReceiverAdapter5
    val listCallback17: ClickAdapter
    val listCallback18: ClickAdapter
    val listCallback19: RefreshAdapter
    val listCallback20: PurchaseLongTickForwarder

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Views located by resource id rather than by binding tag, each paired with the slot
            // mapBindings stores it in.
            sViewsWithIds = SparseIntArray().apply {
                put(2131363039, 14)
                put(2131362935, 15)
                put(2131363424, 16)
            }
        }

    }


    init {
        // All bits set, until invalidateAll at the end of init replaces the value with the
        // full-rebind flag.
        this._dirtyFlags = -0x1
        // mapBindings found these views by their layout tags; each tag is cleared so the marker
        // does not stay on the view.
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
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root)
        // The number given to each forwarder is the source id passed back to onItemClick
        // or the other callbacks. Those ids must match the branches in the callback methods below,
        // or events are dropped.
        this.listCallback2 = ClickAdapter(this, 19)
        this.listCallback3 = ClickAdapter(this, 3)
        this.listCallback5 = PurchaseTimerForwarder(this, 8)
        this.listCallback6 = ClickAdapter(this, 20)
        this.listCallback7 = ClickAdapter(this, 4)
        this.listCallback9 = AppBarOffsetForwarder(this, 1)
        this.listCallback11 = ClickAdapter(this, 17)
        this.listCallback12 = RangeAdapter(this, 2)
        this.listCallback13 = ClickAdapter(this, 18)
        this.listCallback14 = ReceiverAdapter5(this)
        this.listCallback17 = ClickAdapter(this, 9)
        this.listCallback18 = ClickAdapter(this, 5)
        this.listCallback19 = RefreshAdapter(this, 10)
        this.listCallback20 = PurchaseLongTickForwarder(this, 6)
        // Schedules the first bind with the full-rebind flag, which attaches the forwarders
        // created above and reads every value.
        invalidateAll()
    }

    /**
     * Replaces the pending bits rather than merging them. Every mask in executeBindings includes
     * 0x400000, so one full pass covers any bit that was dropped here.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this._dirtyFlags = 4194304
        }
        requestRebind()
    }

    /**
     * True from construction until executeBindings clears the flags; any onFieldChange, setUiState
     * or invalidateAll in between makes it true again.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _dirtyFlags != 0L
        }
    }


    /**
     * This layout has a single variable, the view model (id 7); another id returns false. A value of
     * another type fails the cast instead of returning false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 7) return false
        setUiState(value as DiscoverContract?)
        return true
    }

    /**
     * The model is stored before the flag is set and the rebind requested, so the pass that
     * follows reads the new model. The 0x200000 bit is in every LiveData mask, so all values are
     * re-read and their observers re-registered against the new model's LiveData.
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

    override fun executeBindings() {
        // The flags are taken and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and leads to another pass, so it is not lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this._dirtyFlags
            this._dirtyFlags = 0
        }
        val viewModel = this.mUiState

        // These defaults stand when the model or a LiveData is null: no tabs, no title, offset 0,
        // hidden banners, counts 0, tab 0. Example: a null model hides the footer and the floating
        // banner and selects tab 0 if it exists. It keeps the list visible, because a null
        // isEntriesEmpty unboxes to false.
        var tabItems: List<HomeProductCategoryModel>? = null
        var title: CharSequence? = null
        var footerBackground: String? = null
        var appBarOffset: Int = 0
        var footerVisibility: Int = 0
        var floatingBannerVisible: Boolean = false
        var rightCount: Long = 0
        var headerImageUrl: String? = null
        var scrollResetValue: Any? = null
        var right2Count: Long = 0
        var selectedTabPosition: Int = 0
        var listVisibility: Int = 0

        // 0x7FFFFF covers bits 0 through 22, so any pending change enters here. Each inner mask is
        // one LiveData bit plus the model and full-rebind bits; for example 6291457 is 0x600001,
        // the bit of local id 0.
        if ((dirtyFlags and 8388607) != 0L) {
            if ((dirtyFlags and 6291457) != 0L) {
                val data = viewModel?.mediaTabs
                // Registers an observer under local id 0 and replaces any earlier registration for
                // that id; a null LiveData removes it. A later change reaches onFieldChange with
                // id 0, which sets bit 0x1 and matches this mask.
                updateLiveDataRegistration(0, data)
                tabItems = data?.value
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
                // safeUnbox turns a null value into 0, so a missing offset leaves the title bar
                // fully shown.
                appBarOffset = ViewDataBinding.safeUnbox(data?.value as Int?)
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
                // False or null hides the footer with GONE, so it takes no space in the layout.
                footerVisibility = if (shown) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 6292480) != 0L) {
                val data: LiveData<*>? = viewModel?.isFloatingBannerVisible
                updateLiveDataRegistration(10, data)
                floatingBannerVisible = ViewDataBinding.safeUnbox(data?.value as Boolean?)
            }
            if ((dirtyFlags and 6293504) != 0L) {
                val data: LiveData<*>? = viewModel?.cartCount
                updateLiveDataRegistration(11, data)
                // Counts are Long values, and a null unboxes to 0.
                rightCount = ViewDataBinding.safeUnbox(data?.value as Long?)
            }
            if ((dirtyFlags and 6295552) != 0L) {
                val data: LiveData<*>? = viewModel?.floatingBannerImage
                updateLiveDataRegistration(12, data)
                headerImageUrl = data?.value as String?
            }
            if ((dirtyFlags and 6299648) != 0L) {
                // The event value is read on every pass whose mask matches, full rebinds included.
                // A non-null value that is still held therefore triggers the scroll reset again.
                val event = viewModel?.scrollToTop
                updateLiveDataRegistration(13, event)
                scrollResetValue = event?.value
            }
            if ((dirtyFlags and 6324224) != 0L) {
                val data: LiveData<*>? = viewModel?.badgeCount
                updateLiveDataRegistration(15, data)
                right2Count = ViewDataBinding.safeUnbox(data?.value as Long?)
            }
            if ((dirtyFlags and 6553600) != 0L) {
                val data: LiveData<*>? = viewModel?.selectedMediaTabIndex
                updateLiveDataRegistration(18, data)
                // A null index unboxes to 0, so the first tab is selected when no index is given.
                selectedTabPosition = ViewDataBinding.safeUnbox(data?.value as Int?)
            }
            if ((dirtyFlags and 6815744) != 0L) {
                // The list shows unless the loaded sections are empty.
                val data: LiveData<*>? = viewModel?.isEntriesEmpty
                updateLiveDataRegistration(19, data)
                val shown = !ViewDataBinding.safeUnbox(data?.value as Boolean?)
                if ((dirtyFlags and 6815744) != 0L) {
                    dirtyFlags = if (shown) {
                        dirtyFlags or 268435456
                    } else {
                        dirtyFlags or 134217728
                    }
                }
                listVisibility = if (shown) View.VISIBLE else View.GONE
            }
        }
        if ((dirtyFlags and 4194304) != 0L) {
            // Runs only with the full-rebind flag: at construction and after invalidateAll. The
            // listeners are not tied to the model, so setUiState does not reinstall them; the
            // callbacks read mUiState when they fire.
            ToolbarBindingAdapter.bindOffsetChangedListener(this.appBar, this.listCallback9)
            this.headerImage.setOnClickListener(this.listCallback11)
            val verticalListener = VerticalScrollListener(this.listCallback14)
            // trackListener stores the new listener on the view under the given tag key and
            // returns the one stored before. That earlier listener is removed, so repeated full
            // rebinds leave a single scroll listener.
            val previousVerticalListener =
                ListenerUtil.trackListener(this.recyclerView, verticalListener, 2131365018)
            if (previousVerticalListener != null) {
                this.recyclerView.removeOnScrollListener(previousVerticalListener)
            }
            this.recyclerView.addOnScrollListener(verticalListener)
            this.floatingBannerCloseButton.setOnClickListener(this.listCallback13)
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
            // Runs when the floating banner image changes. The URL is loaded into headerImage, and
            // a null URL is still passed on.
            ImageViewBindings.loadImage(this.headerImage, headerImageUrl, ImageType.NONE, false, false)
        }
        if ((dirtyFlags and 6815744) != 0L) {
            this.recyclerView.visibility = listVisibility
        }
        if ((dirtyFlags and 6292480) != 0L) {
            // False or a null LiveData value hides the floating banner with GONE.
            this.floatingBannerView.visibility = if (floatingBannerVisible) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 6553600) != 0L) {
            // getTabAt returns null when the index is outside the current tabs, for example before
            // any tab items are bound, and the selection is then skipped. The isSelected check
            // avoids calling select on the current tab, which TabLayout reports as a reselection.
            // This step runs before the tab items below are bound, so in a pass where both change,
            // the index is looked up among the tabs already present.
            val tabAt: TabLayout.Tab? = this.categoryTabs.getTabAt(selectedTabPosition)
            if (tabAt != null) {
                if (!tabAt.isSelected) {
                    tabAt.select()
                }
            }
        }
        if ((dirtyFlags and 6291457) != 0L) {
            if (tabItems != null) {
                // A null list leaves the existing tabs as they are. The two forwarders carry tab
                // clicks and tab shown events back to onPurchaseLongTick and onPurchaseTimerTick.
                this.categoryTabs.bindTabItems(tabItems, this.listCallback20, this.listCallback5)
            }
        }
        if ((dirtyFlags and 6299648) != 0L) {
            // Any non-null value triggers the reset. A null value, for example with no model,
            // leaves scroll positions alone.
            if (scrollResetValue != null) {
                this.swipeRefresh.forEachDescendant { view ->
                    // A view matching more than one type gets every applicable reset.
                    if (view is AppBarLayout) {
                        view.setExpanded(true)
                    }
                    // canScrollVertically(-1) is true only while the view can still scroll up, so
                    // a list already at the top is not scrolled.
                    if (view is RecyclerView && view.canScrollVertically(-1)) {
                        view.smoothScrollToPosition(0)
                    }
                    if (view is NestedScrollView && view.canScrollVertically(-1)) {
                        view.smoothScrollTo(0, 0)
                    }
                    if (view is WebView) {
                        view.scrollTo(0, 0)
                    }
                }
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
        if ((dirtyFlags and 6324224) != 0L) {
            // The second right-hand count goes straight to TitleBar, while the first goes through
            // TitleBarBindings; each is 0 when its LiveData is null.
            this.titleBar.setRight2Count(right2Count)
        }
        if ((dirtyFlags and 6293504) != 0L) {
            TitleBarBindings.setTitleBarRightCount(this.titleBar, rightCount)
        }
        if ((dirtyFlags and 6291472) != 0L) {
            // Fades the title bar as the app bar collapses. It is fully hidden once the offset
            // reaches half its height. Example: height 100 and offset -25 give alpha 0.5; offset
            // -80 clamps to alpha 0. A zero offset keeps it fully shown, even before layout.
            val halfHeight = this.titleBar.height / 2.0f
            // Before layout the height is 0, so a non-zero offset is divided by 0.0 and gives
            // Infinity. coerceAtMost clamps that to 1, which sets alpha to 0.
            this.titleBar.alpha = if (appBarOffset == 0) 1.0f else 1.0f - (Math.abs(appBarOffset) / halfHeight).coerceAtMost(1.0f)
        }
    }

    // A tab click of the product category tabs.
    override fun onPurchaseLongTick(position: Int, id: Long) {
        // Does nothing while no model is set. The same holds for every callback below, each of
        // which reads mUiState when its event fires.
        this.mUiState?.onCategoryClick(position, id)
    }

    // The title bar's height, reported on each size change.
    override fun onRangeChanged(sourceId: Int, value: Int) {
        // sourceId is not checked because only one RangeAdapter, the one on the title bar, reports
        // here.
        this.mUiState?.let { ActionDispatcher.dispatchValue(it.headerHeight, value) }
    }

    // A product category tab shown.
    override fun onPurchaseTimerTick(position: Int, id: Long) {
        this.mUiState?.onCategoryShown(position, id)
    }

    /**
     * Fired by the app bar listener installed on a full rebind; the offset is passed on unchanged.
     */
    override fun onAppBarOffsetChanged(appbar: AppBarLayout, verticalOffset: Int) {
        this.mUiState?.onAppBarOffsetChanged(appbar, verticalOffset)
    }

    /**
     * Comes from the swipe-refresh listener; the refreshRequests action is dispatched with no
     * value.
     */
    override fun onRefreshRequested() {
        this.mUiState?.let { ActionDispatcher.dispatch(it.refreshRequests) }
    }

    /**
     * Source ids come from the ClickAdapter forwarders built in init. 3, 4 and 5 are the title
     * bar's left, right and second right clicks; 17 and 18 are the header image and the floating
     * banner close button. 19 and 20 are the footer layout and the action image, and 9 is the
     * share button. Any other id is ignored.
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

    /**
     * Called when a LiveData registered under localFieldId changes. Each case sets bit 1 shl
     * localFieldId; for example, id 13 sets 8192, the bit tested with scrollToTop in
     * executeBindings. A true return makes the base class schedule a rebind.
     */
    override fun onFieldChange(
        localFieldId: Int,
        value: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                // LiveData observers report BR._all, so any other field id is refused with false
                // and sets no bit.
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 1
                }
                return true
            }
            1 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 2
                }
                return true
            }
            2 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 4
                }
                return true
            }
            3 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 8
                }
                return true
            }
            4 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 16
                }
                return true
            }
            5 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 32
                }
                return true
            }
            6 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 64
                }
                return true
            }
            7 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 128
                }
                return true
            }
            8 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 256
                }
                return true
            }
            9 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 512
                }
                return true
            }
            10 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 1024
                }
                return true
            }
            11 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 2048
                }
                return true
            }
            12 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 4096
                }
                return true
            }
            13 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 8192
                }
                return true
            }
            14 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 16384
                }
                return true
            }
            15 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 32768
                }
                return true
            }
            16 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 65536
                }
                return true
            }
            17 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 131072
                }
                return true
            }
            18 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 262144
                }
                return true
            }
            19 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 524288
                }
                return true
            }
            20 -> {
                if (fieldId != BR._all) {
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
