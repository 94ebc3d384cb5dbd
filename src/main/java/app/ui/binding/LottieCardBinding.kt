/*
 * Binds a LottieState to a card made of a root ConstraintLayout, a label TextView and a
 * FixedLottieAnimationView. No LiveData is observed, so values reach the views only when
 * setVariable or invalidateAll sets a bit in the synchronized mask and requests a rebind.
 * executeBindings then tints three rectangle fills of the animation, turns the animation on or
 * off, and sets the selected state and label text. The card's click listener is attached only on a
 * full rebind, and a click calls invokeAction on the current view model.
 */
package app.ui.binding

import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import android.content.Context
import android.graphics.ColorFilter
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding6.ViewBindingAdapter as ViewBindings
import app.listeners.ClickAdapter
import tab.LottieState
import co.dalleno.common.ui.widget.FixedLottieAnimationView
import androidx.core.content.ContextCompat as ContextColors
import com.airbnb.lottie.SimpleColorFilter as ColorTintFilter
import com.airbnb.lottie.LottieProperty as FilterConstants
import com.airbnb.lottie.model.KeyPath as KeyPathArray
import com.airbnb.lottie.value.LottieValueCallback as ColorValueCallback

/**
 * Array indices: 0 is the root container, 1 the label and 2 the animation view.
 */
class LottieCardBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) :
    LottieBindingBase(
        bindingComponent, view, bindings[2] as FixedLottieAnimationView,
        bindings[1] as TextView
    ),
    ClickAdapter.Callback {
    // bit 0: new view model, bit 1: full rebind
    var dirtyFlags: Long = -1
    val mboundView0: ConstraintLayout
    val mCallback14: ClickAdapter

    init {
        animationView.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        label.tag = null
        setRootTag(view)
        // Id 1 is passed to the adapter, but onItemClick ignores the position.
        mCallback14 = ClickAdapter(this, 1)
        // invalidateAll sets the full rebind bit, so the first pass attaches the click listener.
        invalidateAll()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            3,
            null,
            null
        )
    )

    override fun executeBindings() {
        var dirtyFlags = 0L
        var active = false
        var title: String? = null
        var highlighted = false
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = mViewModel
        // With a null view model the defaults stay false and null: the card and label are not
        // selected and the animation is disabled.
        if (dirtyFlags and 0x3 != 0L && viewModel != null) {
            highlighted = viewModel.isEnabled()
            title = viewModel.title
            active = viewModel.isLiveRanking()
        }
        // This runs on either bit, even with no view model, so the fills are tinted and the label
        // is set with the false and null defaults.
        if (dirtyFlags and 0x3 != 0L) {
            val color1Res = 2131101162
            val color2Res = 2131101163
            val context: Context = animationView.context
            // the fill of each rectangle layer is tinted with the state color
            val keyPaths = arrayOf(
                arrayOf("Rectangle 1", "Rectangle 1", "Fill"),
                arrayOf("Rectangle 2", "Rectangle 2", "Fill"),
                arrayOf("Rectangle 3", "Rectangle 3", "Fill")
            )
            for (keyPath in keyPaths) {
                // The same color is chosen for all three paths. Example: when highlighted is true,
                // each fill gets the color from the second resource, and when it is false each
                // gets the first.
                val startColor: Int = ContextColors.getColor(
                    context,
                    if (highlighted) color2Res else color1Res
                )
                val tintFilter = ColorTintFilter(startColor)
                val path = KeyPathArray(*keyPath)
                val valueCallback = ColorValueCallback<ColorFilter>(tintFilter)
                val property: ColorFilter = FilterConstants.COLOR_FILTER
                // A value callback with a fresh SimpleColorFilter is added for each key path on
                // every matching pass.
                animationView.addValueCallback(path, property, valueCallback)
            }
            ViewBindings.setAnimationEnabled(animationView, active)
            // The root and the label both take their selected state from the same highlighted
            // value.
            ViewBindings.setSelectedState(mboundView0, highlighted)
            TextBindingAdapter.setText(label, title)
            ViewBindings.setSelectedState(label, highlighted)
        }
        // Only a full rebind attaches the listener; the click reads mViewModel when it happens.
        if (dirtyFlags and 0x2 != 0L) {
            mboundView0.setOnClickListener(mCallback14)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x2 satisfies both masks in executeBindings, so every view is set again and the listener is
     * attached.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    /**
     * Nothing is registered for change events, so every slot reports no change.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int
    ): Boolean {
        return false
    }

    /**
     * variableId is not checked; the value is taken as the view model, and the bit is ORed into
     * the mask.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.mViewModel = variable as LottieState?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    /**
     * With no view model, a click does nothing.
     */
    override fun onItemClick(position: Int, item: View) {
        val lottieState: LottieState? = mViewModel
        if (lottieState != null) {
            lottieState.invokeAction()
        }
    }
}
