/*
 * Binds a list screen to a ProgressListViewModel: a title bar, a swipe-refresh layout, a progress
 * bar, a clickable container and an included RecyclerListBinding3. Data sources are registered in
 * slots 0–3, 5 and 6, and onFieldChange maps slot 4 to the included list. Each change sets a bit
 * in mDirtyFlags. executeBindings then reads only the sources whose bit, or the view-model or
 * full-invalidate bit, is set, updates the matching views and finally runs the child binding. The
 * child shares the lifecycle owner, invalidation and pending state. Clicks and pull-to-refresh
 * come back through adapter ids and end up as ActionDispatcher.dispatch calls.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding6.SwipeRefreshBindings
import app.binding6.TitleBarBindings
import app.binding6.VisibilityBindingAdapter
import livedata.BindingLifecycle2
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.RefreshAdapter
import app.ui.contract.ProgressListViewModel
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import co.dalleno.common.ui.widget.TouchConsumeConstraintLayout
import show.grip.presentation.shared.view.TitleBar

// os holds the mapped views: 0 root, 1 title bar, 2 refresh layout, 3 progress bar, 4 tag container, 5 included list
class SwipeRefreshBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ProgressListBinding(
    bindingComponent,
    root,
    os[3] as ContentLoadingProgressBar?,
    os[5] as RecyclerListBinding3?,
    os[2] as NestedSwipeRefreshLayout?,
    os[1] as TitleBar?
), ClickAdapter.Callback,
    RefreshAdapter.Callback {

    /**
     * mapBindings fills a seven-entry array. sIncludes puts the included list at index 5, and
     * sViewsWithIds supplies index 6, which is not passed on to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent,
            root,
            7,
            sIncludes,
            sViewsWithIds)
    )

    /**
     * Bits: 0x1 play command, 0x2 loading state, 0x4 media title, 0x8 title state, 0x10 included
     * list, 0x20 pause command, 0x40 navigation state, 0x80 new view model, 0x100 full invalidate.
     * In init, invalidateAll replaces the starting -1 with 0x100.
     */
    var mDirtyFlags: Long = -1L
    /**
     * The container at mapping index 4. Its visibility follows the navigation state, and its
     * clicks arrive in onItemClick as id 5.
     */
    val mboundView4: TouchConsumeConstraintLayout
    val containerListener: ClickAdapter
    val titleListener: ClickAdapter
    val refreshListener: ClickAdapter
    /**
     * The pull-to-refresh callback has id 4 and reaches onRefreshRequested, not onItemClick.
     */
    val refreshCallback: RefreshAdapter
    val retryListener: ClickAdapter

    /**
     * Reads viewModel when the gesture happens, so a model swap needs no new callback; with no
     * model set, the gesture dispatches nothing.
     */
    override fun onRefreshRequested() {
        val viewModel = viewModel
        if (viewModel != null) {
            ActionDispatcher.dispatch(viewModel.getRefreshCommand())
        }
    }

    /**
     * Reads and applies the flagged values, then always calls executeBindingsOn for the included
     * list, whatever the flags hold.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // region ##################################### 局部变量 #########################################
        var pauseCommandValue = false
        var playCommandValue = false
        var visibilityValue = 0
        var titleDrawableValue: Drawable? = null
        var loadingStateValue: Long = 0

        var titleState: CharSequence? = null
        // endregion ##################################### 局部变量 #########################################

        // region ###################################### 获取变量 #########################################
        // ------------------- 获取 value, 并求最终结果 -------------------
        if (dirtyFlags and 0x1efL != 0L) {
            // The outer mask 0x1ef covers every data bit plus 0x80 and 0x100 but not 0x10, so a
            // change only in the included list skips all reads here. For example, a play-command
            // change gives 0x1, which matches only the 0x181 block.
            if (dirtyFlags and 0x181L != 0L) {
                val data = viewModel?.getPlayCommand()
                updateLiveDataRegistration(0, data)
                playCommandValue = ViewDataBinding.safeUnbox(data?.value)
            }
            if (dirtyFlags and 0x182L != 0L) {
                val data = viewModel?.getLoadingState()
                updateLiveDataRegistration(1, data)
                // A null loading state unboxes to 0L and reaches setTitleBarRightCount as that
                // value.
                loadingStateValue = ViewDataBinding.safeUnbox(data?.value)
            }
            if (dirtyFlags and 0x1a0L != 0L) {
                val data = viewModel?.getPauseCommand()
                // Slot 5 is dispatched in onFieldChange to onChangeViewModelPauseCommand with a
                // BindingLifecycle2 cast, so getPauseCommand must return that type.
                updateLiveDataRegistration(5, data)
                pauseCommandValue = ViewDataBinding.safeUnbox(data?.value as Boolean?)
            }
            if (dirtyFlags and 0x1c0L != 0L) {
                val data = viewModel?.getNavigationState()
                updateLiveDataRegistration(6, data)
                val navigationStateValue = ViewDataBinding.safeUnbox(data?.value)
                val temp = dirtyFlags and 0x1c0L != 0L
                if (temp) {
                    if (navigationStateValue) {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                // The container shows only when navigation
                // state is true, and a null value hides it.
                visibilityValue = if (navigationStateValue) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x184L != 0L) {
                val data = viewModel?.getMediaTitle()
                updateLiveDataRegistration(2, data)
                // The value is a Drawable and is shown at the right of the title text below.
                titleDrawableValue = data?.value
            }
            if (dirtyFlags and 0x188L != 0L) {
                val data = viewModel?.getTitleState()
                updateLiveDataRegistration(3, data)
                titleState = data?.value
            }
        }
        // endregion ###################################### 获取变量 #########################################


        // region ###################################### 控件设置 #########################################
        if (dirtyFlags and 0x181L != 0L) {
            // The progress bar follows the play command; the loading state feeds the title bar's
            // right count instead.
            VisibilityBindingAdapter.setProgressVisible(progressBar, playCommandValue)
        }


        if (dirtyFlags and 0x1c0L != 0L) {
            mboundView4.visibility = visibilityValue
        }
        if (dirtyFlags and 0x1a0L != 0L) {
            SwipeRefreshBindings.setSwipeRefreshing(refreshLayout, pauseCommandValue)
        }
        if (dirtyFlags and 0x184L != 0L) {
            titleBar.setTitleDrawableRight(titleDrawableValue)
        }
        if (dirtyFlags and 0x182L != 0L) {
            TitleBarBindings.setTitleBarRightCount(titleBar, loadingStateValue)
        }
        if (dirtyFlags and 0x188L != 0L) {
            titleBar.setTitleText(titleState)
        }

        // Listeners and the refresh callback are attached only on full invalidation (0x100). A new
        // view model (0x80) does not reattach them, because the handlers read viewModel when the
        // event happens.
        if (dirtyFlags and 0x100L != 0L) {
            mboundView4.setOnClickListener(containerListener)
            SwipeRefreshBindings.setSwipeRefreshListener(refreshLayout, refreshCallback)
            TitleBarBindings.setTitleBarLeftClick(titleBar, refreshListener)
            TitleBarBindings.setTitleBarRightClick(titleBar, retryListener)
            titleBar.titleClickListener = titleListener
        }
        // endregion ###################################### 控件设置 #########################################


        // region ###################################### 子控件绑定 #########################################
        executeBindingsOn(recyclerView)
        // endregion ###################################### 子控件绑定 #########################################
    }

    /**
     * Reports pending work when this binding's own flags are set or the included list still has
     * unapplied changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (recyclerView.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Resets the flags to 0x100, which every read mask includes, and invalidates the included list
     * too, so both bind fully on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        recyclerView.invalidateAll()
        requestRebind()
    }

    /**
     * Slots 0–3 and 6 carry LiveData, slot 5 a BindingLifecycle2 and slot 4 the included list;
     * unknown slots report no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelPlayCommand( `object` as LiveData<Boolean>? , fieldId)
            1 -> return onChangeViewModelLoadingState( `object` as LiveData<Long>? , fieldId)
            2 -> return onChangeViewModelMediaTitle( `object` as LiveData<Drawable>? , fieldId)
            3 -> return onChangeViewModelTitleState( `object` as LiveData<CharSequence>? , fieldId)
            4 -> return onChangeRecyclerView( `object` as RecyclerListBinding3? , fieldId)
            5 -> return onChangeViewModelPauseCommand( `object` as BindingLifecycle2? , fieldId)
            6 -> return onChangeViewModelNavigationState( `object` as LiveData<Boolean>? , fieldId)
        }
        return false
    }

    private fun onChangeViewModelPlayCommand(
        viewModelPlayCommand: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        // Only a whole-object change (BR._all) sets the bit and returns true, which lets
        // ViewDataBinding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoadingState(
        viewModelLoadingState: LiveData<Long>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelMediaTitle(
        viewModelMediaTitle: LiveData<Drawable>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitleState(
        viewModelTitleState: LiveData<CharSequence>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x10, which no read mask in executeBindings includes; the pass still reaches
     * executeBindingsOn for the child.
     */
    private fun onChangeRecyclerView(recyclerView: RecyclerListBinding3?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPauseCommand(
        viewModelPauseCommand: BindingLifecycle2?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelNavigationState(
        viewModelNavigationState: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Passes the owner on, so the included list's LiveData follows the same lifecycle as this
     * binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        recyclerView.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Accepts only variable id 7 holding a ProgressListViewModel or null; anything else
        // returns false and changes nothing.
        if (variableId != 7 || (variable != null && variable !is ProgressListViewModel)) {
            return false
        }
        setViewModel(variable as ProgressListViewModel?)
        return true
    }

    override fun setViewModel(viewModel: ProgressListViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x80 makes the next pass re-read all six sources from the new model but leaves
            // the listeners untouched.
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun onItemClick(i: Int, view: View) {
        // Returns at once when no view model is set, so clicks before setViewModel do nothing.
        val viewModel = viewModel ?: return
        when (i) {
            // Ids match init: 1 title bar left, 2 title bar right, 3 title text, 5 tag container;
            // id 4 is the refresh callback handled in onRefreshRequested.
            1 -> ActionDispatcher.dispatch(viewModel.getPlayerBack())
            2 -> ActionDispatcher.dispatch(viewModel.getShareItem())
            3 -> ActionDispatcher.dispatch(viewModel.getTagListCommand())
            5 -> ActionDispatcher.dispatch(viewModel.getSwitchItem())
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts =
            ViewDataBinding.IncludedLayouts(7)
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Tells mapBindings that the view at index 4 holds an included layout, and that its
            // binding goes into index 5.
            sIncludes.setIncludes(4,
                arrayOf("product_tag_name_list_view"),
                intArrayOf(5),
                intArrayOf(2131559145))
            // Adds one view found only by id, at mapping index 6, which makes seven entries in
            // total.
            sViewsWithIds.put(2131364301, 6)
        }
    }

    init {
        // Clears the binding tags on each mapped view after mapBindings has located them.
        progressBar.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        mboundView4 = os[4] as TouchConsumeConstraintLayout
        mboundView4.setTag(null)

        // Registers the included list as a contained binding, so its rebind requests go through
        // this binding.
        setContainedBinding(recyclerView)

        refreshLayout.setTag(null)
        titleBar.setTag(null)

        setRootTag(root)

        // The adapters are built before invalidateAll, so the first pass, with 0x100 set, has them
        // ready to attach.
        containerListener = ClickAdapter(this, 5)
        titleListener = ClickAdapter(this, 3)
        refreshListener = ClickAdapter(this, 1)
        refreshCallback = RefreshAdapter(this, 4)
        retryListener = ClickAdapter(this, 2)

        invalidateAll()
    }
}
