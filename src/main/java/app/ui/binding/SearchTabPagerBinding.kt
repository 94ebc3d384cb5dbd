/*
 * Binds a search screen's list, tab strip and pager to a ColorPickerContract held in model.
 * Setting the model, or a change in one of its three LiveData values, sets a bit in mDirtyFlags.
 * executeBindings then re-reads and applies only the values whose bits are set: segments feed the
 * RecyclerView, pages go to the pager's PagerListAdapter, and the item index picks the current
 * page. Listener wiring runs only on a full invalidation, which init triggers once. The two
 * forwarder fields take this binding as their callback, and its onIndexSelected and onItemEvent
 * pass selections on to the model.
 */
package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding6.ViewSwitcherPageListener
import androidx.databinding.adapters.ListenerUtil
import app.lifecycle3.ActionDispatcher
import app.listeners.ItemEventForwarder
import app.listeners.IndexSelectForwarder
import timber.log.Timber as Logger
import ui.widget.PagerListAdapter
import kotlin.ranges.IntProgression as SelectionEvent
import app.ui.contract.ColorPickerContract
import recyclerbinding.addVisibleRangeCallback
import recyclerbinding.setupList
import show.grip.presentation.shared.widget.tablayout.SearchTabLayout

/**
 * Slots from mapBindings are 0 for the ConstraintLayout root, 1 for the list, 2 for the tab layout
 * and 3 for the pager, matching the four slots the public constructor requests.
 */
class SearchTabPagerBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SearchTabsBinding(
    bindingComponent,
    root,
    bindings[1] as RecyclerView,
    bindings[2] as SearchTabLayout,
    bindings[3] as ViewPager
), IndexSelectForwarder.IndexSelectCallback, ItemEventForwarder.ItemEventCallback {
    /**
     * Bits 1, 2 and 4 are segments, item and pages (LiveData ids 0 to 2), 8 marks a new model and
     * 16 a full invalidation. The -1 start is overwritten with 16 by invalidateAll in init.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val pageChangeListener: IndexSelectForwarder
    @JvmField
    val tabSelectedListenerAdapter: ItemEventForwarder

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        recyclerView.setTag(null)
        tabLayout.setTag(null)
        viewPager.setTag(null)
        setRootTag(root)
        // Both forwarders are assigned before invalidateAll, so they exist by the time a pass
        // attaches them.
        pageChangeListener = IndexSelectForwarder(this, 1)
        tabSelectedListenerAdapter = ItemEventForwarder(this, 1)
        invalidateAll()
    }


    public override fun executeBindings() {
        var viewModelConclusionSegments: List<*>? = null
        var viewModelConclusionItem: Int? = null
        var viewModelPage: List<*>? = null
        val flag: Long
        // Flags are read and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModelVal = model
        // 31 covers every bit. Mask 25 (1 + 8 + 16) re-reads segments, and mask 30 (2 + 4 + 8 +
        // 16) re-reads item and pages together, so a change in only the pages also re-reads the
        // item.
        if (flag and 31L != 0L) {
            if (flag and 25L != 0L) {
                val viewModelLiveDataConclusionSegments =
                    if (viewModelVal != null) viewModelVal.getConclusionSegments() else null
                // With a null model the registration is updated with null, which drops the
                // observer on the previous LiveData, and the segment list stays null.
                updateLiveDataRegistration(0, viewModelLiveDataConclusionSegments)

                if (viewModelLiveDataConclusionSegments != null) {
                    viewModelConclusionSegments = viewModelLiveDataConclusionSegments.getValue() as List<*>?
                }
            }
            if (flag and 30L != 0L) {
                val viewModelLiveDataConclusionItem =
                    if (viewModelVal != null) viewModelVal.getConclusionItem() else null
                val viewModelLiveDataConclusionPages =
                    if (viewModelVal != null) viewModelVal.getConclusionPages() else null
                updateLiveDataRegistration(1, viewModelLiveDataConclusionItem)
                updateLiveDataRegistration(2, viewModelLiveDataConclusionPages)

                if (viewModelLiveDataConclusionItem != null) {
                    viewModelConclusionItem = viewModelLiveDataConclusionItem.getValue() as Int?
                }
                if (viewModelLiveDataConclusionPages != null) {
                    viewModelPage = viewModelLiveDataConclusionPages.getValue() as List<*>?
                }
            }
        }
        // Example: a pages change sets only bit 4, and 4 and 25 is 0, so the list is left alone.
        if (flag and 25L != 0L) {
            recyclerView.setupList(viewModelConclusionSegments)
        }
        // Only invalidateAll sets bit 16, so this wiring runs after init or another full
        // invalidation, not on model or data changes.
        if (flag and 16L != 0L) {
            recyclerView.addVisibleRangeCallback(
                tabSelectedListenerAdapter,
                null
            )
            tabLayout.setupWithViewPager(viewPager)

            // Swap out the page listener previously tracked on this pager for the new one
            val pageListener = ViewSwitcherPageListener(viewPager, pageChangeListener)
            // trackListener stores pageListener on the pager under that tag key and returns the
            // one stored before, so repeated wiring replaces the earlier listener instead of
            // adding a second one.
            val previousListener =
                ListenerUtil.trackListener(viewPager, pageListener, 2131365009) as ViewPager.OnPageChangeListener?
            if (previousListener != null) {
                viewPager.removeOnPageChangeListener(previousListener)
            }
            viewPager.addOnPageChangeListener(pageListener)
        }
        if (flag and 30L != 0L) {
            // If the adapter is missing or of another type, the pages are not delivered and an
            // error is logged instead.
            val adapter = viewPager.adapter
            if (adapter is PagerListAdapter<*>) {
                (adapter as PagerListAdapter<Any?>).submitList(viewModelPage)
            } else {
                val logger = Logger.Forest
                logger.tag("ViewPagerBindingAdapter")
                logger.e(IllegalStateException("No matching adapter"))
            }
            val currentItem = viewModelConclusionItem
            // The page moves only when the index differs, so republishing the current index does
            // nothing, and a null item leaves the pager where it is.
            if (currentItem != null && viewPager.currentItem != currentItem) {
                if (viewPager.isLaidOut) {
                    viewPager.setCurrentItem(currentItem)
                } else {
                    // Before layout, the jump is made without smooth scrolling.
                    viewPager.setCurrentItem(currentItem, false)
                }
            }
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * LiveData ids 0, 1 and 2 map to bits 1, 2 and 4. Other ids, and changes other than BR._all,
     * are not handled. Returning true lets the base class request the rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        val flagBit = when (localFieldId) {
            0 -> 1L
            1 -> 2L
            2 -> 4L
            else -> return false
        }
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or flagBit
            }
            return true
        }
        return false
    }

    /**
     * The item from the forwarder is dispatched with the model's getTabClick target, and nothing
     * happens while model is null.
     */
    override fun onItemEvent(position: Int, item: SelectionEvent?) {
        val viewModelVal = model
        if (viewModelVal != null) {
            ActionDispatcher.dispatchWith(viewModelVal.getTabClick(), item)
        }
    }

    /**
     * The selected page goes to the contract; with no contract set the selection is ignored.
     */
    override fun onIndexSelected(index: Int) {
        val viewModelVal = model
        if (viewModelVal != null) {
            viewModelVal.onTabPageSelected(index)
        }
    }

    /**
     * Only variable id 7 is accepted, and its value must be a ColorPickerContract or null.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 7) return false
        setCategories(variable as ColorPickerContract?)
        return true
    }

    /**
     * Bit 8 makes the next pass re-read and re-register all three LiveData values against the new
     * model.
     */
    public override fun setCategories(viewModel: ColorPickerContract?) {
        this.model = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        // 7 is the same variable id used by setVariable's setter; observers of the binding see the change.
        notifyPropertyChanged(7)
        requestRebind()
    }
}
