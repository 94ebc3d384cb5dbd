/*
 * Binds a clickable row (a divider, an icon and a label) to an IndexedClickState model. Setting
 * the model or invalidating sets bits in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under a lock, copies the model's values and pushes them to the
 * views, animating the divider and label colors from their current values. Row clicks go through a
 * single ClickAdapter back to onItemClick, which forwards them to the model's onClick.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.common2.ColorEvaluator
import app.common2.animateColors
import app.listeners.ClickAdapter
import app.model4.IndexedClickState
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter

class ClickableRowBinding : CardBinding3, ClickAdapter.Callback {
    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; starting at -1 sets every bit, so the
     * first pass binds everything.
     */
    var dirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout
    val clickCallback: ClickAdapter

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    /**
     * Slot 0 of the mapped array is the root layout; slots 3, 2 and 1 go to the superclass as a
     * View, an ImageView and a TextView.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, os[3] as View, os[2] as ImageView, os[1] as TextView) {
        divider.tag = null
        rootLayout = os[0] as ConstraintLayout
        rootLayout.tag = null
        iconImage.tag = null
        labelText.tag = null
        setRootTag(view)
        clickCallback = ClickAdapter(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and zeroing the flags inside the lock means a change that arrives while the
        // views are being bound sets new bits for the next pass instead of being lost.
        synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0 }
        val model = viewModel
        val dirtyFlags1 = (dirtyFlags and 3L)
        var modelIsSelectedJava = false
        var modelGetColorDividerSelectedJava = 0
        var modelGetKeyJava: String? = null
        var marginStart = 0
        var modelGetColorTextSelectedJava = 0
        if (dirtyFlags1 != 0L) {
            if (model != null) {
                modelIsSelectedJava = model.isSelected
                modelGetColorDividerSelectedJava = model.count
                modelGetKeyJava = model.key
                modelGetColorTextSelectedJava = model.index
            }
            if (dirtyFlags1 != 0L) {
                dirtyFlags = dirtyFlags or (if (modelIsSelectedJava) 8L else 4L)
            }
            // Despite its name this holds a visibility: 0 is View.VISIBLE and 8 is View.GONE, so
            // the icon shows only while the row is selected; with a null model isSelected stays
            // false and the icon is gone.
            marginStart = if (modelIsSelectedJava) 0 else 8
        }
        if ((3L and dirtyFlags) != 0L) {
            // Animates from the view's current color to the color given by the model.
            val background = divider.background
            // Starts from the divider's current ColorDrawable color, or 0 if the background is
            // anything else, and animates to the model's count value over 200 ms.
            divider.animateColors(
                2131364972,
                listOf(if (background is ColorDrawable) background.color else 0, modelGetColorDividerSelectedJava),
                200L
            ) { color -> setBackgroundColor(color) }
            iconImage.setVisibility(marginStart)
            TextBindingAdapter.setText(
                labelText, modelGetKeyJava
            )
            labelText.animateColors(
                2131365043,
                listOf(labelText.currentTextColor, modelGetColorTextSelectedJava),
                200L,
                ColorEvaluator()
            )
        }
        // Only a full rebind sets bit 2, so the listener is attached once; a new model needs no
        // reattach because onItemClick reads viewModel at click time.
        if ((dirtyFlags and 2L) != 0L) {
            rootLayout.setOnClickListener(clickCallback)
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

    /**
     * variableId is not checked: any value is cast to IndexedClickState, so a value of another
     * type throws ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        setViewModel(value as IndexedClickState?)
        return true
    }

    override fun setViewModel(viewModel: IndexedClickState?) {
        this.viewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * index is ignored because only one ClickAdapter, with id 1, is created; a null viewModel
     * makes the click do nothing.
     */
    override fun onItemClick(index: Int, view: View) {
        viewModel?.onClick()
    }
}
