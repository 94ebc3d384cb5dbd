/*
 * Binds a FlagScreenState to a screen with a back ImageButton, a primary AppCompatButton, a label,
 * a footer container, an overlay View and a GripToolTipView. Three LiveData values,
 * showTimeTagToolTip, commentCount and commentEnabled, are observed in slots 0 to 2 and drive the
 * tooltip's start animation, the label text and the footer's visibility. Two plain fields are read
 * again only on a new view model or a full rebind, and they set the primary button's start padding
 * and start drawable. The same synchronized bit mask as in the other bindings picks what
 * executeBindings applies, and four click ids are sent to subjects through ActionDispatcher.
 */
package app.ui.binding

import show.grip.R
import app.lifecycle3.ActionDispatcher
import app.common2.DensityUtils as PaddingBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.listeners.ClickAdapter
import app.ui.contract.FlagScreenState
import drawables.DrawableLoader
import show.grip.presentation.shared.view.GripToolTipView

/**
 * Array indices: 0 root FrameLayout, 1 overlay, 2 label, 3 back button, 4 footer, 5 primary
 * button, 6 tooltip and 7 container; indices 7 and 4 both go to the base class as
 * ConstraintLayouts.
 */
class TooltipScreenBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) :
    ButtonPanelBinding(
        bindingComponent, view, bindings[3] as ImageButton,
        bindings[5] as androidx.appcompat.widget.AppCompatButton,
        bindings[2] as TextView,
        bindings[7] as androidx.constraintlayout.widget.ConstraintLayout,
        bindings[4] as androidx.constraintlayout.widget.ConstraintLayout
    ),
    ClickAdapter.Callback {
    // bits 0-2: changed LiveData, bit 3: new view model, bit 4: full rebind
    var dirtyFlags: Long = -1
    /**
     * The overlay and the tooltip are held here because the base class does not receive them.
     */
    val overlay: View
    val tooltip: GripToolTipView
    /**
     * Field names and ids differ: mCallback10 has id 1, mCallback9 id 2, mCallback8 id 3 and
     * mCallback12 id 4.
     */
    val mCallback10: ClickAdapter
    val mCallback8: ClickAdapter
    val mCallback12: ClickAdapter
    val mCallback9: ClickAdapter

    init {
        backButton.tag = null
        primaryButton.tag = null
        label.tag = null
        footer.tag = null
        (bindings[0] as FrameLayout).tag = null
        overlay = bindings[1] as View
        overlay.tag = null
        tooltip = bindings[6] as GripToolTipView
        tooltip.tag = null
        setRootTag(view)
        mCallback8 = ClickAdapter(this, 3)
        mCallback10 = ClickAdapter(this, 1)
        mCallback12 = ClickAdapter(this, 4)
        mCallback9 = ClickAdapter(this, 2)
        // Called last so that the first pass has the full rebind bit and attaches all four
        // listeners.
        invalidateAll()
    }

    /**
     * Fourteen slots are mapped; indices 7 to 13 are found through sViewsWithIds.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            14,
            null,
            sViewsWithIds
        )
    )

    override fun executeBindings() {
        var dirtyFlags = 0L
        var elevationRes = 0
        var visibility = 0
        var footerBackground: Drawable? = null
        var touchPassThroughContainer = false
        var labelWidth = false
        var attributeParameters: String? = null
        var hasConstraintSet = false
        // The mask is taken and cleared under the lock, so bits set by a change during this pass
        // are handled on the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = mViewModel
        val labelLiveData: LiveData<*>?
        val attachedAnchorId: LiveData<*>?
        val labelController: LiveData<*>?
        if (dirtyFlags and 0x1f != 0x0L) {
            // Mask 0x19 is the showTimeTagToolTip LiveData bit, the new view model bit and the full
            // rebind bit, so the value is read again only when one of those changed.
            if (dirtyFlags and 0x19 != 0x0L) {
                labelLiveData = if (viewModel != null) viewModel.showTimeTagToolTip else null
                updateLiveDataRegistration(0, labelLiveData)
                // A null value, or no view model, gives false, so the tooltip is told not to
                // animate its start.
                touchPassThroughContainer = safeUnbox(
                    if (labelLiveData != null) labelLiveData.value as Boolean? else null
                )
            }
            // Mask 0x1a is the commentCount LiveData bit together with the view model and rebind bits.
            if (dirtyFlags and 0x1a != 0x0L) {
                attachedAnchorId = if (viewModel != null) viewModel.commentCount else null
                updateLiveDataRegistration(1, attachedAnchorId)
                if (attachedAnchorId != null) {
                    // The count is shown with toString; for example 12 becomes "12", and a null
                    // value leaves the label text null.
                    attributeParameters = attachedAnchorId.value?.toString()
                }
            }
            // Mask 0x1c is the commentEnabled LiveData bit together with the view model and rebind
            // bits.
            if (dirtyFlags and 0x1c != 0x0L) {
                labelController = if (viewModel != null) viewModel.commentEnabled else null
                updateLiveDataRegistration(2, labelController)
                labelWidth = safeUnbox(
                    (if (labelController != null) labelController.value as Boolean? else null)
                )
                if (dirtyFlags and 0x1c != 0x0L) {
                    dirtyFlags = if (labelWidth) {
                        dirtyFlags or 0x40
                    } else {
                        dirtyFlags or 0x20
                    }
                }
                // A false or missing value removes the
                // footer from the layout.
                visibility = if (labelWidth) View.VISIBLE else View.GONE
            }
            // commentLimit and isNotShorts are plain fields, not LiveData, so they are read again only
            // on a new view model (0x8) or a full rebind (0x10).
            if (dirtyFlags and 0x18 != 0x0L) {
                if (viewModel != null) {
                    // commentLimit becomes the start padding after toPixels; with no view model it
                    // stays 0.
                    elevationRes = viewModel.commentLimit
                    hasConstraintSet = viewModel.isNotShorts
                }
                if (dirtyFlags and 0x18 != 0x0L) {
                    dirtyFlags = if (hasConstraintSet) {
                        dirtyFlags or 0x100
                    } else {
                        dirtyFlags or 0x80
                    }
                }
                // The drawable is loaded only when isNotShorts is true; otherwise footerBackground
                // stays null and the start drawable is cleared.
                val drawableRes = 2131231834
                footerBackground = if (hasConstraintSet) DrawableLoader.getDrawable(
                    primaryButton.context,
                    drawableRes
                ) else null
            }
        }
        // The listeners read mViewModel when a click happens, so they are attached only on a full
        // rebind.
        if (dirtyFlags and 0x10 != 0x0L) {
            backButton.setOnClickListener(mCallback9)
            primaryButton.setOnClickListener(mCallback8)
            overlay.setOnClickListener(mCallback10)
            tooltip.setOnToolTipClickListener(mCallback12)
        }
        if (dirtyFlags and 0x18 != 0x0L) {
            if (footerBackground != null) {
                // setCompoundDrawablesRelative draws a drawable at its own bounds, so the bounds
                // are set to its intrinsic size first.
                footerBackground.setBounds(0, 0, footerBackground.intrinsicWidth, footerBackground.intrinsicHeight)
            }
            // only the start drawable is replaced, the other three are kept
            val compoundDrawablesRelative = primaryButton.compoundDrawablesRelative
            primaryButton.setCompoundDrawablesRelative(
                footerBackground, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                compoundDrawablesRelative[3]
            )
            // Only the start padding is bound, and it is converted from commentLimit through
            // toPixels; the other three sides keep the view's current values.
            primaryButton.setPaddingRelative(
                PaddingBindingAdapter.toPixels(elevationRes), primaryButton.paddingTop,
                primaryButton.paddingEnd, primaryButton.paddingBottom
            )
        }
        if (dirtyFlags and 0x1a != 0x0L) {
            TextBindingAdapter.setText(label, attributeParameters)
        }
        if (dirtyFlags and 0x1c != 0x0L) {
            // visibility was set to VISIBLE or GONE from commentEnabled in the same pass, since
            // both use mask 0x1c.
            footer.visibility = visibility
        }
        if (dirtyFlags and 0x19 != 0x0L) {
            // Applied under the showTimeTagToolTip mask 0x19.
            tooltip.setAnimateStart(touchPassThroughContainer)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0x0L) {
                return true
            }
        }
        return false
    }

    /**
     * The mask is replaced with 0x10, which every apply mask includes, so all views are set again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10
        }
        requestRebind()
    }

    /**
     * localFieldId matches the slot given to updateLiveDataRegistration: 0 showTimeTagToolTip, 1 commentCount,
     * 2 commentEnabled.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelAnimateStart(`object`, fieldId)
            1 -> return onChangeViewModelLabel(`object`, fieldId)
            2 -> return onChangeViewModelFooterVisible(`object`, fieldId)
        }
        return false
    }

    /**
     * Each of the three handlers marks its bit only for BR._all and returns true; any other field
     * id returns false.
     */
    private fun onChangeViewModelAnimateStart(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLabel(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFooterVisible(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    /**
     * variableId is not checked; every value is treated as the view model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        setViewModel(variable as FlagScreenState?)
        return true
    }

    /**
     * The bit is ORed in so that pending LiveData bits are applied in the same rebind.
     */
    override fun setViewModel(viewModel: FlagScreenState?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Positions are the ids given to the ClickAdapters: 1 overlay, 2 back button, 3 primary
     * button, 4 tooltip. The overlay and the back button both dispatch mentionSubject.
     */
    override fun onItemClick(position: Int, item: View) {
        // With no view model, no position dispatches anything, and positions outside 1 to 4 are
        // ignored.
        val viewModel: FlagScreenState? = mViewModel
        if (position == 1) {
            if (viewModel != null) {
                ActionDispatcher.dispatch(viewModel.mentionSubject)
            }
        } else if (position == 2) {
            if (viewModel != null) {
                ActionDispatcher.dispatch(viewModel.mentionSubject)
            }
        } else if (position == 3) {
            if (viewModel != null) {
                ActionDispatcher.dispatch(viewModel.replySubject)
            }
        } else if (position == 4) {
            if (viewModel != null) {
                ActionDispatcher.dispatch(viewModel.timeTagSubject)
            }
        }
    }

    /**
     * Shared by all instances and filled once at class initialization; it maps view ids to slots 7
     * to 13, and only slot 7 is kept as a view.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.container, 7)
            sViewsWithIds.put(R.id.menu_label, 8)
            sViewsWithIds.put(R.id.footer_label, 9)
            sViewsWithIds.put(R.id.bottom_space, 10)
            sViewsWithIds.put(R.id.number, 11)
            sViewsWithIds.put(R.id.icon, 12)
            sViewsWithIds.put(R.id.top_space, 13)
        }
    }
}
