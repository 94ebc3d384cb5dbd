/*
 * Binds a swipe-to-refresh list screen to a ScreenStateActions view model. The progress bar, list
 * visibility, list contents, scroll-to-top and refresh spinner each follow one LiveData. A
 * LiveData change sets one of bits 0x1 to 0x10 through onFieldChange; a new view model sets 0x20
 * and invalidateAll sets 0x40. executeBindings clears the bits and touches only the views whose
 * masks match. Three forwarders, attached on the full refresh, send item events, refresh requests
 * and scroll events back to the view model through ActionDispatcher.
 */
package app.ui.binding

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding6.SwipeRefreshBindings
import app.binding6.VisibilityBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.ItemEventForwarder
import app.listeners.RefreshAdapter
import app.listeners.ScrollPositionForwarder
import app.ui.contract.ScreenStateActions
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import recyclerbinding.addItemScrollCallback
import recyclerbinding.addVisibleRangeCallback
import recyclerbinding.hasFixedSize as enableFixedSize
import recyclerbinding.setupList as submitListSafely
import kotlin.ranges.IntProgression as SelectionEvent
import app.util.BooleanUtils

class RefreshableListBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SwipeListBinding2(
    component,
    view,
    bindings[2] as ContentLoadingProgressBar,
    bindings[1] as RecyclerView,
    bindings[0] as NestedSwipeRefreshLayout
), ItemEventForwarder.ItemEventCallback, RefreshAdapter.Callback,
    ScrollPositionForwarder.ScrollPositionCallback {
    /**
     * Bits: 0x1 loading, 0x2 list visibility, 0x4 items, 0x8 scroll-to-top, 0x10 refreshing, 0x20
     * view model replaced, 0x40 full refresh. The -1 start value is overwritten by invalidateAll
     * in init.
     */
    @JvmField
    var _dirtyFlags: Long = -1L

    @JvmField
    val mCallback6: ItemEventForwarder

    @JvmField
    val mCallback4: RefreshAdapter

    @JvmField
    val mCallback5: ScrollPositionForwarder

    constructor(component: DataBindingComponent?, @androidx.annotation.NonNull root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 3, null, null)
    ) {
    }

    /**
     * Slot 0 is the refresh layout, slot 1 the list and slot 2 the progress bar, as cast in the
     * constructor call. Source ids are 1 for refresh, 2 for scroll position and 3 for item events.
     */
    init {
        progress.setTag(null)
        list.setTag(null)
        refreshLayout.setTag(null)
        setRootTag(view)
        mCallback6 = ItemEventForwarder(this, 3)
        mCallback4 = RefreshAdapter(this, 1)
        mCallback5 = ScrollPositionForwarder(this, 2)
        invalidateAll()
    }

    override fun executeBindings() {
        // Declared var because the visibility step below ORs into this local copy.
        var dirtyFlags: Long
        // Read-and-clear happens under the lock shared with the change handlers and setViewModel,
        // so a bit set during the pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val viewModel: ScreenStateActions? = this.viewModel
        var viewModelIsLoading: Boolean = false
        var viewVisibilityInt: Int = 0
        var viewModelPayloadList: List<*>? = null
        var viewModelScrollToTopBoolean: Boolean? = null
        var viewModelRefreshEndBoolean: Boolean = false
        // Example: setViewModel gives flags = 0x20, which hits all five masks from 0x61 to 0x70,
        // so every LiveData is re-registered and re-read. A lone items change (0x4) only reaches
        // 0x64 and resubmits the list.
        if (dirtyFlags and 0x7fL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                var viewModelIsLoadingBoolean: LiveData<Boolean>? = null
                if (viewModel != null) {
                    viewModelIsLoadingBoolean = viewModel.isLoading()
                }
                updateLiveDataRegistration(0, viewModelIsLoadingBoolean)

                // A null LiveData or value unboxes to false, and that false is what
                // setProgressVisible receives.
                viewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingBoolean?.value)
            }
            if (dirtyFlags and 0x62L != 0L) {
                var viewModelIsEmptyBooleanVar: LiveData<Boolean>? = null
                if (viewModel != null) {
                    viewModelIsEmptyBooleanVar = viewModel.listVisible()
                }
                updateLiveDataRegistration(1, viewModelIsEmptyBooleanVar)

                val viewModelIsEmptyBoolean: Boolean = ViewDataBinding.safeUnbox(viewModelIsEmptyBooleanVar?.value)
                dirtyFlags = dirtyFlags or if (viewModelIsEmptyBoolean) 0x100L else 0x80L
                // True shows the list; false or null hides it with GONE rather than INVISIBLE.
                viewVisibilityInt = if (viewModelIsEmptyBoolean) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x64L != 0L) {
                var viewModelRefreshingBoolean: LiveData<out List<*>>? = null
                if (viewModel != null) {
                    viewModelRefreshingBoolean = viewModel.items()
                }
                // Index 2 must match the switch in onFieldChange, which routes changes to the items LiveData
                // as bit 0x4.
                updateLiveDataRegistration(2, viewModelRefreshingBoolean)

                // With no LiveData the list stays null and is still passed to submitListSafely
                // below.
                if (viewModelRefreshingBoolean != null) {
                    viewModelPayloadList = viewModelRefreshingBoolean.value
                }
            }
            if (dirtyFlags and 0x68L != 0L) {
                var viewModelScrollToTop: LiveData<Boolean>? = null
                if (viewModel != null) {
                    viewModelScrollToTop = viewModel.scrollToTop()
                }
                updateLiveDataRegistration(3, viewModelScrollToTop)

                if (viewModelScrollToTop != null) {
                    // Kept as a nullable Boolean without safeUnbox, so null reaches the check
                    // further down.
                    viewModelScrollToTopBoolean = viewModelScrollToTop.value
                }
            }
            if (dirtyFlags and 0x70L != 0L) {
                var viewModelRefreshEnd: LiveData<Boolean>? = null
                if (viewModel != null) {
                    viewModelRefreshEnd = viewModel.isRefreshing()
                }
                updateLiveDataRegistration(4, viewModelRefreshEnd)

                viewModelRefreshEndBoolean = ViewDataBinding.safeUnbox(viewModelRefreshEnd?.value)
            }
        }
        if (dirtyFlags and 0x61L != 0L) {
            VisibilityBindingAdapter.setProgressVisible(progress, viewModelIsLoading)
        }
        if (dirtyFlags and 0x62L != 0L) {
            this.list.setVisibility(viewVisibilityInt)
        }
        // On a full refresh, fixed size and all three forwarders are attached before the list is
        // submitted further down in the same pass.
        if (dirtyFlags and 0x40L != 0L) {
            list.enableFixedSize()
            list.addItemScrollCallback(mCallback5)
            list.addVisibleRangeCallback(mCallback6, null)
            SwipeRefreshBindings.setSwipeRefreshListener(refreshLayout, mCallback4)
        }
        if (dirtyFlags and 0x64L != 0L) {
            list.submitListSafely(viewModelPayloadList)
        }
        if (dirtyFlags and 0x68L != 0L) {
            // Scrolls only when the value passes BooleanUtils.isTrue; otherwise the position is
            // left alone. Each emitted value that passes scrolls again.
            if (BooleanUtils.isTrue(viewModelScrollToTopBoolean)) {
                list.smoothScrollToPosition(0)
            }
        }
        if (dirtyFlags and 0x70L != 0L) {
            // A null refreshing value unboxes to false before reaching the refresh layout.
            SwipeRefreshBindings.setSwipeRefreshing(refreshLayout, viewModelRefreshEndBoolean)
        }
    }

    /**
     * True while any bit is set, including a bit a change handler added after the last snapshot.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the bits rather than adding to them; 0x40 alone already matches every mask in
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Cases mirror registration slots 0 to 4 in executeBindings. Each handler sets its bit only
     * for field id 0 and returns true, so ViewDataBinding requests a rebind.
     */
    override fun onFieldChange(switchId: Int, `object`: Any?, localFieldId: Int): Boolean {
        when (switchId) {
            0 -> return onChangeViewModelIsLoading(`object` as LiveData<*>?, localFieldId)
            1 -> return onChangeViewModelIsEmpty(`object` as LiveData<*>?, localFieldId)
            2 -> return onChangeViewModelRefreshing(`object` as LiveData<*>?, localFieldId)
            3 -> return onChangeViewModelScrollToTop(`object` as LiveData<*>?, localFieldId)
            4 -> return onChangeViewModelRefreshEnd(`object` as LiveData<*>?, localFieldId)
        }
        return false
    }

    private fun onChangeViewModelIsLoading(viewModelIsLoading: LiveData<*>?, localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsEmpty(viewModelIsEmpty: LiveData<*>?, localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelRefreshing(viewModelRefreshing: LiveData<*>?, localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelScrollToTop(viewModelScrollToTop: LiveData<*>?, localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelRefreshEnd(viewModelRefreshEnd: LiveData<*>?, localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * variableId is not checked; the value goes to setViewModel, so it must be a
     * ScreenStateActions or null.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        setViewModel(variable as ScreenStateActions?)
        return true
    }

    /**
     * Also callable directly. Either path sets 0x20, so the next pass re-reads all five LiveData.
     */
    override fun setViewModel(screenStateActions: ScreenStateActions?) {
        this.viewModel = screenStateActions
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x20L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * The item event argument goes to itemEvents; sourceId is not used.
     */
    public override fun onItemEvent(sourceId: Int, callbackArg: SelectionEvent) {
        val viewModel: ScreenStateActions? = this.viewModel
        if (viewModel != null) {
            ActionDispatcher.send(viewModel.itemEvents(), callbackArg)
        }
    }

    /**
     * A swipe only triggers refreshEvents; no value is carried.
     */
    public override fun onRefreshRequested() {
        val viewModel: ScreenStateActions? = this.viewModel
        if (viewModel != null) {
            ActionDispatcher.trigger(viewModel.refreshEvents())
        }
    }

    /**
     * The position argument is dropped; only a trigger reaches scrollEvents.
     */
    public override fun onScrollPosition(sourceId: Int, callbackArg: Int) {
        val viewModel: ScreenStateActions? = this.viewModel
        if (viewModel != null) {
            ActionDispatcher.trigger(viewModel.scrollEvents())
        }
    }
}
