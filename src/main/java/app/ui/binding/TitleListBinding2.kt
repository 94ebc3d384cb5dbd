/*
 * Binds a list screen (title bar, pull-to-refresh list, empty-state text and fragment pager) to a
 * PagerState2 model. Six LiveData of the model are observed as slots 0 to 5, each with its own bit
 * in mDirtyFlags. Bit 0x40 marks a new model and 0x80 a full invalidate. executeBindings clears
 * the bits under the lock and updates only the views whose mask is hit. User actions flow the
 * other way: clicks, refresh and page selection reach the callbacks here, which emit the model's
 * matching event through ActionDispatcher when a model is bound.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager as ViewSwitcher
import app.lifecycle3.ActionDispatcher
import app.binding6.PageBindingAdapter
import app.binding6.SwipeRefreshBindings
import app.binding6.TitleBarBindings
import app.listeners.ClickAdapter
import app.listeners.IndexSelectForwarder
import app.listeners.RefreshAdapter
import app.ui.contract.PagerState2
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import recyclerbinding.setupList as submitListSafely
import show.grip.presentation.shared.view.TitleBar

/**
 * The base class receives the empty text, refresh layout, list, title bar and pager from slots 2,
 * 3, 4, 1 and 5.
 */
class TitleListBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFields: Array<Any?>
) : BaseTitleListBinding(
    bindingComponent,
    root,
    localFields[2] as TextView,
    localFields[3] as NestedSwipeRefreshLayout,
    localFields[4] as RecyclerView,
    localFields[1] as TitleBar,
    localFields[5] as ViewSwitcher
), ClickAdapter.Callback, RefreshAdapter.Callback, IndexSelectForwarder.Callback {

    /**
     * Nine slots; slots 6 to 8 hold layout views found by id through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    private var mDirtyFlags = -1L
    /**
     * Ids 1 to 3 select the branch in onItemClick. The refresh and page callbacks take no id, so 4
     * and 5 do not change their dispatch.
     */
    private val leftClickListener = ClickAdapter(this, 1)
    private val pageChangeListener = IndexSelectForwarder(this, 5)
    private val retryClickListener = ClickAdapter(this, 3)
    private val switchListener = RefreshAdapter(this, 4)
    private val titleBarClickListener = ClickAdapter(this, 2)

    init {
        // Views that are only looked up by id; the casts still check their types.
        localFields[7] as AppBarLayout
        localFields[8] as CollapsingToolbarLayout
        localFields[6] as CoordinatorLayout
        (localFields[0] as ConstraintLayout).tag = null
        emptyText.tag = null
        refreshLayout.tag = null
        itemList.tag = null
        titleBar.tag = null
        viewSwitcher.tag = null

        setRootTag(root)
        invalidateAll()
    }

    /**
     * Pull-to-refresh callback: emits refreshEvent, or nothing when no model is bound.
     */
    override fun onRefresh() {
        val viewModel = viewModel
        if (viewModel != null) {
            ActionDispatcher.emit(viewModel.refreshEvent)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 128L is 0x80, the bit that every mask in executeBindings contains, so it forces a
            // full rebind.
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * Slot numbers match updateLiveDataRegistration: 0 right2Count, 1 rightCount, 2
     * pagerFragments, 3 pagerIndex, 4 items and 5 isRefreshing. Each handler sets bit 1 shl slot,
     * for example slot 4 sets 0x10, and only for BR._all.
     */
    override fun onFieldChange(index: Int, field: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> {
                return onChangeViewModelRight2Count(field as LiveData<Long>?, fieldId)
            }
            1 -> {
                return onChangeViewModelRightCount(field as LiveData<Long>?, fieldId)
            }
            2 -> {
                return onChangeViewModelPagerFragments(
                    field as LiveData<List<FragmentInfo>>?,
                    fieldId
                )
            }
            3 -> {
                return onChangeViewModelPagerIndex(field as LiveData<Int>?, fieldId)
            }
            4 -> {
                return onChangeViewModelItems(field as LiveData<List<Any>>?, fieldId)
            }
            5 -> {
                return onChangeViewModelIsRefreshing(field as LiveData<Boolean>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelRight2Count(field: LiveData<Long>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelRightCount(field: LiveData<Long>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPagerFragments(field: LiveData<List<FragmentInfo>>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPagerIndex(field: LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelItems(field: LiveData<List<Any>>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsRefreshing(field: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x40, which is in every value mask, so all six LiveData are re-registered against
     * the new model on the next pass. A value of another type throws ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        viewModel = value as PagerState2?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    /**
     * Id 1 (leftClickListener) is set as the title bar's right2 click, id 2 as its right click and
     * id 3 on the empty text. Each emits its event only when a model is bound; any other id does
     * nothing.
     */
    override fun onItemClick(position: Int, view: View) {
        val viewModel = viewModel
        when (position) {
            1 -> {
                if (viewModel != null) {
                    ActionDispatcher.emit(viewModel.right2ClickEvent)
                }
            }
            2 -> {
                if (viewModel != null) {
                    ActionDispatcher.emit(viewModel.rightClickEvent)
                }
            }
            3 -> {
                if (viewModel != null) {
                    ActionDispatcher.emit(viewModel.emptyClickEvent)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Defaults used when the model or a LiveData is null: counts 0, index 0, not refreshing
        // and null lists.
        var right2Count = 0L
        var rightCount = 0L
        var pagerFragments: List<FragmentInfo>? = null
        var pagerIndex = 0
        var isRefreshing = false
        var items: List<Any>? = null
        val viewModel = viewModel
        // Each mask is its own slot bit plus 0x40 and 0x80. Example: a new pager index (0x8) hits
        // only 0xCC, so fragments and index are both reread and the pager is rebuilt with the
        // pair, while the list, counts and refresh state stay untouched.
        if (dirtyFlags and 0xFFL != 0L) {
            if (dirtyFlags and 0xC1L != 0L) {
                val liveData = viewModel?.right2Count
                updateLiveDataRegistration(0, liveData)
                right2Count = ViewDataBinding.safeUnbox(liveData?.value)
            }
            if (dirtyFlags and 0xC2L != 0L) {
                val liveData = viewModel?.rightCount
                updateLiveDataRegistration(1, liveData)
                rightCount = ViewDataBinding.safeUnbox(liveData?.value)
            }
            // Fragments and index share one mask, so bindItems always gets a matching pair,
            // whichever of the two changed.
            if (dirtyFlags and 0xCCL != 0L) {
                val fragmentsData = viewModel?.pagerFragments
                val indexData = viewModel?.pagerIndex
                updateLiveDataRegistration(2, fragmentsData)
                updateLiveDataRegistration(3, indexData)
                pagerFragments = fragmentsData?.value
                pagerIndex = ViewDataBinding.safeUnbox(indexData?.value)
            }
            if (dirtyFlags and 0xD0L != 0L) {
                val liveData = viewModel?.items
                updateLiveDataRegistration(4, liveData)
                // When the model or its items LiveData is null, items stays null and that null is
                // submitted to the list.
                if (liveData != null) {
                    items = liveData.value
                }
            }
            if (dirtyFlags and 0xE0L != 0L) {
                val liveData = viewModel?.isRefreshing
                updateLiveDataRegistration(5, liveData)
                isRefreshing = ViewDataBinding.safeUnbox(liveData?.value)
            }
        }
        // The listener wiring does not depend on the model, so it happens only on a full
        // invalidate.
        if (dirtyFlags and 0x80L != 0L) {
            emptyText.setOnClickListener(retryClickListener)
            SwipeRefreshBindings.setSwipeRefreshListener(refreshLayout, switchListener)
            TitleBarBindings.setTitleBarRight2Click(titleBar, leftClickListener)
            TitleBarBindings.setTitleBarRightClick(titleBar, titleBarClickListener)
            PageBindingAdapter.setPageSelectedListener(viewSwitcher, pageChangeListener)
        }
        if (dirtyFlags and 0xE0L != 0L) {
            SwipeRefreshBindings.setSwipeRefreshing(refreshLayout, isRefreshing)
        }
        if (dirtyFlags and 0xD0L != 0L) {
            itemList.submitListSafely(items)
        }
        if (dirtyFlags and 0xC1L != 0L) {
            // right2Count is set directly on the title bar, while rightCount goes through
            // TitleBarBindings.
            titleBar.right2Count = right2Count
        }
        if (dirtyFlags and 0xC2L != 0L) {
            TitleBarBindings.setTitleBarRightCount(titleBar, rightCount)
        }
        if (dirtyFlags and 0xCCL != 0L) {
            PageBindingAdapter.bindItems(viewSwitcher, pagerFragments, pagerIndex)
        }
    }

    /**
     * Page-selection callback from the pager: emits the selected index with pageSelectedEvent, or
     * nothing when no model is bound.
     */
    override fun onIndexSelected(index: Int) {
        val viewModel = viewModel
        if (viewModel != null) {
            ActionDispatcher.emitValue(viewModel.pageSelectedEvent, index)
        }
    }

    companion object {
        /**
         * Maps three view ids to slots 6, 7 and 8.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363039, 6)
            sViewsWithIds.put(2131362039, 7)
            sViewsWithIds.put(2131362935, 8)
        }
    }
}
