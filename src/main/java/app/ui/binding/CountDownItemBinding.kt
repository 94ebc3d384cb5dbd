/*
 * Binds a DurationLabelState to a countdown card. setVariable stores the state and marks it dirty,
 * and executeBindings later pushes the state's key, texts and duration into the views passed to
 * the base class. A setup pass, requested by invalidateAll from the constructor, attaches the
 * click callback to the ratio layout and paints the background view. dirtyFlags is the state these
 * methods share; it is read, set and cleared under the binding's own lock. A click on the card
 * dispatches the current state's events through ActionDispatcher.
 */
package app.ui.binding

import show.grip.R
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.binding6.ImageViewBindings
import app.listeners.ClickAdapter
import app.lifecycle3.ActionDispatcher
import app.main.navigation.AppContextHolder
import app.model4.DurationLabelState
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.RoundedFrameLayout
import show.grip.presentation.shared.widget.CountDownView
import show.grip.presentation.shared.widget.ScreenRatioConstraintLayout

class CountDownItemBinding : AbstractCountDownBinding, ClickAdapter.Callback {

    /**
     * Bit 0x1 means the state changed and bit 0x2 requests the setup pass. The starting -1 is
     * replaced by 2 in the constructor before any rebind runs.
     */
    var dirtyFlags: Long = -1

    val ratioLayout: ScreenRatioConstraintLayout

    val clickCallback: ClickAdapter

    /**
     * mapBindings fills an 11-slot view array for the root: tagged views land in slots 0 to 7, and
     * the views listed in sViewsWithIds land in slots 8 to 10.
     */
    constructor(
        bindings: DataBindingComponent?,
        root: View,
    ) : this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 11, null, sViewsWithIds))

    private constructor(
        bindings: DataBindingComponent?,
        root: View,
        bindingFields: Array<Any?>
    ) : super(
        bindings, root,
        bindingFields[4] as CountDownView,
        bindingFields[7] as TextView,
        bindingFields[2] as TextView,
        bindingFields[6] as TextView,
        bindingFields[1] as ImageView,
        bindingFields[5] as TextView,
        bindingFields[3] as TextView
    ) {
        // views mapped by id but not kept by the binding
        val footer = bindingFields[9] as View
        val roundedFrameLayout = bindingFields[8] as RoundedFrameLayout
        val wrapperView = bindingFields[10] as TextView
        // Clearing each tag removes the markers mapBindings used to locate the views, so no
        // binding tags remain on the layout.
        countDownView.setTag(null)
        titleView.setTag(null)
        labelContainer.setTag(null)
        ratioLayout = bindingFields[0] as ScreenRatioConstraintLayout
        ratioLayout.setTag(null)
        subtitleView.setTag(null)
        imageView.setTag(null)
        hintView.setTag(null)
        backgroundView.setTag(null)
        setRootTag(root)
        clickCallback = ClickAdapter(this, 1)
        // Sets the setup bit and schedules a pass, so the listener and background are applied even
        // before any state is set.
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the flags under the lock keeps any bit set during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var key: String? = null
        var durationLabel: CharSequence? = null
        var hint: CharSequence? = null
        var subtitle: CharSequence? = null
        var hasLabel = false
        var durationMillis: Long = 0
        var countDownVisibility = 0
        val labelState = state

        // Runs for a new state (0x1) or a full invalidate (0x2). With a null state the defaults
        // stay: the texts are cleared, the finish time becomes 0 and the label container is
        // hidden.
        if ((dirtyFlags and 0x3L) != 0L) {
            labelState?.let {
                key = it.key
                durationLabel = it.title
                hasLabel = it.isEnabled
                hint = it.hint
                durationMillis = it.durationMillis
                subtitle = it.subtitle
            }

            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = if (hasLabel) {
                    (0x8L or dirtyFlags)
                } else {
                    (0x4L or dirtyFlags)
                }
            }

            // 0 and 8 are View.VISIBLE and View.GONE. For example, isEnabled false gives 8 and
            // hides the label container.
            countDownVisibility = if (hasLabel) 0 else 8
        }

        if ((dirtyFlags and 0x3L) != 0L) {
            countDownView.setFinishTimeMillis(durationMillis)
            TextBindingAdapter.setText(titleView, durationLabel)
            labelContainer.visibility = countDownVisibility
            TextBindingAdapter.setText(subtitleView, subtitle)
            ImageViewBindings.loadImage(imageView, key, ImageType.W_W560, false, false)
            TextBindingAdapter.setText(hintView, hint)
        }
        // Only the setup bit reaches this block, so a new state never reattaches the listener or
        // rebuilds the background.
        if ((dirtyFlags and 0x2L) != 0L) {
            ratioLayout.setOnClickListener(clickCallback)
            val context = AppContextHolder.context
            val backgroundDrawable = AppContextHolder.getGradientDrawable(
                Color.parseColor("#2c2c2c"),
                Color.parseColor("#2c2c2c")
            )
            backgroundView.background = backgroundDrawable
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // variableId is not checked. Any value is taken as the state, and a value of another type
        // fails the cast and throws.
        state = variable as DurationLabelState?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    /**
     * Nothing is dispatched while no state is set.
     */
    override fun onItemClick(position: Int, view: View) {
        val model = state
        model?.let {
            ActionDispatcher.dispatch(it.events)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.textView, 8)
            put(R.id.footer, 9)
            put(R.id.wrapperView, 10)
        }
    }

}
