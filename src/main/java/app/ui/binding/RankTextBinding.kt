/*
 * Shows one StringIntState as a label and value pair on a background. Nothing is observed, so the
 * views change only when setTextViewModel sets bit 0x1 or invalidateAll sets 0x2. executeBindings
 * then applies all four values together.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding6.ViewBindingAdapter
import app.model4.StringIntState
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import androidx.core.content.ContextCompat as ContextColors

class RankTextBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : TextPairBinding2(bindingComponent, root, bindings[2] as TextView, bindings[1] as TextView) {
    /**
     * Pending bits, kept under synchronized(this): 0x1 means a new model and 0x2 means a full
     * rebind. It holds -1 until invalidateAll runs in init.
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout

    init {
        rootLayout.tag = null
        firstText.tag = null
        secondText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    override fun executeBindings() {
        var mDirtyFlagsInternal: Long
        synchronized(this) {
            mDirtyFlagsInternal = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = textViewModel
        val changed = mDirtyFlagsInternal and 0x3L
        var backgroundRes = 0
        var value: String? = null
        var label: String? = null
        var valueColorRes = 0
        // With no model, background resource 0 and null texts are passed on, while the value's
        // text colour is left as it was.
        if (changed != 0L && model != null) {
            backgroundRes = model.backgroundRes
            value = model.value
            label = model.label
            valueColorRes = model.valueColorRes
        }
        if (changed != 0L) {
            ViewBindingAdapter.bindBackground(rootLayout, backgroundRes)
            TextBindingAdapter.setText(firstText, label)
            TextBindingAdapter.setText(secondText, value)
            // valueColorRes is 0 with no model or no colour, so the lookup is made only for a
            // real resource.
            if (valueColorRes != 0) {
                secondText.setTextColor(ContextColors.getColor(secondText.context, valueColorRes))
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable is registered, so every call reports no change. A value changed inside the
     * current StringIntState appears only after setTextViewModel or invalidateAll.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 7 is accepted, and its value must be a StringIntState or null.
        if (variableId != 7) return false
        setTextViewModel(variable as StringIntState?)
        return true
    }

    override fun setTextViewModel(textViewModel: StringIntState?) {
        this.textViewModel = textViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }
}
