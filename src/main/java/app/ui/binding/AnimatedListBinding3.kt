/*
 * Binds a DrawableTitleStateB view model to a layout with a ConstraintLayout root, a
 * TextDrawableTextView and an AnimationRecyclerView, and tracks pending work in a bitmask of dirty
 * flags. LiveData changes, setVariable and invalidateAll set bits under a lock. executeBindings
 * takes and clears those bits, rereads only the values they cover and updates only those views.
 * Three listener objects are built in init with this binding as their callback, and onItemEvent
 * and onStateRestored forward what they report to the view model.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.binding6.RecyclerBindingAdapters
import app.lifecycle3.ActionDispatcher
import app.listeners.ItemEventForwarder
import app.listeners.NoOpForwarder
import app.listeners.StateRestoreAdapter
import app.model4.DrawableTitleStateB
import kotlin.ranges.IntProgression as SelectionEvent
import recyclerbinding.addVisibleRangeCallback
import recyclerbinding.bindSaveStateOnScroll
import recyclerbinding.hasFixedSize as enableFixedSize
import recyclerbinding.restoreLayoutState
import recyclerbinding.setupList as submitListSafely
import show.grip.presentation.shared.widget.TextDrawableTextView
import show.grip.presentation.shared.widget.recyclerview.AnimationRecyclerView

class AnimatedListBinding3 private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RecyclerTextBinding(component, root, bindings[2] as AnimationRecyclerView, bindings[1] as TextDrawableTextView),
    StateRestoreAdapter.Callback,
    NoOpForwarder.NoOpCallback,
    ItemEventForwarder.ItemEventCallback {

    /**
     * mapBindings fills a three-slot array: 0 is the root layout, 1 the text view and 2 the
     * recycler view, matching the casts in the primary constructor.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 3, null, null)
    )

    // Dirty bits: 0x1 and 0x2 the view model's LiveData fields, 0x4 the view model, 0x8 one-time setup
    private var localizedTitle: Long = -1L

    private val localizedTitle4: StateRestoreAdapter
    private val localizedTitle5: NoOpForwarder
    private val localizedTitle6: ItemEventForwarder

    /**
     * invalidateAll at the end replaces the initial -1 with 0x8. Because 0x8 lies in every mask in
     * executeBindings, the first pass binds every view and attaches the listeners.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        recyclerView.tag = null
        textView.tag = null
        setRootTag(root)

        localizedTitle4 = StateRestoreAdapter(this, 3)
        localizedTitle5 = NoOpForwarder(this, 2)
        localizedTitle6 = ItemEventForwarder(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives mid-pass therefore leaves fresh bits for another pass instead of being wiped
        // unseen.
        val flags = synchronized(this) {
            val held = localizedTitle
            localizedTitle = 0
            held
        }
        val model = viewModel
        var inProgressFlow: List<*>? = null
        var titleStateB: CharSequence? = null
        var iconState: Drawable? = null
        var result: Parcelable? = null
        var animationEnabled = false

        if (flags and 0xF != 0L) {
            // The takeIf check is just a nonzero test. For example, a lone isLoading change sets
            // 0x2, so flags and 0xD is 0. This read is skipped and result stays null, and the
            // restore step below, which uses the same mask, is skipped too.
            if ((flags and 0xD).takeIf { it != 0L } != null) {
                val observable = model?.result
                updateLiveDataRegistration(0, observable)
                result = observable?.getValue()
            }

            // Title, icon and list are not registered for change events. They are reread only when
            // the model is replaced or on the first pass, and with no model they stay null.
            if ((flags and 0xC).takeIf { it != 0L } != null && model != null) {
                titleStateB = model.title

                iconState = model.iconState()

                inProgressFlow = model.inProgressFlow()
            }

            if ((flags and 0xE).takeIf { it != 0L } != null) {
                val observable = model?.isLoading
                updateLiveDataRegistration(1, observable)
                // safeUnbox turns a missing model or a null value into false.
                animationEnabled = ViewDataBinding.safeUnbox(observable?.getValue())
            }
        }

        // Only invalidateAll sets 0x8, so the listeners are attached again only after it runs.
        if (flags and 0x8 != 0L) {
            recyclerView.enableFixedSize()
            recyclerView.bindSaveStateOnScroll(localizedTitle4)
            RecyclerBindingAdapters.bindAnimationListener(recyclerView, localizedTitle5)
            recyclerView.addVisibleRangeCallback(localizedTitle6, null)
        }

        if (flags and 0xE != 0L) {
            recyclerView.setAnimationEnabled(animationEnabled)
        }

        // When both this block and the one below run, the list is submitted before the saved
        // layout state is restored.
        if (flags and 0xC != 0L) {
            recyclerView.submitListSafely(inProgressFlow)
            TextBindingAdapter.setText(textView, titleStateB)
            textView.setTextDrawableEnd(iconState)
        }

        if (flags and 0xD != 0L) {
            recyclerView.restoreLayoutState(result)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return localizedTitle != 0L
        }
    }

    /**
     * position is ignored, and without a model the event is dropped.
     */
    override fun onItemEvent(position: Int, event: SelectionEvent) {
        val model = viewModel
        if (model != null) {
            ActionDispatcher.dispatch(model.events, event)
        }
    }

    override fun invalidateAll() {
        synchronized(this) { localizedTitle = 8 }
        requestRebind()
    }

    override fun onFieldChange(variableId: Int, dataEvent: Any?, bindingProperty: Int): Boolean {
        when (variableId) {
            0 -> return onChangeResult(dataEvent as LiveData<*>?, bindingProperty)
            1 -> return onChangeIsLoading(dataEvent as LiveData<*>?, bindingProperty)
        }
        return false
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1, and returning true lets the framework
     * schedule a rebind. onChangeIsLoading does the same with 0x2.
     */
    private fun onChangeResult(liveData: LiveData<*>?, bindingProperty: Int): Boolean {
        if (bindingProperty == BR._all) {
            synchronized(this) {
                localizedTitle = localizedTitle or 1
                return true
            }
        }
        return false
    }

    private fun onChangeIsLoading(liveData: LiveData<*>?, bindingProperty: Int): Boolean {
        if (bindingProperty == BR._all) {
            synchronized(this) {
                localizedTitle = localizedTitle or 2
                return true
            }
        }
        return false
    }

    // The view model is the only variable of this binding, so the value is always taken as it
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // A value of another type fails the cast with ClassCastException. Bit 0x4 is in every
        // mask, so a new model makes the next pass reread everything and re-register both LiveData
        // slots against it.
        viewModel = value as DrawableTitleStateB?
        synchronized(this) {
            localizedTitle = localizedTitle or 4
        }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    /**
     * Without a model the saved state is dropped.
     */
    override fun onStateRestored(saved: Parcelable?) {
        val model = viewModel
        if (model != null) {
            ActionDispatcher.dispatch(model.savedLayoutState, saved)
        }
    }
}
