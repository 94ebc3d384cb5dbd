/*
 * Backs a title bar layout: two LiveData counts from a TitleBarCountSource are shown on the
 * TitleBar, and three click targets report back to the model. setViewModel, count changes and
 * invalidateAll each set a bit, and executeBindings applies only the work those bits select. The
 * companion inflates the layout and uses sViewsWithIds to give mapBindings a fourth slot for a
 * view found by id.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding6.TitleBarBindings
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.ui.contract.TitleBarCountSource
import show.grip.presentation.shared.view.TitleBar

/**
 * Binds a title bar whose right-side counts and three click targets come from a TitleBarCountSource
 * view model; each dirty bit in mDirtyFlags marks one input that must be re-read on the next
 * executeBindings.
 */
class TitleBarBinding4 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TitleBarBinding3(bindingComponent, root, bindings[2] as TextView, bindings[1] as TitleBar),
    ClickAdapter.Callback {
    /**
     * Bits 1 and 2 are the right and left counts (LiveData ids 0 and 1), 4 marks a new view model
     * and 8 a full invalidation. init replaces the -1 start with 8.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Click forwarders with ids 1, 2 and 3 for onItemClick: callback52 drives the bar's second
     * right target, callback53 its right target and callback54 the title text.
     */
    @JvmField
    val callback52: ClickAdapter
    @JvmField
    val callback54: ClickAdapter
    @JvmField
    val callback53: ClickAdapter

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    init {
        // Slot 3 is filled through sViewsWithIds, slot 0 is the ConstraintLayout root, and slots 1
        // and 2 went to the base class.
        val rightBar = bindings[3] as FrameLayout
        (bindings[0] as ConstraintLayout).setTag(null)
        titleText.setTag(null)
        titleBar.setTag(null)
        setRootTag(root)
        callback52 = ClickAdapter(this, 1)
        callback54 = ClickAdapter(this, 3)
        callback53 = ClickAdapter(this, 2)
        invalidateAll()
    }


    public override fun executeBindings() {
        var viewModelRightCount: Long = 0
        var viewModelLeftCount: Long = 0
        val flag: Long
        // Flags are taken and cleared under the lock, so changes made during the pass set bits for
        // the next one.
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModelVal = viewModel
        // Mask 13 is 1 + 4 + 8 and 14 is 2 + 4 + 8. Each count is re-read when its own LiveData
        // changes, when the model changes or on full invalidation, and a null model or value
        // leaves it at 0.
        if (flag and 15L != 0L) {
            if (flag and 13L != 0L) {
                val viewModelLiveDataRightCount =
                    if (viewModelVal != null) viewModelVal.getRightCount() else null
                updateLiveDataRegistration(0, viewModelLiveDataRightCount)

                viewModelRightCount =
                    ViewDataBinding.safeUnbox(viewModelLiveDataRightCount?.getValue())
            }
            if (flag and 14L != 0L) {
                val viewModelLiveDataLeftCount =
                    if (viewModelVal != null) viewModelVal.getLeftCount() else null
                updateLiveDataRegistration(1, viewModelLiveDataLeftCount)

                viewModelLeftCount =
                    ViewDataBinding.safeUnbox(viewModelLiveDataLeftCount?.getValue())
            }
        }
        // Click wiring needs only bit 8, so it runs once per full invalidation.
        if (flag and 8L != 0L) {
            titleText.setOnClickListener(callback54)
            TitleBarBindings.setTitleBarRight2Click(titleBar, callback52)
            TitleBarBindings.setTitleBarRightClick(titleBar, callback53)
        }
        // The value from getRightCount goes to the bar's second right count, and the one from
        // getLeftCount to its right count.
        if (flag and 13L != 0L) {
            titleBar.setRight2Count(viewModelRightCount)
        }
        if (flag and 14L != 0L) {
            TitleBarBindings.setTitleBarRightCount(titleBar, viewModelLeftCount)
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
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Only LiveData ids 0 and 1 with a BR._all change set a bit, and returning true lets the base
     * class request the rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
                return false
            }

            1 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * No variable id is checked; every value is cast to TitleBarCountSource and stored as the view
     * model.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        setViewModel(variable as TitleBarCountSource?)
        return true
    }

    /**
     * Bit 4 makes the next pass re-read and re-register both counts from the new model.
     */
    public override fun setViewModel(viewModel: TitleBarCountSource?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Reads viewModel at click time, so a click before a view model is set does nothing.
     */
    override fun onItemClick(position: Int, view: View?) {
        when (position) {
            1 -> {
                val viewModelVal = viewModel
                if (viewModelVal != null) {
                    ActionDispatcher.dispatch(viewModelVal.getOnLeftClicked())
                }
            }

            2 -> {
                val viewModelVal2 = viewModel
                if (viewModelVal2 != null) {
                    ActionDispatcher.dispatch(viewModelVal2.getOnRightClicked())
                }
            }

            3 -> {
                val viewModelVal3 = viewModel
                if (viewModelVal3 != null) {
                    ActionDispatcher.dispatch(viewModelVal3.getOnTitleClicked())
                }
            }
        }
    }

    companion object {
        /** Inflates store_view (2131559263), the store tab's title bar over its page container. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): TitleBarBinding4 {
            // Inflating with attachToRoot false returns the layout's own root view, which the
            // binding needs, while root still supplies layout params; the view is added by hand
            // when attaching is asked for.
            val view = inflater.inflate(2131559263, root, false)
            if (attachToRoot && root != null) {
                root.addView(view)
            }
            return TitleBarBinding4(null, view)
        }

        /**
         * Maps a view id to binding slot 3, one of the four slots mapBindings fills, and init
         * reads that slot as a FrameLayout.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131364741, 3)
        }
    }
}
