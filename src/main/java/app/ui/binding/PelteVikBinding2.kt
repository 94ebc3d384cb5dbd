/*
 * Binds a ContentNotificationBoard to a card that holds a rolling question-and-answer row and a
 * PelteVikFlipper of board items. Each of six LiveData properties is registered under its own
 * index and has its own dirty bit, and setModel marks a separate model bit. executeBindings reads
 * and applies only the values whose bits are set, and it shows or hides the whole container.
 * Clicks on the inner view, and clicks routed from the flipper, come back through onItemClick as
 * the model's rollingQnAClicks action. All bits live in mDirtyFlags, guarded by the object's
 * monitor.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.binding6.ImageViewBindings
import board.ContentNotificationBoard
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.PelteVikForwarder
import co.dalleno.common.flipper.peltevik.PelteVikFlipper
import co.dalleno.common.ui.model.ImageType

/**
 * mapBindings fills eight slots. Six go to the superclass, slot 5 is the headline TextView kept
 * here, and slot 7 is a Barrier found only by id.
 */
class PelteVikBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PelteVikBinding(bindingComponent, root,
    bindings[0] as ConstraintLayout,
    bindings[6] as PelteVikFlipper,
    bindings[2] as ImageView,
    bindings[4] as TextView,
    bindings[1] as ConstraintLayout,
    bindings[3] as TextView
), ClickAdapter.Callback, PelteVikForwarder.PelteVikCallback {
    /**
     * Shows the model's rollingQnANickname text; it is held here because the superclass has no
     * field for slot 5.
     */
    val titleView: TextView

    // listeners
    val mCallback1: ClickAdapter
    val mItemClickCallback: PelteVikForwarder

    // dirty flag
    var mDirtyFlags = -1L

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    init {
        // view that is only mapped by id
        bindings[7] as Barrier?
        container.setTag(null)
        titleView = bindings[5] as TextView
        titleView.setTag(null)
        flipper.setTag(null)
        icon.setTag(null)
        titleText.setTag(null)
        view.setTag(null)
        footerText.setTag(null)
        setRootTag(root)
        // The ClickAdapter gets source id 1, and the PelteVikForwarder takes no id.
        // executeBindings attaches both only under the full-rebind bit 0x80.
        mCallback1 = ClickAdapter(this, 1)
        mItemClickCallback = PelteVikForwarder(this)
        // Sets only 0x80 and schedules a rebind. Every mask in executeBindings contains 0x80, so
        // the first pass binds every value and listener.
        invalidateAll()
    }

    /**
     * Bits: 0x1 footer (rollingQnAAnswer), 0x2 icon url, 0x4 question, 0x8 board items, 0x10
     * nickname, 0x20 board visibility, 0x40 model replaced, 0x80 full rebind. Each mask is its own
     * bit plus 0xc0; for example, 0xc1 is 0x80, 0x40 and 0x1. A new model or a full rebind
     * refreshes everything, while a lone answer change touches only footerText.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = this.model
        // Registration index 0 must match case 0 in onFieldChange; the same pairing holds for
        // indices 1 to 5 below. A null model registers null.
        val footerTextValue = if (dirtyFlags and 0xc1L != 0L) {
            val footerTextData = model?.rollingQnAAnswer
            updateLiveDataRegistration(0, footerTextData)
            // The value is cast to CharSequence?, so a LiveData holding another type throws
            // ClassCastException.
            footerTextData?.value as CharSequence?
        } else {
            null
        }
        val iconUrl = if (dirtyFlags and 0xc2L != 0L) {
            val iconUrlData = model?.rollingQnAProfileUrl
            updateLiveDataRegistration(1, iconUrlData)
            iconUrlData?.value as String?
        } else {
            null
        }
        val titleTextValue = if (dirtyFlags and 0xc4L != 0L) {
            val titleTextData = model?.rollingQnAQuestion
            updateLiveDataRegistration(2, titleTextData)
            titleTextData?.value as CharSequence?
        } else {
            null
        }
        val notiItems = if (dirtyFlags and 0xc8L != 0L) {
            val notiItemsData = model?.boardItems
            updateLiveDataRegistration(3, notiItemsData)
            notiItemsData?.value
        } else {
            null
        }
        val headline = if (dirtyFlags and 0xd0L != 0L) {
            val headlineData = model?.rollingQnANickname
            updateLiveDataRegistration(4, headlineData)
            headlineData?.value as CharSequence?
        } else {
            null
        }
        val visibilityInt = if (dirtyFlags and 0xe0L != 0L) {
            val isVisibleData = model?.isBoardVisible
            updateLiveDataRegistration(5, isVisibleData)
            // safeUnbox maps a null value to false, so the container stays GONE until
            // isBoardVisible holds true.
            if (ViewDataBinding.safeUnbox(isVisibleData?.value)) View.VISIBLE else View.GONE
        } else {
            // This VISIBLE default is never applied, because setVisibility below runs only under
            // the same 0xe0 mask.
            View.VISIBLE
        }
        if (dirtyFlags and 0xe0L != 0L) {
            container.setVisibility(visibilityInt)
        }
        if (dirtyFlags and 0xd0L != 0L) {
            // titleView gets the nickname, while titleText below gets the question text.
            TextBindingAdapter.setText(titleView, headline)
        }
        if (dirtyFlags and 0x80L != 0L) {
            flipper.setOnItemClickListener(mItemClickCallback)
            view.setOnClickListener(mCallback1)
        }
        if (dirtyFlags and 0xc8L != 0L) {
            // A null list, for example with no model set, becomes an empty list, so the flipper is
            // always given a list.
            flipper.setItems(notiItems ?: emptyList())
        }
        if (dirtyFlags and 0xc2L != 0L) {
            // The url is null when no model is set, and the image is requested at the F_W50_H50
            // type.
            ImageViewBindings.loadImage(icon, iconUrl, ImageType.F_W50_H50, false, true)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            TextBindingAdapter.setText(titleText, titleTextValue)
        }
        if (dirtyFlags and 0xc1L != 0L) {
            TextBindingAdapter.setText(footerText, footerTextValue)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x80 alone. Every mask includes 0x80, so no value is
            // skipped.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Routes change events by registration index 0 to 5 to the handler that sets that index's bit.
     * Unknown indices return false.
     */
    override fun onFieldChange(localFieldId: Int, holder: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeModelFooterText(holder as LiveData<*>?, fieldId)
            1 -> return onChangeModelIconUrl(holder as LiveData<*>?, fieldId)
            2 -> return onChangeModelTitleText(holder as LiveData<*>?, fieldId)
            3 -> return onChangeModelNotiItems(holder as LiveData<*>?, fieldId)
            4 -> return onChangeModelHeadline(holder as LiveData<*>?, fieldId)
            5 -> return onChangeModelIsVisible(holder as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Only BR._all counts as a change; any other fieldId returns false and leaves the flags alone.
     * The five handlers below repeat this with bits 0x2 to 0x20.
     */
    private fun onChangeModelFooterText(svProp: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeModelIconUrl(svProp: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeModelTitleText(svProp: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeModelNotiItems(svProp: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeModelHeadline(svProp: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeModelIsVisible(svProp: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id other than 7 returns false without changing state.
        if (variableId != 7) return false
        setModel(variable as ContentNotificationBoard?)
        return true
    }

    /**
     * Bit 0x40 makes the next pass re-read and re-register all six LiveData of the new model. Null
     * clears every bound value.
     */
    override fun setModel(viewModel: ContentNotificationBoard?) {
        model = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        // binding variable id of the model
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * sourceId is not checked, so every click routed here dispatches rollingQnAClicks. Nothing
     * happens while model is null.
     */
    override fun onItemClick(sourceId: Int, callbackArg: View) {
        val m = this.model
        m?.let { ActionDispatcher.dispatch(m.rollingQnAClicks) }
    }

    companion object {
        /**
         * Maps one view id to slot 7, the Barrier, which has no binding expression.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362988, 7)
        }
    }
}
