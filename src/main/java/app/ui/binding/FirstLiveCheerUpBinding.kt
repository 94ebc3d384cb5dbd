/*
 * Binds a CheerUpViewModel held in mCheerUpState to a root layout, a close button, an action
 * button, a countdown view and an animation view. Any of three events ORs a bit into dirtyFlags
 * and calls requestRebind: setting the model, a change in one of its five LiveData sources, or
 * invalidateAll. executeBindings then takes and clears those bits, re-reads and re-registers only
 * the sources whose masks match, and updates the matching views. Clicks come back through two
 * ClickAdapter instances into onItemClick, which forwards them to the model.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.ViewBindingAdapter
import app.cheerup.CheerUpViewModel
import app.listeners.ClickAdapter
import co.dalleno.live.ui.cheerup.view.FirstLiveCheerUpAnimationView
import show.grip.presentation.shared.view.LiveCountDownView

/**
 * The mapped array holds the root ConstraintLayout at index 0 and the other four views at indexes
 * 1 to 4. The base class receives indexes 4, 1, 2 and 3 in that order.
 */
class FirstLiveCheerUpBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : CheerUpBinding(
    component,
    root,
    bindings[4] as AppCompatButton,
    bindings[1] as ImageButton,
    bindings[2] as LiveCountDownView,
    bindings[3] as FirstLiveCheerUpAnimationView
), ClickAdapter.Callback {

    /**
     * Bit layout: 0x1..0x10 mark the five LiveData sources (ids 0-4), 0x20 the mCheerUpState
     * variable, 0x40 the full rebind; -1 keeps every bit set until init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout

    /**
     * Id 1 is the value onItemClick treats as a close click, and executeBindings attaches this
     * adapter to closeButton.
     */
    val clickCallback1 = ClickAdapter(this, 1)

    val clickCallback2 = ClickAdapter(this, 2)

    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 5, null, null)
    )

    init {
        this.actionButton.setTag(null)
        this.closeButton.setTag(null)
        this.countDownView.setTag(null)
        this.cheerUpAnimation.setTag(null)
        this.rootLayout.setTag(null)

        setRootTag(root)

        invalidateAll()
    }

    override fun executeBindings() {
        val dirty: Long
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being updated sets a fresh bit, so it is picked up by a later pass instead of being
        // lost.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }

        // Every block reads from this one local copy. When it is null, each source is registered
        // as null and each value keeps its default of false, 0 or null.
        val state = mCheerUpState

        var isVisible = false

        var maxTime = 0

        var startTime = 0

        var apngSource: String? = null

        var isApngVisible = false

        var isAnimationVisible = false

        // 0x7f is the union of all seven bits. For example, if only the progress source fired,
        // dirty is 0x8, and among the read blocks only the 0x68 one runs.
        if (dirty and 0x7fL != 0L) {

            // Each mask combines that source's own bit with 0x20 and 0x40, so replacing
            // mCheerUpState or a full invalidate re-reads every LiveData.
            if (dirty and 0x61L != 0L) {

                val visibleData = state?.isVisible()
                // Registration ids must match the localFieldId cases in onFieldChange, since onFieldChange maps id N to
                // the bit 1 shl N.
                updateLiveDataRegistration(0, visibleData)

                isVisible = ViewDataBinding.safeUnbox(visibleData?.value as Boolean?)
            }

            if (dirty and 0x62L != 0L) {

                val maxTimeData = state?.maxProgress()
                updateLiveDataRegistration(1, maxTimeData)

                maxTime = ViewDataBinding.safeUnbox(maxTimeData?.value as Int?)
            }

            if (dirty and 0x64L != 0L) {

                val apngData = state?.apng()
                updateLiveDataRegistration(2, apngData)

                apngSource = apngData?.value
            }

            if (dirty and 0x68L != 0L) {

                val startTimeData = state?.progress()
                updateLiveDataRegistration(3, startTimeData)

                startTime = ViewDataBinding.safeUnbox(startTimeData?.value as Int?)
            }

            if (dirty and 0x70L != 0L) {

                // One source drives two views, so actionButton and cheerUpAnimation always receive
                // the same visibility flag.
                val animationVisibleData = state?.isCheerUpVisible()
                updateLiveDataRegistration(4, animationVisibleData)

                val animationVisible = animationVisibleData?.value as Boolean?
                isApngVisible = ViewDataBinding.safeUnbox(animationVisible)
                isAnimationVisible = ViewDataBinding.safeUnbox(animationVisible)
            }
        }

        // Listeners are attached only when bit 0x40 is set. Replacing mCheerUpState leaves them in
        // place, and onItemClick reads mCheerUpState at click time.
        if (dirty and 0x40L != 0L) {

            this.actionButton.setOnClickListener(clickCallback2)

            this.closeButton.setOnClickListener(clickCallback1)
        }

        if (dirty and 0x70L != 0L) {

            ViewBindingAdapter.setVisibleFlag(this.actionButton, isAnimationVisible)

            ViewBindingAdapter.setVisibleFlag(this.cheerUpAnimation, isApngVisible)
        }

        if (dirty and 0x62L != 0L) {

            this.countDownView.maxProgress = maxTime
        }

        if (dirty and 0x68L != 0L) {

            this.countDownView.progress = startTime
        }

        if (dirty and 0x64L != 0L) {

            this.cheerUpAnimation.setApng(apngSource)
        }

        if (dirty and 0x61L != 0L) {

            ViewBindingAdapter.setVisibleFlag(this.rootLayout, isVisible)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // bit 0x40 is part of every mask checked in executeBindings
            dirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * Maps registration ids 0 to 4 to handlers that set bit 1 shl id. Any other id returns false
     * and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {

        when (localFieldId) {

            0 -> {
                return onChangeState0(data as LiveData<*>?, fieldId)
            }

            1 -> {
                return onChangeState1(data as LiveData<*>?, fieldId)
            }

            2 -> {
                return onChangeState2(data as LiveData<*>?, fieldId)
            }

            3 -> {
                return onChangeState3(data as LiveData<*>?, fieldId)
            }

            4 -> {
                return onChangeState4(data as LiveData<*>?, fieldId)
            }
        }

        return false
    }

    private fun onChangeState0(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        // Only this fieldId marks bit 0x1 and reports the change as handled. Any other fieldId is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }

        return false
    }

    private fun onChangeState1(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            return true
        }

        return false
    }

    private fun onChangeState2(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            return true
        }

        return false
    }

    private fun onChangeState3(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            return true
        }

        return false
    }

    private fun onChangeState4(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 16L
            }
            return true
        }

        return false
    }

    /**
     * Only variable id 7 is accepted, and other ids return false. A non-null value of another type
     * makes the cast throw ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {

        if (variableId != 7) {
            return false
        }

        setCheerUpState(value as CheerUpViewModel?)

        return true
    }

    /**
     * The field is assigned before the bit and requestRebind, so the scheduled pass reads the new
     * model. Bit 0x20 is in every source mask, so all five sources are re-read and re-registered
     * against it.
     */
    override fun setCheerUpState(state: CheerUpViewModel?) {

        mCheerUpState = state
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32L
        }

        notifyPropertyChanged(7)

        requestRebind()
    }

    /**
     * Position 1 comes from closeButton and position 2 from actionButton. Any other position is
     * ignored, and nothing happens while mCheerUpState is null.
     */
    override fun onItemClick(position: Int, view: View?) {

        if (position != 1) {

            if (position == 2) {

                mCheerUpState?.onActionClick()
            }

        } else {

            mCheerUpState?.onCloseClick()
        }
    }
}
