/*
 * Binds two RecyclerViews and an empty-state text to a RankListViewModel. items fill the first
 * list, tabs fill the second list, selectedPosition scrolls the second list, and rankingTitle
 * becomes the text. Dirty bits 0x1, 0x2 and 0x4 follow the three observed LiveData values, 0x8
 * follows a new view model, and 0x10 follows a full rebind from invalidateAll. Only a full rebind
 * wires up the first list, adding a LastVisibleObserver on its adapter and a visible-range
 * callback whose forwarder has this binding as its ItemEventCallback.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemEventForwarder
import app.listeners.LastVisibleForwarder
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import kotlin.ranges.IntProgression as SelectionEvent
import app.ui.contract.RankListViewModel
import recyclerbinding.LastVisibleObserver
import recyclerbinding.addVisibleRangeCallback
import recyclerbinding.hasFixedSize as enableFixedSize
import recyclerbinding.smoothScrollToPositionWithOffset
import recyclerbinding.setupList as submitListSafely

class RankListBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ListContentBindingBase(bindingComponent, root, bindings[3] as RecyclerView, bindings[2] as RecyclerView, bindings[1] as TextView), LastVisibleForwarder.Listener, ItemEventForwarder.ItemEventCallback {
    /**
     * Pending dirty bits, always read and written under synchronized(this). It starts at -1 and is
     * replaced by 0x10 when invalidateAll runs in the second init block.
     */
    var mDirtyFlags: Long = -1L

    init {
        (bindings[0] as ConstraintLayout).tag = null
        firstList.tag = null
        secondList.tag = null
        emptyText.tag = null
        setRootTag(root)
    }

    /**
     * Both forwarders take this binding as their target. They are created before the invalidateAll
     * block, so the first full rebind can hand them to the first list.
     */
    val lastVisibleListener: LastVisibleForwarder = LastVisibleForwarder(this)
    val itemSelectedListener: ItemEventForwarder = ItemEventForwarder(this, 1)

    init {
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    override fun executeBindings() {
        var mDirtyFlagsInternal: Long
        // Taking the bits and clearing them in one locked step means a change that arrives during
        // this pass marks a new bit for the next pass.
        synchronized(this) {
            mDirtyFlagsInternal = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = listViewModel
        var scrollPosition: Int? = null
        var title: String? = null
        var secondItems: List<*>? = null
        var firstItems: List<*>? = null
        // Each read block matches its own bit plus 0x18 (new model or full rebind). Example: a
        // tabs change gives flags 0x2, so only tabs is read and only the second list gets a new
        // list.
        if ((mDirtyFlagsInternal and 0x1fL) != 0L) {
            if ((mDirtyFlagsInternal and 0x19L) != 0L) {
                val positionData = model?.selectedPosition
                updateLiveDataRegistration(0, positionData)
                scrollPosition = positionData?.value
            }
            // rankingTitle is a plain call and is not observed, so it is re-read only for a new
            // view model or a full rebind.
            title = if ((mDirtyFlagsInternal and 0x18L) != 0L && model != null) model.rankingTitle else null
            if ((mDirtyFlagsInternal and 0x1aL) != 0L) {
                val data = model?.tabs
                updateLiveDataRegistration(1, data)
                secondItems = data?.value
            }
            if ((mDirtyFlagsInternal and 0x1cL) != 0L) {
                val data = model?.items
                updateLiveDataRegistration(2, data)
                firstItems = data?.value
            }
        }
        // This wiring runs only on construction or invalidateAll, not when the view model is
        // replaced.
        if ((mDirtyFlagsInternal and 0x10L) != 0L) {
            firstList.enableFixedSize()
            // If there is no LinearLayoutManager, or no adapter at this moment, no
            // LastVisibleObserver is registered. The range callback below is added either way.
            val manager = firstList.layoutManager as? LinearLayoutManager
            if (manager != null) {
                val observer = LastVisibleObserver(manager, lastVisibleListener)
                val adapter = firstList.adapter
                if (adapter != null) {
                    // Replace the observer kept in the view's tag by the new one
                    val tag = firstList.getTag(2131365000)
                    firstList.setTag(2131365000, observer)
                    val previous = tag as LastVisibleObserver?
                    if (previous != null) {
                        // Unregistering the earlier observer keeps a repeated full rebind from
                        // leaving two observers on the same adapter.
                        adapter.unregisterAdapterDataObserver(previous)
                    }
                    adapter.registerAdapterDataObserver(observer)
                }
            }
            firstList.addVisibleRangeCallback(itemSelectedListener, null)
            secondList.enableFixedSize()
        }
        if ((mDirtyFlagsInternal and 0x1cL) != 0L) {
            // submitListSafely receives null when the model or its LiveData value is null.
            firstList.submitListSafely(firstItems)
        }
        if ((mDirtyFlagsInternal and 0x1aL) != 0L) {
            secondList.submitListSafely(secondItems)
        }
        if ((mDirtyFlagsInternal and 0x19L) != 0L) {
            // This runs after the second list's items are submitted in the same pass.
            // scrollPosition is null when there is no model or no value.
            secondList.smoothScrollToPositionWithOffset(scrollPosition, 0.5f, null)
        }
        if ((mDirtyFlagsInternal and 0x18L) != 0L) {
            TextBindingAdapter.setText(emptyText, title)
        }
    }

    /**
     * Returns true while any of bits 0x1 to 0x10 is still pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * The first list's visible range goes to the view model as its last position. It is ignored
     * while no view model is set.
     */
    override fun onItemEvent(sourceId: Int, event: SelectionEvent) {
        val rankListViewModel = listViewModel
        rankListViewModel?.onItemsShown(event.last)
    }

    /**
     * 0x10 alone matches every mask in executeBindings, so a full pass follows.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration: 0 is selectedPosition, 1 is tabs
     * and 2 is items. Each handler sets bit 0x1, 0x2 or 0x4 respectively, and only for BR._all.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeListViewModelSelectedPosition(observable as LiveData<*>?, fieldId)
            1 -> return onChangeListViewModelSecondItems(observable as LiveData<*>?, fieldId)
            2 -> return onChangeListViewModelFirstItems(observable as LiveData<*>?, fieldId)
            else -> return false
        }
    }

    private fun onChangeListViewModelSelectedPosition(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        return true
    }

    private fun onChangeListViewModelSecondItems(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        return true
    }

    private fun onChangeListViewModelFirstItems(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        return true
    }

    /**
     * Every variable id is taken as the list view model and reported as handled. Bit 0x8 makes the
     * next pass re-read and re-register all three LiveData values and re-read the title.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        listViewModel = variable as RankListViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }
}
