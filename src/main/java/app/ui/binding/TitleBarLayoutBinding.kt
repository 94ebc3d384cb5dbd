/*
 * Binds a HeaderState view model to a collapsing header screen made of an app bar, a title bar, a
 * header image, a count, two texts, a divider and a swipe-refresh list. Ten LiveData getters on
 * the view model each own one dirty bit from 0x1 to 0x200, which onFieldChange sets when that
 * LiveData changes. Bit 0x400 marks a new view model and 0x800 a full invalidation.
 * executeBindings takes the mask, re-reads and re-registers each LiveData whose bit or either top
 * bit is set, and writes the values into the views. User events come back through four callback
 * methods, which forward them to the view model or to ActionDispatcher.
 */
package app.ui.binding

import app.lifecycle3.ActionDispatcher
import app.binding6.ImageViewBindings
import app.binding6.SwipeRefreshBindings
import app.binding6.TitleBarBindings
import app.binding6.ToolbarBindingAdapter
import app.binding6.ViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.common.number.text.ui.NumberTextView
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.ui.contract.HeaderState
import app.listeners.AppBarOffsetForwarder
import app.listeners.ClickAdapter
import app.listeners.RefreshAdapter
import app.listeners.ScrollPositionForwarder
import common.number.binding.bindNumberText
import recyclerbinding.addItemScrollCallback
import recyclerbinding.setupList
import app.review.navigation.ReviewHistoryItemViewModel
import show.grip.R
import show.grip.presentation.shared.view.TitleBar
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter

/**
 * Slot 0 is the root ConstraintLayout and slots 6 and 10 become dividerView and subtitleView. The
 * other slots read here go to the parent's fields in the order its constructor takes them.
 */
class TitleBarLayoutBinding private constructor(
    bindingComponent: DataBindingComponent?, view: View,
    bindings: Array<Any?>
) : CollapsingListBinding2(
    bindingComponent, view,
    bindings[2] as AppBarLayout,
    bindings[12] as CollapsingToolbarLayout,
    bindings[7] as NumberTextView,
    bindings[3] as ImageView,
    bindings[9] as RecyclerView,
    bindings[1] as NestedSwipeRefreshLayout,
    bindings[8] as TitleBar,
    bindings[5] as TextView,
    bindings[4] as TextView
), AppBarOffsetForwarder.AppBarOffsetCallback, ScrollPositionForwarder.ScrollPositionCallback, RefreshAdapter.Callback, ClickAdapter.Callback {
    /**
     * Starts at -1 and is replaced by 0x800 when init calls invalidateAll. All reads and writes
     * hold the object lock.
     */
    var dirtyFlags: Long = -1

    val subtitleView: TextView
    val dividerView: View

    // view listener
    val backListener: AppBarOffsetForwarder
    /**
     * Each listener object is built with this binding as its callback plus an int. executeBindings
     * attaches backListener to the app bar, refreshListener to the list, menuListener to the swipe
     * refresh and offsetListener to the title bar.
     */
    val refreshListener: ScrollPositionForwarder
    val menuListener: RefreshAdapter
    val offsetListener: ClickAdapter


    /**
     * Maps the view tree into a 15-slot array and places the four views that have ids through
     * VIEW_INDEX_MAP.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
            this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 15, null, VIEW_INDEX_MAP))

    /**
     * Clears the tags on the mapped views and builds the four listeners before invalidateAll runs.
     * The listeners must exist first, because the 0x800 bit set there is what attaches them on the
     * first pass.
     */
    init {
        appBar.tag = null
        countText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        subtitleView = bindings[10] as TextView
        subtitleView.tag = null
        dividerView = bindings[6] as View
        dividerView.tag = null
        headerImage.tag = null
        recyclerView.tag = null
        swipeRefresh.tag = null
        titleBar.tag = null
        primaryText.tag = null
        secondaryText.tag = null
        setRootTag(view)
        backListener = AppBarOffsetForwarder(this, 2)
        refreshListener = ScrollPositionForwarder(this, 4)
        menuListener = RefreshAdapter(this, 1)
        offsetListener = ClickAdapter(this, 3)
        invalidateAll()
    }


    public override fun executeBindings() {
        // Taking and zeroing the mask under one lock means a LiveData change that lands mid-pass
        // sets a new bit and triggers another pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        // These defaults apply when the view model or a LiveData value is missing. Alpha becomes
        // 0f and the flags become false through safeUnbox, while texts, image URL and list stay
        // null.
        var viewModelTitleBarTitleAlphaData = 0f
        var isRefreshing = false
        var isPrimaryVisible = false
        var headerSecondaryVisibility = false
        var headerSecondary: CharSequence? = null
        var headerPrimary: CharSequence? = null
        var viewModelTitleBarTitle: String? = null
        var headerCount: String? = null
        var viewModelHeaderImage: String? = null
        var contentList: List<ReviewHistoryItemViewModel>? = null
        // Each block tests its own bit plus 0xc00, so a new view model or invalidateAll re-reads
        // all ten LiveData. For example, flags of 0x100 alone re-read only getItems and refresh
        // only the list.
        if (dirtyFlags and 0xfffL != 0L) {
            if (dirtyFlags and 0xc01L != 0L) {
                val viewModelPrimaryTextData = viewModel?.getPrimaryText()
                // Registers under local id 0, which onFieldChange turns back into bit 0x1. Passing null
                // detaches the observer from the old view model.
                updateLiveDataRegistration(0, viewModelPrimaryTextData)
                if (viewModelPrimaryTextData != null) {
                    headerSecondary = viewModelPrimaryTextData.value
                }
            }
            if (dirtyFlags and 0xc02L != 0L) {
                val viewModelTitleBarTitleAlpha = viewModel?.getTitleAlpha()
                updateLiveDataRegistration(1, viewModelTitleBarTitleAlpha)
                viewModelTitleBarTitleAlphaData =
                    ViewDataBinding.safeUnbox(viewModelTitleBarTitleAlpha?.value as Float?)
            }
            if (dirtyFlags and 0xc04L != 0L) {
                val viewModelSecondaryText = viewModel?.getSecondaryText()
                updateLiveDataRegistration(2, viewModelSecondaryText)
                if (viewModelSecondaryText != null) {
                    headerPrimary = viewModelSecondaryText.value
                }
            }
            if (dirtyFlags and 0xc08L != 0L) {
                val viewModelSecondaryVisibilityData = viewModel?.getSubtitleVisible()
                updateLiveDataRegistration(3, viewModelSecondaryVisibilityData)
                headerSecondaryVisibility =
                    ViewDataBinding.safeUnbox(viewModelSecondaryVisibilityData?.value as Boolean?)
            }
            if (dirtyFlags and 0xc10L != 0L) {
                val viewModelTitle = viewModel?.getTitle()
                updateLiveDataRegistration(4, viewModelTitle)
                if (viewModelTitle != null) {
                    viewModelTitleBarTitle = viewModelTitle.value as String?
                }
            }
            if (dirtyFlags and 0xc20L != 0L) {
                val viewModelCount = viewModel?.getCount()
                updateLiveDataRegistration(5, viewModelCount)
                if (viewModelCount != null) {
                    headerCount = viewModelCount.value as String?
                }
            }
            if (dirtyFlags and 0xc40L != 0L) {
                val viewModelHeaderImageData = viewModel?.getHeaderImage()
                updateLiveDataRegistration(6, viewModelHeaderImageData)
                if (viewModelHeaderImageData != null) {
                    viewModelHeaderImage = viewModelHeaderImageData.value as String?
                }
            }
            if (dirtyFlags and 0xc80L != 0L) {
                val viewModelHeaderPrimaryVisibilityData = viewModel?.getPrimaryTextVisible()
                updateLiveDataRegistration(7, viewModelHeaderPrimaryVisibilityData)
                isPrimaryVisible =
                    ViewDataBinding.safeUnbox(viewModelHeaderPrimaryVisibilityData?.value as Boolean?)
            }
            // 0xd00 is 0xc00 plus bit 0x100, which is owned by getItems.
            if (dirtyFlags and 0xd00L != 0L) {
                val viewModelContent = viewModel?.getItems()
                updateLiveDataRegistration(8, viewModelContent)
                if (viewModelContent != null) {
                    contentList = viewModelContent.value
                }
            }
            // 0xe00 is 0xc00 plus bit 0x200, which is owned by getRefreshing.
            if (dirtyFlags and 0xe00L != 0L) {
                val viewModelIsRefreshingData = viewModel?.getRefreshing()
                updateLiveDataRegistration(9, viewModelIsRefreshingData)
                isRefreshing =
                    ViewDataBinding.safeUnbox(viewModelIsRefreshingData?.value as Boolean?)
            }
        }
        // Listeners are attached only on the 0x800 bit. The callback methods below read viewModel
        // when an event arrives, so they follow a newly set view model without being reattached.
        if (dirtyFlags and 0x800L != 0L) {
            ToolbarBindingAdapter.bindOffsetChangedListener(appBar, backListener)
            recyclerView.addItemScrollCallback(refreshListener)
            SwipeRefreshBindings.setSwipeRefreshListener(swipeRefresh, menuListener)
            titleBar.titleClickListener = offsetListener
        }
        // countText receives the string from getCount, or null when there is no view model or
        // value.
        if (dirtyFlags and 0xc20L != 0L) {
            bindNumberText(countText, headerCount)
        }
        if (dirtyFlags and 0xc08L != 0L) {
            ViewBindingAdapter.setVisibleFlag(subtitleView, headerSecondaryVisibility)
        }
        // One flag from getPrimaryTextVisible drives both the divider and primaryText, so they
        // show and hide together.
        if (dirtyFlags and 0xc80L != 0L) {
            ViewBindingAdapter.setVisibleFlag(dividerView, isPrimaryVisible)
            ViewBindingAdapter.setVisibleFlag(primaryText, isPrimaryVisible)
        }
        // The image is loaded again whenever bit 0x40 or a top bit is set. A null URL is passed
        // through when getHeaderImage has no value.
        if (dirtyFlags and 0xc40L != 0L) {
            ImageViewBindings.loadImage(
                headerImage,
                viewModelHeaderImage,
                ImageType.F_W130_H130,
                false,
                false
            )
        }
        // The list goes to setupList exactly as read, including null when getItems has no value.
        if (dirtyFlags and 0xd00L != 0L) {
            recyclerView.setupList(contentList)
        }
        if (dirtyFlags and 0xe00L != 0L) {
            SwipeRefreshBindings.setSwipeRefreshing(swipeRefresh, isRefreshing)
        }
        // The same alpha value goes to the title bar twice: once through TitleBarBindings and once
        // through setTitleAlpha.
        if (dirtyFlags and 0xc02L != 0L) {
            TitleBarBindings.setTitleBarAlpha(titleBar, viewModelTitleBarTitleAlphaData)
            titleBar.setTitleAlpha(viewModelTitleBarTitleAlphaData)
        }
        if (dirtyFlags and 0xc10L != 0L) {
            TitleBarBindings.setTitleBarTitle(titleBar, viewModelTitleBarTitle)
        }
        // The value of getPrimaryText, held in headerSecondary, goes to primaryText. The value of
        // getSecondaryText, held in headerPrimary, goes to secondaryText below.
        if (dirtyFlags and 0xc01L != 0L) {
            TextBindingAdapter.setText(primaryText, headerSecondary)
        }
        if (dirtyFlags and 0xc04L != 0L) {
            TextBindingAdapter.setText(secondaryText, headerPrimary)
        }
    }

    /**
     * Stays true until executeBindings has taken every dirty bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Overwrites the mask with 0x800. Every block in executeBindings includes that bit, so it
     * alone forces a full rebind and listener attachment.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800
        }
        requestRebind()
    }


    /**
     * Ignores variableId and casts any value to HeaderState?. A non-null value of another type
     * throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        setViewModel(variable as HeaderState?)
        return true
    }

    /**
     * Local ids match the ones passed to updateLiveDataRegistration, and id n sets bit 1 shl n.
     * For example, 1 (getTitleAlpha) sets 0x2 and 8 (getItems) sets 0x100. Unknown ids return
     * false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelHeaderPrimary(`object`, fieldId)
            1 -> return onChangeViewModelHeaderSecondary(`object`, fieldId)
            2 -> return onChangeViewModelSecondaryText(`object`, fieldId)
            3 -> return onChangeViewModelHeaderSecondaryVisibility(`object`, fieldId)
            4 -> return onChangeViewModelTitleBarTitle(`object`, fieldId)
            5 -> return onChangeViewModelTitleBarTitleAlpha(`object`, fieldId)
            6 -> return onChangeViewModelHeaderImage(`object`, fieldId)
            7 -> return onChangeViewModelHeaderPrimaryVisibility(`object`, fieldId)
            8 -> return onChangeViewModelHeaderContent(`object`, fieldId)
            9 -> return onChangeViewModelHeaderState(`object`, fieldId)
        }
        return false
    }

    /**
     * Only a BR._all notification marks the bit. Every other field id returns false, and each
     * handler below applies the same rule to its own bit.
     */
    private fun onChangeViewModelHeaderSecondary(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSecondaryText(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHeaderSecondaryVisibility(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitleBarTitle(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitleBarTitleAlpha(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHeaderImage(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHeaderPrimaryVisibility(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHeaderContent(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHeaderState(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHeaderPrimary(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Sets the header state.
     */
    override fun setViewModel(state: HeaderState?) {
        // Bit 0x400 makes the next pass re-read all ten LiveData without reattaching the
        // listeners. Property id 7 is announced before the rebind is requested.
        viewModel = state
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Passes the app bar and its offset as a Pair to the consumer returned by getHeaderEnabled.
     * With no view model or a null consumer, the event is dropped.
     */
    override fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        viewModel?.getHeaderEnabled()?.let { consumer ->
            consumer.accept(Pair(appBarLayout, offset))
        }
    }

    /**
     * size and index are not read. Each call dispatches the action from getScrollEvent through
     * ActionDispatcher, and nothing happens without a view model.
     */
    override fun onScrollPosition(size: Int, index: Int) {
        viewModel?.let { contract ->
            ActionDispatcher.dispatch(contract.getScrollEvent())
        }
    }

    /**
     * Dispatches the action from getHeaderBadge. A null view model makes this a no-op.
     */
    override fun onRefreshRequested() {
        viewModel?.let { contract ->
            ActionDispatcher.dispatch(contract.getHeaderBadge())
        }
    }

    /**
     * position and the view are not read. Each call dispatches the action from getHeaderExtra when
     * a view model is set.
     */
    override fun onItemClick(position: Int, id: View) {
        viewModel?.let { contract ->
            ActionDispatcher.dispatch(contract.getHeaderExtra())
        }
    }

    /**
     * Places four views found by id into slots 11 to 14 of the 15-slot array. Slot 12 is the one
     * passed to the parent as its CollapsingToolbarLayout.
     */
    companion object {
        @JvmField
        val VIEW_INDEX_MAP = SparseIntArray()

        init {
            VIEW_INDEX_MAP.put(R.id.countText, 11)
            VIEW_INDEX_MAP.put(R.id.toolbar_layout, 12)
            VIEW_INDEX_MAP.put(R.id.reviews_header, 13)
            VIEW_INDEX_MAP.put(R.id.review_recycler, 14)
        }
    }
}
