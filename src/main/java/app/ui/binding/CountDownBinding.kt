/*
 * Binds a countdown card to a DurationLabelStateB: title, subtitle, description and footer texts,
 * an icon loaded by key, a countdown end time and a flat background. The state is read as plain
 * values, not LiveData. Only setVariable (bit 0x1) and invalidateAll (bit 0x2) therefore mark
 * work, and executeBindings reads every field in one pass and pushes them all. A click on the root
 * emits the state's events through ActionDispatcher.
 */
package app.ui.binding

import android.content.Context
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.binding6.ImageViewBindings
import app.graphics.GradientUtil
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.model4.DurationLabelStateB
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.RoundedFrameLayout
import show.grip.presentation.shared.widget.CountDownView

/**
 * The base class gets the countdown, text and image views from slots 1 to 7. Slots 8 to 10 hold
 * views found by id through sViewsWithIds.
 */
class CountDownBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFields: Array<Any?>
) : BaseCountDownBinding(
    bindingComponent,
    root,
    localFields[4] as CountDownView,
    localFields[7] as TextView,
    localFields[2] as TextView,
    localFields[6] as TextView,
    localFields[1] as ImageView,
    localFields[5] as TextView,
    localFields[3] as TextView
), ClickAdapter.Callback {

    /**
     * mapBindings fills eleven slots from the root; there are no included layouts.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 11, null, sViewsWithIds)
    )

    private var mDirtyFlags = -1L
    /**
     * This is the only click listener; onItemClick ignores the position, so the id 1 does not
     * affect dispatch.
     */
    private val clickListener = ClickAdapter(this, 1)
    private val rootLayout: ConstraintLayout

    init {
        // Views that are only looked up by id; the casts still check their types.
        localFields[9] as View
        localFields[8] as RoundedFrameLayout
        localFields[10] as TextView
        countDownView.tag = null
        titleText.tag = null
        subtitleText.tag = null
        rootLayout = localFields[0] as ConstraintLayout
        rootLayout.tag = null
        descriptionText.tag = null
        iconView.tag = null
        footerText.tag = null
        backgroundView.tag = null
        setRootTag(root)
        // Ensures the first pass attaches the click listener and the background.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: 0x2 falls inside both masks in executeBindings, so it forces
            // every view update.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No LiveData is observed, so a field change never marks this binding dirty.
     */
    override fun onFieldChange(index: Int, field: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Stores the state, sets bit 0x1 and requests a rebind. A value of another type throws
        // ClassCastException.
        viewModel = value as DurationLabelStateB?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    /**
     * With no state bound, the click does nothing.
     */
    override fun onItemClick(position: Int, view: View) {
        val viewModel = viewModel
        if (viewModel != null) {
            ActionDispatcher.emit(viewModel.events)
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = viewModel
        val changedFlags = dirtyFlags and 0x3L
        var key: String? = null
        var title: CharSequence? = null
        var footer: CharSequence? = null
        var durationMillis = 0L
        var description: CharSequence? = null
        var subtitleVisibility = 0
        // With a null state every value keeps its default: null texts, a null key, duration 0 and
        // visibility GONE.
        if (changedFlags != 0L) {
            var visible = false
            if (viewModel != null) {
                key = viewModel.key
                title = viewModel.title
                visible = viewModel.isVisible
                footer = viewModel.footer
                durationMillis = viewModel.duration
                description = viewModel.description
            }
            if (changedFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (visible) 0x8L else 0x4L)
            }
            // The subtitle shows only when isVisible is true; otherwise it is GONE and takes no
            // space in the layout.
            subtitleVisibility = if (visible) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 0x3L != 0L) {
            countDownView.setFinishTimeMillis(durationMillis)
            TextBindingAdapter.setText(titleText, title)
            subtitleText.visibility = subtitleVisibility
            TextBindingAdapter.setText(descriptionText, description)
            // Loads the icon by key at image type W_W560, with both flags passed as false.
            ImageViewBindings.setImageViewWithKey(iconView, key, ImageType.W_W560, false, false)
            TextBindingAdapter.setText(footerText, footer)
        }
        // The listener and background do not depend on the state, so they are set only on a full
        // invalidate. Both gradient colors parse the same string, which gives a single flat color.
        if (dirtyFlags and 0x2L != 0L) {
            rootLayout.setOnClickListener(clickListener)
            val context: Context = GradientUtil.appContext
            backgroundView.background = GradientUtil.create(Color.parseColor("#2c2c2c"), Color.parseColor("#2c2c2c"))
        }
    }

    companion object {
        /**
         * Maps three view ids to slots 8, 9 and 10 of the mapBindings array.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131364266, 8)
            sViewsWithIds.put(2131362078, 9)
            sViewsWithIds.put(2131364439, 10)
        }
    }
}
