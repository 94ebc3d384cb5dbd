/*
 * Keeps a MinifyLayout in step with four LiveData streams of a PreviewContract view model and
 * attaches three listener objects to it. Changes reach the binding through setViewModel,
 * invalidateAll and onFieldChange. Each of these only ORs a bit into the shared dirtyFlags mask
 * while holding the object lock. executeBindings later takes that mask, re-reads and re-registers
 * only the LiveData whose bits are set, and pushes the values into the layout. Bits 0x1 to 0x8
 * stand for the four LiveData, 0x20 for a newly set view model and 0x40 for a full invalidation.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.contract.PreviewContract
import app.listeners.LayoutAdapter
import app.listeners.MinifyDragAdapter
import app.listeners.MinifyForwarder
import show.grip.R
import show.grip.presentation.shared.widget.miniplayer.MinifyLayout
import show.grip.presentation.shared.widget.miniplayer.model.MiniPlayerFinishedViewState as ViewState
import androidx.databinding.adapters.ListenerUtil

/**
 * Slot 0 of the mapped array is the root ConstraintLayout and slot 1 is the MinifyLayout. Slot 5,
 * which VIEW_INDEX_MAP fills from progressMini, is handed to the parent as its ComposeView. The
 * binding passes itself as the callback of all three listener objects.
 */
class MinifyLayoutBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : MiniplayerBinding(
    bindingComponent,
    view,
    bindings[5] as ComposeView,
    bindings[1] as MinifyLayout
), MinifyForwarder.MinifyCallback, LayoutAdapter.Callback, MinifyDragAdapter.Callback {
    /**
     * Starts at -1, with every bit set, and init narrows it to 0x40 through invalidateAll before
     * any pass runs. Every read and write holds synchronized(this).
     */
    var dirtyFlags: Long = -1

    // view listener
    val titleListener: MinifyForwarder
    val closeListener: LayoutAdapter
    val stateListener: MinifyDragAdapter

    /**
     * Clears the tags on the mapped views and records the root before the listeners are built. The
     * listeners must exist before invalidateAll, because the 0x40 bit it sets is what attaches
     * them on the first pass.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        minifyLayout.tag = null
        setRootTag(view)
        titleListener = MinifyForwarder(this)
        closeListener = LayoutAdapter(this)
        stateListener = MinifyDragAdapter(this)
        invalidateAll()
    }

    /**
     * Public entry point: mapBindings walks the view tree into a six-slot array and uses
     * VIEW_INDEX_MAP to place the views it finds by id.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View)
            : this(
        bindingComponent, view, ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            6,
            null,
            VIEW_INDEX_MAP
        )
    )

    public override fun executeBindings() {
        // The mask is copied and zeroed in one locked step. A change that arrives while this pass
        // runs therefore sets a fresh bit and schedules another pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelDownloadInProgressState = false
        var viewModelDownloadInProgressAreaState: Boolean? = null
        var miniModeState: ViewState? = null
        var anyNull: Any? = null
        // 0x6f covers bits 0x1 to 0x8 plus 0x20 and 0x40. Each block below tests its own bit
        // together with 0x20 and 0x40, so a new view model or invalidateAll re-reads all four
        // LiveData. For example, flags of 0x4 alone re-read only miniPlayerVisible.
        if (dirtyFlags and 0x6fL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                val viewModelAnyNull = viewModel?.miniPlayerCloseRelay
                // Registration uses the local field id that onFieldChange later maps back to the matching
                // dirty bit. Registering null drops the observer on the old view model's LiveData.
                updateLiveDataRegistration(0, viewModelAnyNull)
                if (viewModelAnyNull != null) {
                    anyNull = viewModelAnyNull.value
                }
            }
            // safeUnbox turns a missing view model, a null LiveData or a null value into false, so
            // expandToFull below runs only when the stored value is true.
            if (dirtyFlags and 0x62L != 0L) {
                val viewModelDownloadInProgressStateLiveData = viewModel?.pipActiveRelay
                updateLiveDataRegistration(1, viewModelDownloadInProgressStateLiveData)
                viewModelDownloadInProgressState =
                    ViewDataBinding.safeUnbox(viewModelDownloadInProgressStateLiveData?.value)
            }
            if (dirtyFlags and 0x64L != 0L) {
                val viewModelDownloadInProgressAreaStateLiveData = viewModel?.miniPlayerVisible
                updateLiveDataRegistration(2, viewModelDownloadInProgressAreaStateLiveData)
                if (viewModelDownloadInProgressAreaStateLiveData != null) {
                    viewModelDownloadInProgressAreaState =
                        viewModelDownloadInProgressAreaStateLiveData.value
                }
            }
            if (dirtyFlags and 0x68L != 0L) {
                val viewModelMiniModeStateLiveData = viewModel?.miniPlayerFinishedViewState
                updateLiveDataRegistration(3, viewModelMiniModeStateLiveData)
                if (viewModelMiniModeStateLiveData != null) {
                    miniModeState = viewModelMiniModeStateLiveData.value
                }
            }
        }
        // toggleMiniMode runs once on each pass that covers these bits while the relay holds any
        // non-null value. A null value leaves the layout untouched.
        if (dirtyFlags and 0x61L != 0L) {
            if (anyNull != null) {
                minifyLayout.toggleMiniMode()
            }
        }
        // A null finished state leaves the layout's current state in place instead of clearing it.
        if (dirtyFlags and 0x68L != 0L) {
            if (miniModeState != null) {
                minifyLayout.setFinishedViewState(miniModeState)
            }
        }
        if (dirtyFlags and 0x62L != 0L) {
            if (viewModelDownloadInProgressState) {
                minifyLayout.expandToFull()
            }
        }
        // A null from miniPlayerVisible skips setMiniMode, so only an explicit true or false
        // changes the mode.
        if (dirtyFlags and 0x64L != 0L) {
            if (viewModelDownloadInProgressAreaState != null) {
                minifyLayout.setMiniMode(viewModelDownloadInProgressAreaState)
            }
        }
        // Listeners are attached only on the 0x40 bit, that is after invalidateAll. Setting a new
        // view model does not reattach them.
        if (dirtyFlags and 0x40L != 0L) {
            run {
                // trackListener stores the new listener under the tag id and returns the one
                // stored there before. Removing that old one first keeps a repeated pass from
                // leaving two copies of a listener in each list.
                val oldListener = ListenerUtil.trackListener(
                    minifyLayout,
                    closeListener,
                    R.id.resetListener
                ) as MinifyLayout.ResetListener?
                if (oldListener != null) {
                    minifyLayout.resetListeners.remove(oldListener)
                }
                minifyLayout.resetListeners.add(closeListener)
                val oldListener2 = ListenerUtil.trackListener(
                    minifyLayout,
                    titleListener,
                    R.id.titleListener
                ) as MinifyLayout.ScaleChangeListener?
                if (oldListener2 != null) {
                    minifyLayout.scaleChangeListeners.remove(oldListener2)
                }
                minifyLayout.scaleChangeListeners.add(titleListener)
                val oldListener3 = ListenerUtil.trackListener(
                    minifyLayout,
                    stateListener,
                    R.id.stateListener
                ) as MinifyLayout.ScaleModeListener?
                if (oldListener3 != null) {
                    minifyLayout.scaleModeListeners.remove(oldListener3)
                }
                minifyLayout.scaleModeListeners.add(stateListener)
            }
        }
    }

    /**
     * Stays true while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Overwrites the mask instead of ORing into it. The single 0x40 bit is enough, since every
     * block in executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40
        }
        requestRebind()
    }

    /**
     * Local ids are the ones passed to updateLiveDataRegistration: 0 sets bit 0x1
     * (miniPlayerCloseRelay), 1 sets 0x2 (pipActiveRelay), 2 sets 0x4 (miniPlayerVisible) and 3
     * sets 0x8 (miniPlayerFinishedViewState). Any other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelDownloadInProgressState(`object`, fieldId)
            1 -> return onChangeViewModelDownloadInProgressAreaState(
                `object`,
                fieldId
            )

            2 -> return onChangeViewModelMiniModeState(`object`, fieldId)
            3 -> return onChangeViewModelSavedViewState(`object`, fieldId)
        }
        return false
    }

    /**
     * Only a BR._all notification marks the bit. Any other field id returns false and leaves the
     * mask alone, and the three handlers below follow the same rule for their own bits.
     */
    private fun onChangeViewModelDownloadInProgressState(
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

    private fun onChangeViewModelDownloadInProgressAreaState(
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

    private fun onChangeViewModelMiniModeState(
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

    private fun onChangeViewModelSavedViewState(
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

    /**
     * Accepts only variable id 7, the same id that setViewModel announces. Other ids return false,
     * telling the caller the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 7) {
            setViewModel(variable as PreviewContract?)
            return true
        }
        return false
    }

    /**
     * Bit 0x20 makes the next pass re-read all four LiveData but does not reattach the listeners.
     * notifyPropertyChanged(7) informs observers of the binding itself before the rebind is
     * scheduled.
     */
    override fun setViewModel(viewModel: PreviewContract?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Places four views found by id into slots 2 to 5 of the six-slot array that mapBindings
     * builds.
     */
    companion object {
        @JvmField
        val VIEW_INDEX_MAP = SparseIntArray()

        init {
            VIEW_INDEX_MAP.put(R.id.textMinifyHeading, 2)
            VIEW_INDEX_MAP.put(R.id.textMinifySubheading, 3)
            VIEW_INDEX_MAP.put(R.id.textMinifyTitle, 4)
            VIEW_INDEX_MAP.put(R.id.progressMini, 5)
        }
    }
}
