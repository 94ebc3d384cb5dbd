/*
 * Binds a panel made of a root layout, two text views, a RecyclerView and a BidirectionalSeekBar
 * to a FormScreenState view model. Each of six LiveData values on the model owns one dirty bit.
 * Setting the model adds bit 64 and a full invalidation sets bit 128, and executeBindings re-reads
 * and applies only the values whose bits are set. Click listeners and the seek bar progress
 * listener are attached only on a full invalidation. Clicks and seek bar changes come back into
 * onItemClick and onBooleanChanged, which forward them to events taken from the current model.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.adapters.SeekBarBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.BooleanValueAdapter
import app.listeners.ClickAdapter
import app.ui.contract.FormScreenState
import recyclerbinding.setupList
import recyclerbinding.smoothScrollToPositionWithOffset
import show.grip.presentation.shared.widget.BidirectionalSeekBar

/**
 * Slots are 0 for the root LinearLayout, 1 for the seek bar, 2 and 3 for the two TextViews handed
 * to the base class, and 4 for the list. The public constructor requests five slots.
 */
class SeekBarBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : BaseListBinding(
    bindingComponent,
    root,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[4] as RecyclerView
), ClickAdapter.Callback, BooleanValueAdapter.Callback {
    /**
     * Bits 1, 2, 4, 8, 16 and 32 are position, note list, visibility, the seek bar max,
     * bidirection mode and the seek bar progress (LiveData ids 0 to 5). Bit 64 marks a new view
     * model and 128 a full invalidation. The -1 start is replaced by 128 in init.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val rootandroidPaddingBottomProgressBarToAddNoteDialog: LinearLayout

    @JvmField
    val seekBar: BidirectionalSeekBar

    @JvmField
    val callback138: ClickAdapter
    @JvmField
    val callback136: BooleanValueAdapter
    @JvmField
    val callback137: ClickAdapter
    @JvmField
    val callback139: ClickAdapter

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)
    )

    init {
        subtitleView.setTag(null)
        titleView.setTag(null)
        recyclerView.setTag(null)
        rootandroidPaddingBottomProgressBarToAddNoteDialog = bindings[0] as LinearLayout
        rootandroidPaddingBottomProgressBarToAddNoteDialog.setTag(null)
        seekBar = bindings[1] as BidirectionalSeekBar
        seekBar.setTag(null)
        setRootTag(root)
        // The ids 1, 3 and 4 select onItemClick branches; the seek bar adapter (id 2) passes
        // its progress to onBooleanChanged.
        callback139 = ClickAdapter(this, 4)
        callback136 = BooleanValueAdapter(this, 2)
        callback137 = ClickAdapter(this, 1)
        callback138 = ClickAdapter(this, 3)
        invalidateAll()
    }


    public override fun executeBindings() {
        var viewModelPosition: Int? = null
        var viewModelNoteListModel: List<*>? = null
        var viewModelChooseRecentNoteByTime = 0
        var viewModelScrollToPositionEvent = 0
        var viewModelIsBidirectionPop = false
        var viewModelVisibletoInt = 0
        var flag: Long
        // Flags are read and cleared under the lock, so bits set while this pass runs survive for
        // the next one.
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModelVal = viewModel
        // Each per-value mask is that value's bit plus 64 and 128. For example, 200 is 8 + 64 +
        // 128, so the max is re-read when its LiveData changes, when the model is replaced, or
        // when everything is invalidated.
        if (flag and 255L != 0L) {
            if (flag and 193L != 0L) {
                val viewModelLiveDataPosition =
                    if (viewModelVal != null) viewModelVal.getPosition() else null
                updateLiveDataRegistration(0, viewModelLiveDataPosition)

                if (viewModelLiveDataPosition != null) {
                    viewModelPosition = viewModelLiveDataPosition.getValue()
                }
            }
            if (flag and 194L != 0L) {
                val viewModelLiveDataNoteListModel =
                    if (viewModelVal != null) viewModelVal.getNoteListModel() else null
                updateLiveDataRegistration(1, viewModelLiveDataNoteListModel)

                if (viewModelLiveDataNoteListModel != null) {
                    viewModelNoteListModel = viewModelLiveDataNoteListModel.getValue()
                }
            }
            val visibleFlag = flag and 196L
            if (visibleFlag != 0L) {
                val viewModelLiveDataVisible =
                    if (viewModelVal != null) viewModelVal.getVisible() else null
                updateLiveDataRegistration(2, viewModelLiveDataVisible)

                // safeUnbox turns a null value or a missing LiveData into false; the Int reads
                // below become 0 the same way.
                val viewModelVisible = ViewDataBinding.safeUnbox(viewModelLiveDataVisible?.getValue())
                if (visibleFlag != 0L) {
                    if (viewModelVisible) {
                        flag = flag or 512L
                    } else {
                        flag = flag or 256L
                    }
                }
                // A hidden seek bar is INVISIBLE, so it keeps its layout
                // space; a missing value unboxes to false and hides it.
                viewModelVisibletoInt = if (!viewModelVisible) View.INVISIBLE else View.VISIBLE
            }
            if (flag and 200L != 0L) {
                val viewModelLiveDataChooseRecentNoteByTime =
                    if (viewModelVal != null) viewModelVal.getChooseRecentNoteByTime() else null
                updateLiveDataRegistration(3, viewModelLiveDataChooseRecentNoteByTime)

                viewModelChooseRecentNoteByTime =
                    ViewDataBinding.safeUnbox(viewModelLiveDataChooseRecentNoteByTime?.getValue())
            }
            if (flag and 208L != 0L) {
                val viewModelLiveDataIsBidirectionPop =
                    if (viewModelVal != null) viewModelVal.getIsBidirectionPop() else null
                updateLiveDataRegistration(4, viewModelLiveDataIsBidirectionPop)

                viewModelIsBidirectionPop =
                    ViewDataBinding.safeUnbox(viewModelLiveDataIsBidirectionPop?.getValue())
            }
            if (flag and 224L != 0L) {
                val viewModelLiveDataScrollToPositionEvent =
                    if (viewModelVal != null) viewModelVal.getScrollToPositionEvent() else null
                updateLiveDataRegistration(5, viewModelLiveDataScrollToPositionEvent)

                viewModelScrollToPositionEvent =
                    ViewDataBinding.safeUnbox(viewModelLiveDataScrollToPositionEvent?.getValue())
            }
        }
        // Only bit 128 attaches listeners, so this happens after init or invalidateAll and not on
        // each model change; the listeners look up viewModel when an event arrives.
        if (flag and 128L != 0L) {
            subtitleView.setOnClickListener(callback138)
            rootandroidPaddingBottomProgressBarToAddNoteDialog.setOnClickListener(callback137)
            titleView.setOnClickListener(callback139)

            // callback136 is the progress-changed listener, while start tracking, stop tracking
            // and the inverse-binding listener are left null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(seekBar, null, null, callback136, null)
        }
        if (flag and 194L != 0L) {
            this.recyclerView.setupList(viewModelNoteListModel)
        }
        // This runs on every pass carrying bit 1, 64 or 128, even if the position value is
        // unchanged, and a null position is passed on as is.
        if (flag and 193L != 0L) {
            this.recyclerView.smoothScrollToPositionWithOffset(
                viewModelPosition,
                null,
                150
            )
        }
        // The max is written before the progress below, so when both change in one pass, a new
        // progress above the old max is not clamped to it.
        if (flag and 200L != 0L) {
            this.seekBar.max = viewModelChooseRecentNoteByTime
        }
        if (flag and 224L != 0L) {
            // Only a differing value is written. A write notifies the seek bar's change listener
            // with fromUser false.
            if (viewModelScrollToPositionEvent != this.seekBar.progress) {
                this.seekBar.progress = viewModelScrollToPositionEvent
            }
        }
        if (flag and 196L != 0L) {
            this.seekBar.visibility = viewModelVisibletoInt
        }
        if (flag and 208L != 0L) {
            // A null or missing mode unboxes to false.
            this.seekBar.setBidirectionMode(viewModelIsBidirectionPop)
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
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * Ids 0 to 5 map to bits 1 to 32 by doubling. Other ids, and any change other than BR._all,
     * return false, so no rebind is requested.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        val flagBit = when (localFieldId) {
            0 -> 1L
            1 -> 2L
            2 -> 4L
            3 -> 8L
            4 -> 16L
            5 -> 32L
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
     * Forwards progress and fromUser as a Pair; nothing is sent while no view model is set.
     */
    override fun onBooleanChanged(position: Int, value: Boolean) {
        val viewModelVal = viewModel
        if (viewModelVal != null) {
            val consumer = viewModelVal.getChooseNoteValueChangeEvent()
            consumer.accept(Pair(position, value))
        }
    }

    /**
     * Only variable id 7 sets the view model; any other id returns false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 7) {
            return false
        }
        setViewModel(variable as FormScreenState?)
        return true
    }

    /**
     * Bit 64 forces all six LiveData values to be re-read and re-registered against the new model.
     * Passing null unregisters them and leaves a null list, an invisible seek bar, a max and
     * progress of 0, and bidirection mode off.
     */
    public override fun setViewModel(viewModel: FormScreenState?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Ids 1, 3 and 4 dispatch the current model's back, share-mode and submit events, and ids
     * without a branch, such as 2, do nothing. By the listeners set in executeBindings, 1 is the
     * root layout, 3 the subtitle view and 4 the title view.
     */
    override fun onItemClick(position: Int, view: View?) {
        when (position) {
            1 -> {
                val viewModelVal = viewModel
                if (viewModelVal != null) {
                    ActionDispatcher.dispatch(viewModelVal.getBackClickEvent())
                }
            }

            3 -> {
                val viewModelVal2 = viewModel
                if (viewModelVal2 != null) {
                    ActionDispatcher.dispatch(viewModelVal2.getIntoShareMode())
                }
            }

            4 -> {
                val viewModelVal3 = viewModel
                if (viewModelVal3 != null) {
                    ActionDispatcher.dispatch(viewModelVal3.getChooseValueSubmitEvent())
                }
            }
        }
    }
}
