/*
 * Binds a ContentPagingModel to a ViewPager2 page carousel and its CircleIndicator. setVariable
 * stores the model and marks it dirty, and LiveData changes mark their own bits through
 * onFieldChange. On the next rebind, executeBindings takes the collected bits and pushes only the
 * affected values to the views. This binding is also the callback target of two listener adapters
 * built in init, so page selection and position changes from the pager reach the model's actions
 * through ActionDispatcher. mDirtyFlags is the shared state and is read and written under the
 * object's monitor.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import app.binding6.BindingAdapters
import app.lifecycle3.ActionDispatcher
import app.listeners.PageSelectionAdapter
import app.listeners.PositionPairForwarder
import app.model4.ContentPagingModel
import co.dalleno.common.ui.widget.RoundedFrameLayout
import me.relex.circleindicator.CircleIndicator
import show.grip.presentation.shared.widget.viewpager.ViewPager2Flipper

/**
 * mapBindings fills five slots. Slot 0 is the root ConstraintLayout, 1 the pager and 2 the
 * indicator, both handed to the superclass. Slots 3 and 4 are views found only through
 * sViewsWithIds.
 */
class CarouselBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : CircleIndicatorPagerBinding(bindingComponent, root,
    bindings[2] as CircleIndicator,
    bindings[1] as ViewPager2
), PositionPairForwarder.PositionPairCallback, PageSelectionAdapter.Callback {
    val mPageChangeCallback: PositionPairForwarder
    val mPageSelectedCallback: PageSelectionAdapter
    /**
     * Dirty bits: 0x1 indicator position LiveData, 0x2 current page LiveData, 0x4 model replaced,
     * 0x8 full rebind set by invalidateAll. The value starts with all bits set, and init then
     * narrows it to 0x8.
     */
    var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    init {
        // views that are only mapped by id
        bindings[3] as RoundedFrameLayout?
        bindings[4] as ViewPager2Flipper?
        indicator.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        pager.setTag(null)
        setRootTag(root)
        // Both adapters hold this binding as their callback, and executeBindings attaches them to
        // the pager only under bit 0x8.
        mPageChangeCallback = PositionPairForwarder(this, 2)
        mPageSelectedCallback = PageSelectionAdapter(this, 1)
        // Sets only 0x8 and schedules the first pass. Every mask in executeBindings includes 0x8,
        // so that pass reads and applies every value.
        invalidateAll()
    }

    /**
     * Receives position changes from mPageChangeCallback; while no model is set the position is
     * dropped.
     */
    override fun onPositionPairChanged(sourceId: Int, position: Int) {
        val model = this.model
        if (model != null) {
            ActionDispatcher.dispatchValue(model.getOnPositionChanged(), position)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // bind sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = this.model
        var count = 0
        var position = 0
        // 0xd is position (0x1), model (0x4) and full rebind (0x8). For example, a position change
        // alone gives flags 0x1, so the indicator is rebuilt and pages are not read. Registration
        // index 0 must match case 0 in onFieldChange.
        if (dirtyFlags and 0xdL != 0L) {
            val positionData = model?.getIndicatorPosition()
            count = model?.getIndicatorCount() ?: 0
            updateLiveDataRegistration(0, positionData)
            // safeUnbox turns a null or absent value into 0, so the indicator falls back to
            // position 0.
            position = ViewDataBinding.safeUnbox(positionData?.value)
        }
        var currentPage: Int? = null
        // 0xe is current page (0x2), model and full rebind. When this mask misses, pages stays
        // null, but bindItems is skipped under the same mask.
        val pages = if (dirtyFlags and 0xeL != 0L) {
            val currentPageData = model?.getCurrentPage()
            val pageList = model?.getPages()
            updateLiveDataRegistration(1, currentPageData)
            currentPage = currentPageData?.value
            pageList
        } else {
            null
        }
        // Visibility comes from a plain model value, so only bits 0x4 and 0x8 recompute it. A
        // missing model yields GONE.
        val indicatorVisibility = if (dirtyFlags and 0xcL != 0L) {
            if (model?.isIndicatorVisible() ?: false) View.VISIBLE else View.GONE
        } else {
            View.VISIBLE
        }
        if (dirtyFlags and 0xcL != 0L) {
            indicator.setVisibility(indicatorVisibility)
        }
        if (dirtyFlags and 0xdL != 0L) {
            indicator.createIndicators(count, position)
        }
        // Listeners are attached only on a full rebind. They read this.model when an event fires,
        // so a new model needs no reattachment.
        if (dirtyFlags and 0x8L != 0L) {
            BindingAdapters.bindScrollStateListener(pager, mPageSelectedCallback)
            BindingAdapters.bindPageChangeCallback(pager, mPageChangeCallback)
        }
        if (dirtyFlags and 0xeL != 0L) {
            BindingAdapters.bindItems(pager, pages, currentPage)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    /**
     * Overwrites rather than ORs, so pending LiveData bits are dropped. 0x8 alone still reaches
     * every branch of executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration: 0 for position, 1 for current
     * page. Any other index reports no change.
     */
    override fun onFieldChange(localFieldId: Int, holder: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeModelIndicatorPosition(holder as LiveData<*>?, fieldId)
            1 -> return onChangeModelCurrentPage(holder as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeModelIndicatorPosition(holder: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangeModelCurrentPage(holder: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    /**
     * Casts the value to ContentPagingModel?, so another type throws ClassCastException. Bit 0x4
     * makes the next pass re-read plain values and re-register both LiveData on the new model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        model = variable as ContentPagingModel?
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        // binding variable id of the model
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    /**
     * Called through mPageSelectedCallback. It dispatches the selected position to the model's
     * onPageSelected action and does nothing while no model is set.
     */
    override fun onPageSelected(position: Int) {
        val mViewModel = this.model
        mViewModel?.let {
            ActionDispatcher.dispatchValue(mViewModel.getOnPageSelected(), position)
        }
    }

    companion object {
        /**
         * Maps two view ids to binding slots 3 and 4, which mapBindings fills by id only.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363022, 3)
            sViewsWithIds.put(2131364427, 4)
        }
    }
}
