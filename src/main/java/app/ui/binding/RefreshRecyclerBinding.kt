/*
 * Binds a ContentListHost model to a swipe-refresh list screen. Six LiveData properties of the
 * model drive the list contents, a header text and its visibility, a progress bar, the refresh
 * spinner and a scroll back to the top. Refresh, item and scroll events from the views are sent
 * back into the model through ActionDispatcher. Observer callbacks and setModel only set bits in
 * dirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose mask matches. Listeners are installed whenever invalidateAll
 * has set its bit, which the init block does first.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding6.SwipeRefreshBindings
import app.binding6.ViewBindingAdapter
import app.binding6.VisibilityBindingAdapter
import kotlin.ranges.IntProgression as SelectionEvent
import app.lifecycle3.ActionDispatcher
import app.listeners.ItemEventForwarder
import app.listeners.RefreshAdapter
import app.listeners.ScrollPositionForwarder
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.ui.contract.ContentListSetup
import app.util.BooleanUtils
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import recyclerbinding.addItemScrollCallback
import recyclerbinding.addVisibleRangeCallback
import recyclerbinding.hasFixedSize as enableFixedSize
import recyclerbinding.setupList as submitListSafely

/**
 * mapBindings collects 4 views. Index 3 is the header text, 2 the progress bar, 1 the list and 0
 * the swipe-refresh layout, and init clears the tags of all four.
 */
class RefreshRecyclerBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : IconHeaderView(
    root,
    bindings[3] as TextView,
    bindings[2] as ContentLoadingProgressBar,
    bindings[1] as RecyclerView,
    bindingComponent
), ItemEventForwarder.ItemEventCallback,
    RefreshAdapter.Callback, ScrollPositionForwarder.ScrollPositionCallback {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    /**
     * Bits 0x1 to 0x20 mark the title, sheetState, filterState, isBusy, subtitle and sortState
     * LiveData as changed. 0x40 marks a new model and 0x80 a full invalidation. The starting value
     * -1 is replaced by 128 when init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    val swipeRefresh: NestedSwipeRefreshLayout
    val retryListener: ItemEventForwarder
    val refreshListener: RefreshAdapter
    val loadMoreListener: ScrollPositionForwarder

    init {
        textView.tag = null
        recyclerView.tag = null
        progressBar.tag = null
        swipeRefresh = bindings[0] as NestedSwipeRefreshLayout
        swipeRefresh.tag = null
        setRootTag(root)
        // Each forwarder calls back into this binding. By the interface each one drives,
        // refreshListener reaches onRefreshRequested, loadMoreListener reaches onScrollPosition
        // and retryListener reaches onItemEvent.
        retryListener = ItemEventForwarder(this, 3)
        refreshListener = RefreshAdapter(this, 1)
        loadMoreListener = ScrollPositionForwarder(this, 2)
        invalidateAll()
    }

    override fun executeBindings() {
        var looper: List<*>? = null
        var text: CharSequence? = null
        var progressVisible = false
        var looper2: Boolean? = null
        var refreshing = false
        var textVisible = false

        val flag: Long
        // The flags are read and cleared under the same lock the change handlers use, so a change
        // that arrives while views are being updated sets a bit for the next pass instead of being
        // lost.
        synchronized(this) {
            flag = dirtyFlags
            dirtyFlags = 0L
        }
        val h = model
        // Each mask is one LiveData bit plus 0xC0, so a block runs when its own value changed, the
        // model was replaced or everything was invalidated. For example, flag 0x08 after isBusy
        // changes runs only the 0xC8 block, while flag 0x40 after setModel runs all six and skips
        // the 0x80 listener setup.
        if (flag and 0xFFL != 0L) {
            if (flag and 0xC1L != 0L) {
                val live0 = h?.title
                // Registering under local id 0 routes later changes of this LiveData to case 0 of
                // onFieldChange. With a null model, null is registered, so no observer stays on
                // the previous model's value.
                updateLiveDataRegistration(0, live0)
                looper = live0?.value as List<*>?
            }
            if (flag and 0xC2L != 0L) {
                val live1 = h?.sheetState
                updateLiveDataRegistration(1, live1)
                text = live1?.value
            }
            if (flag and 0xC4L != 0L) {
                val live2 = h?.filterState
                updateLiveDataRegistration(2, live2)
                // safeUnbox turns a null value or a missing LiveData into false, and the same
                // holds for refreshing and textVisible below.
                progressVisible = ViewDataBinding.safeUnbox(live2?.value as Boolean?)
            }
            if (flag and 0xC8L != 0L) {
                val live3 = h?.isBusy
                updateLiveDataRegistration(3, live3)
                // This value stays boxed, unlike the other flags, so its null case reaches
                // BooleanUtils.isTrue below.
                looper2 = live3?.value
            }
            if (flag and 0xD0L != 0L) {
                val live4 = h?.subtitle
                updateLiveDataRegistration(4, live4)
                refreshing = ViewDataBinding.safeUnbox(live4?.value as Boolean?)
            }
            if (flag and 0xE0L != 0L) {
                val live5 = h?.sortState
                updateLiveDataRegistration(5, live5)
                textVisible = ViewDataBinding.safeUnbox(live5?.value as Boolean?)
            }
        }
        if (flag and 0xC2L != 0L) {
            TextBindingAdapter.setText(textView, text)
        }
        if (flag and 0xE0L != 0L) {
            ViewBindingAdapter.setVisibleFlag(textView, textVisible)
        }
        // Only bit 0x80 gates this setup, so setModel (0x40) never adds the scroll, visible-range
        // and refresh listeners again. They are installed again only after another invalidateAll.
        if (flag and 0x80L != 0L) {
            recyclerView.enableFixedSize()
            recyclerView.addItemScrollCallback(loadMoreListener)
            recyclerView.addVisibleRangeCallback(retryListener, null)
            SwipeRefreshBindings.setSwipeRefreshListener(swipeRefresh, refreshListener)
        }
        if (flag and 0xC1L != 0L) {
            recyclerView.submitListSafely(looper)
        }
        // Scrolls smoothly to the first row each time isBusy is rebound as true, which includes a
        // model change while the value is true.
        if (flag and 0xC8L != 0L) {
            if (BooleanUtils.isTrue(looper2)) {
                recyclerView.smoothScrollToPosition(0)
            }
        }
        if (flag and 0xC4L != 0L) {
            VisibilityBindingAdapter.setProgressVisible(progressBar, progressVisible)
        }
        if (flag and 0xD0L != 0L) {
            SwipeRefreshBindings.setSwipeRefreshing(swipeRefresh, refreshing)
        }
    }

    /**
     * Stays true from any change until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Pending change bits are not needed, because 0x80 is part of
            // every mask in executeBindings.
            dirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * Returning true lets the data binding library schedule a rebind, and changes reported with
     * any field id other than BR._all are ignored. Each local id matches the one given to
     * updateLiveDataRegistration and maps to bit 1 shl id.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> {
            val live = obj as LiveData<*>?
            if (fieldId != BR._all) false else onChangeUpdate(live, 0x1L)
        }
        1 -> {
            val live = obj as LiveData<*>?
            if (fieldId != BR._all) false else onChangeSheetState(live, 0x2L)
        }
        2 -> {
            val live = obj as LiveData<*>?
            if (fieldId != BR._all) false else onChangeFilterState(live, 0x4L)
        }
        3 -> {
            val live = obj as LiveData<*>?
            if (fieldId != BR._all) false else onChangeIsBusy(live, 0x8L)
        }
        4 -> {
            val live = obj as LiveData<*>?
            if (fieldId != BR._all) false else onChangeSubtitle(live, 0x10L)
        }
        5 -> {
            val live = obj as LiveData<*>?
            if (fieldId != BR._all) false else onChangeSortState(live, 0x20L)
        }
        else -> false
    }

    /**
     * The LiveData argument is not read. The handler only records its bit so the next pass updates
     * the matching views, and the five handlers below work the same way.
     */
    private fun onChangeUpdate(live: LiveData<*>?, localFieldId2: Long): Boolean {
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or localFieldId2
        }
        return true
    }

    private fun onChangeSheetState(live: LiveData<*>?, localFieldId2: Long): Boolean {
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or localFieldId2
        }
        return true
    }

    private fun onChangeFilterState(live: LiveData<*>?, localFieldId2: Long): Boolean {
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or localFieldId2
        }
        return true
    }

    private fun onChangeIsBusy(live: LiveData<*>?, localFieldId2: Long): Boolean {
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or localFieldId2
        }
        return true
    }

    private fun onChangeSubtitle(live: LiveData<*>?, localFieldId2: Long): Boolean {
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or localFieldId2
        }
        return true
    }

    private fun onChangeSortState(live: LiveData<*>?, localFieldId2: Long): Boolean {
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or localFieldId2
        }
        return true
    }

    /**
     * Runs when a swipe triggers refreshListener, and dispatches nothing when there is no model.
     * This code turns the spinner off only when subtitle is rebound.
     */
    override fun onRefreshRequested() {
        model?.let { ActionDispatcher.dispatch(it.leftBadge) }
    }

    /**
     * The Int argument is ignored, and the event range is forwarded as the value of the model's
     * items action.
     */
    override fun onItemEvent(selectionArgs: Int, selectionEvent: SelectionEvent) {
        model?.let { ActionDispatcher.dispatchValue(it.items, selectionEvent) }
    }

    /**
     * Only the model's variable id (7) is accepted. Any other id is ignored and reported as unset.
     */
    override fun setVariable(localFieldId: Int, obj: Any?): Boolean {
        if (localFieldId != 7) return false
        // Any object that is not a ContentListHost makes this cast throw.
        setModel(obj as ContentListSetup.ContentListHost?)
        return true
    }

    /**
     * Bit 0x40 makes the next pass read and register all six LiveData of the new model again.
     * notifyPropertyChanged uses the same id that setVariable accepts.
     */
    override fun setModel(obj: ContentListSetup.ContentListHost?) {
        model = obj
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Both Int arguments are ignored, so any reported position dispatches the model's rightBadge
     * action.
     */
    override fun onScrollPosition(scrollPosition: Int, selectionArgs: Int) {
        model?.let { ActionDispatcher.dispatch(it.rightBadge) }
    }
}
