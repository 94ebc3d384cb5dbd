/*
 * Keeps an animated RecyclerView and a title TextView in step with a LiveListState view model, and
 * routes list events back to it. Setting the view model, or a change in either observed LiveData,
 * ORs a bit into _dirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits and updates only the views whose mask they hit. Three forwarder objects are made once in
 * init and attached on the first pass; they call back into this binding, which hands item events
 * and restored layout state to the view model through ActionDispatcher.
 */
package app.ui.binding

import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.RecyclerBindingAdapters
import app.lifecycle3.ActionDispatcher
import app.listeners.ItemEventForwarder
import app.listeners.NoOpForwarder
import app.listeners.StateRestoreAdapter
import app.model4.LiveListState
import recyclerbinding.addScrollCallback
import recyclerbinding.bindSaveStateOnScroll
import recyclerbinding.hasFixedSize as enableFixedSize
import recyclerbinding.restoreLayoutState
import recyclerbinding.setupList as submitListSafely
import kotlin.ranges.IntProgression as SelectionEvent
import show.grip.presentation.shared.widget.recyclerview.AnimationRecyclerView
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter

class AnimatedListBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : AnimatedListBinding(component, view, bindings[2] as AnimationRecyclerView, bindings[1] as TextView),
    StateRestoreAdapter.Callback, NoOpForwarder.NoOpCallback, ItemEventForwarder.ItemEventCallback {
    /**
     * Pending-update bits: 0x1 means the layout-state LiveData changed, 0x2 the animation LiveData
     * changed, 0x4 the view model was replaced, and 0x8 is a full refresh. init overwrites the -1
     * start value with 0x8 before any pass runs.
     */
    @JvmField
    var _dirtyFlags: Long = -1L

    @JvmField
    val mCallback7: StateRestoreAdapter

    @JvmField
    val mCallback6: NoOpForwarder

    @JvmField
    val mCallback8: ItemEventForwarder

    constructor(component: DataBindingComponent?, @androidx.annotation.NonNull root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 3, null, null)
    ) {
    }

    /**
     * mapBindings slot 0 is the root ConstraintLayout, slot 1 the TextView and slot 2 the list, as
     * cast in the constructor call. invalidateAll comes after the forwarders are assigned, so the
     * first pass finds them set.
     */
    init {
        list.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        text.setTag(null)
        setRootTag(view)
        mCallback7 = StateRestoreAdapter(this, 3)
        mCallback6 = NoOpForwarder(this, 2)
        mCallback8 = ItemEventForwarder(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Bits are read and cleared under the same lock the change handlers use, so a change that
        // arrives mid-pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val viewModel: LiveListState? = viewModel
        var viewModelTitleString: CharSequence? = null
        var viewModelItemsList: List<*>? = null
        var viewModelIsLoading: Boolean = false
        var viewModelResultParcelable: Parcelable? = null
        // Each inner mask is one source bit plus 0x4 and 0x8, so a new view model or a full
        // refresh re-reads everything. Example: only the layout-state LiveData changed, so flags =
        // 0x1. Then 0x1 & 0xd hits, while 0x1 & 0xc and 0x1 & 0xe do not, so restoreLayoutState is
        // the only view update that runs.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xdL != 0L) {
                var viewModelResult: LiveData<Parcelable>? = null
                if (viewModel != null) {
                    viewModelResult = viewModel.layoutState()
                }
                updateLiveDataRegistration(0, viewModelResult)

                if (viewModelResult != null) {
                    viewModelResultParcelable = viewModelResult.value
                }
            }
            if (dirtyFlags and 0xcL != 0L && viewModel != null) {
                viewModelTitleString = viewModel.title
                viewModelItemsList = viewModel.items()
            }
            if (dirtyFlags and 0xeL != 0L) {
                var viewModelIsLoadingBoolean: LiveData<Boolean>? = null
                if (viewModel != null) {
                    viewModelIsLoadingBoolean = viewModel.animationEnabled()
                }
                updateLiveDataRegistration(1, viewModelIsLoadingBoolean)

                viewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingBoolean?.value)
            }
        }
        // Runs only on a full refresh. Fixed size and the three forwarders are attached here,
        // ahead of the list submission later in the same pass.
        if (dirtyFlags and 0x8L != 0L) {
            list.enableFixedSize()
            list.addScrollCallback(mCallback8)
            list.bindSaveStateOnScroll(mCallback7)
            RecyclerBindingAdapters.bindAnimationListener(list, mCallback6)
        }
        if (dirtyFlags and 0xeL != 0L) {
            list.setAnimationEnabled(viewModelIsLoading)
        }
        if (dirtyFlags and 0xcL != 0L) {
            list.submitListSafely(viewModelItemsList)
            TextBindingAdapter.setText(text, viewModelTitleString)
        }
        if (dirtyFlags and 0xdL != 0L) {
            // Comes after submitListSafely in the same pass; a null state is passed on unchanged.
            list.restoreLayoutState(viewModelResultParcelable)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Returning true makes ViewDataBinding request a rebind. Only LiveData field id 0 counts; any
     * other id returns false.
     */
    override fun onFieldChange(switchId: Int, `object`: Any?, localFieldId: Int): Boolean {
        when (switchId) {
            0 -> return onChangeViewModelResult(`object` as LiveData<*>?, localFieldId)
            1 -> return onChangeViewModelIsLoading(`object` as LiveData<*>?, localFieldId)
        }
        return false
    }

    private fun onChangeViewModelResult(viewModelResult: LiveData<*>?, localFieldId: Int): Boolean {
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

    private fun onChangeViewModelIsLoading(viewModelIsLoading: LiveData<*>?, localFieldId: Int): Boolean {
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

    /**
     * variableId is not checked: the argument becomes the view model and must be a LiveListState
     * or null, or the cast throws. Bit 0x4 makes every data block re-read.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        viewModel = variable as LiveListState?
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x4L
        }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    /**
     * sourceId is ignored. The event argument goes to the view model's itemEvents, and nothing
     * happens while no view model is set.
     */
    public override fun onItemEvent(sourceId: Int, callbackArg: SelectionEvent) {
        val viewModel: LiveListState? = viewModel
        if (viewModel != null) {
            ActionDispatcher.send(viewModel.itemEvents(), callbackArg)
        }
    }

    public override fun onStateRestored(parcelable: Parcelable) {
        val viewModel: LiveListState? = viewModel
        if (viewModel != null) {
            ActionDispatcher.send(viewModel.layoutStateChanges(), parcelable)
        }
    }
}
