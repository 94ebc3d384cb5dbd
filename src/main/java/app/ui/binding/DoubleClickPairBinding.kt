/*
 * Wires two DoubleClickAnimationLayout views to a TrackingViewModel through click and double-click
 * adapters. The listeners are attached only on a full rebind. A click on the first layout reaches
 * onItemClick with index 1 and calls onShow, while a click on the second arrives with index 3 and
 * calls onHide. The model is read only when a click happens, so replacing it never requires the
 * views to be rebound.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.contract.TrackingViewModel
import show.grip.presentation.shared.widget.DoubleClickAnimationLayout
import app.listeners.ClickAdapter
import app.listeners.DoubleClickAdapter

class DoubleClickPairBinding : DoubleClickBinding, ClickAdapter.Callback, DoubleClickAdapter.Callback {
    /**
     * Bit 1 marks a new model and bit 2 a full rebind; -1 starts with every bit set, so the first
     * pass attaches the listeners.
     */
    var dirtyFlags: Long = -1L
    val firstClickListener: ClickAdapter
    val firstDoubleClickListener: DoubleClickAdapter
    val secondClickListener: ClickAdapter
    val secondDoubleClickListener: DoubleClickAdapter

    /**
     * Seven binding slots are mapped, with sViewsWithIds placing four id-tagged views into slots 3
     * to 6.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds)
    )

    private constructor(
        component: DataBindingComponent?,
        view: View,
        os: Array<Any?>
    ) : super(
        component,
        view,
        os[1] as DoubleClickAnimationLayout,
        os[2] as DoubleClickAnimationLayout
    ) {
        firstLayout.tag = null
        (os[0] as ConstraintLayout).tag = null
        secondLayout.tag = null
        setRootTag(view)
        // The number given to each adapter is the index it passes back to this callback;
        // executeBindings gives the first layout adapters 1 and 2 and the second layout adapters 3
        // and 4.
        firstClickListener = ClickAdapter(this, 3)
        firstDoubleClickListener = DoubleClickAdapter(this, 4)
        secondClickListener = ClickAdapter(this, 1)
        secondDoubleClickListener = DoubleClickAdapter(this, 2)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0 }
        // Only bit 2 matters here, so the bit 1 set by setModel leaves the listeners as they are.
        if ((dirtyFlags and 2L) != 0L) {
            firstLayout.setOnClickListener(secondClickListener)
            firstLayout.setOnDoubleClickListener(secondDoubleClickListener)
            secondLayout.setOnClickListener(firstClickListener)
            secondLayout.setOnDoubleClickListener(firstDoubleClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) { return true } }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2 }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        setModel(value as TrackingViewModel?)
        return true
    }

    override fun setModel(model: TrackingViewModel?) {
        this.model = model
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun onItemClick(index: Int, view: View) {
        // Only indices 1 and 3 act; any other index does nothing, and a null model makes both
        // cases do nothing.
        when (index) {
            1 -> {
                val model: TrackingViewModel? = this.model
                model?.onShow()
            }
            3 -> {
                val model: TrackingViewModel? = this.model
                model?.onHide()
            }
        }
    }

    companion object {
        /**
         * Keys are view ids and values are the binding slots those views are stored in.
         */
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(2131364674, 3)
                put(2131364676, 4)
                put(2131364675, 5)
                put(2131364677, 6)
            }
    }
}
