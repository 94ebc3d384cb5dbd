/*
 * Binds a story list item to a DrawableItemState model. setVariable stores the model and sets
 * dirty bit 1, invalidateAll sets bit 2, and each requests a rebind, so executeBindings later
 * copies the model's text, images, timestamp, margin and visibility flags into the views. Bit 2
 * also attaches three ClickAdapter instances, which route taps on the root layout, avatar frame
 * and content layout back through onItemClick to the matching model method. The dirty flags are
 * shared state guarded by synchronized(this), so a setter on one thread and a binding pass on
 * another do not lose bits.
 */
package app.ui.binding

import show.grip.R
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import app.listeners.ClickAdapter
import app.model4.DrawableItemState
import co.dalleno.common.datetime.ui.view.DateTimeTextView
import co.dalleno.common.number.text.ui.NumberTextView
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.CircleFrameLayout
import co.dalleno.common.ui.widget.ExpandableTextView
import co.dalleno.common.ui.widget.GlideImageView
import co.dalleno.common.ui.widget.RoundedConstraintLayout
import co.dalleno.common.ui.widget.RoundedFrameLayout
import common.number.binding.bindNumberText
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter

/**
 * The view array comes from mapBindings. Slots 2 to 16 are cast and handed to the parent in the
 * order its constructor takes them, while slots 0 and 1 are handled in init.
 */
class DiscoverStoryItemViewBinding private constructor(
    dc: DataBindingComponent?,
    root: View,
    views: Array<Any?>,
) : DetailBinding2(
    dc,
    root,
    views[16] as NumberTextView,
    views[15] as AppCompatTextView,
    views[8] as DateTimeTextView,
    views[14] as NumberTextView,
    views[13] as AppCompatTextView,
    views[5] as AppCompatImageView,
    views[12] as GlideImageView,
    views[3] as CircleFrameLayout,
    views[4] as ImageView,
    views[9] as AppCompatImageView,
    views[10] as ExpandableTextView,
    views[11] as RoundedFrameLayout,
    views[2] as AppCompatImageView,
    views[6] as ConstraintLayout,
    views[7] as TextView
), ClickAdapter.Callback {

    /**
     * mapBindings walks the inflated view tree into a 20-slot array, using viewIndexMap to place
     * the views with the three listed ids, and passes that array to the private constructor.
     */
    constructor(dc: DataBindingComponent?, view: View) :
            this(dc, view, ViewDataBinding.mapBindings(dc, view, 20, null, viewIndexMap))

    val itemClickListener: ClickAdapter
    val cardClickListener: ClickAdapter
    val actionClickListener: ClickAdapter
    /**
     * Starts at -1, with all bits set, but init replaces it with 2 through invalidateAll before
     * any pass runs. Bit 1 means the model changed, and bit 2 means a full rebind that includes
     * the click listeners.
     */
    var dirtyFlags = -1L

    val rootLayout: RoundedConstraintLayout

    init {
        priceView.tag = null
        nameView.tag = null
        dateView.tag = null
        countView.tag = null
        subtitleView.tag = null
        arrowIcon.tag = null
        (views[0] as ConstraintLayout).tag = null
        // Slot 1 is kept as rootLayout because executeBindings changes its margin and click
        // listener. Slot 0 is only untagged.
        rootLayout = views[1] as RoundedConstraintLayout
        rootLayout.tag = null
        imageView.tag = null
        avatarFrame.tag = null
        badgeIcon.tag = null
        shareIcon.tag = null
        descriptionView.tag = null
        cardFrame.tag = null
        moreIcon.tag = null
        contentLayout.tag = null
        footerView.tag = null

        setRootTag(root)

        // Source ids handed back to onItemClick
        itemClickListener = ClickAdapter(this, 2)
        cardClickListener = ClickAdapter(this, 1)
        actionClickListener = ClickAdapter(this, 3)

        // Must come after the three listeners are created, since the bit-2 pass it schedules
        // attaches them to views.
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are read and cleared under the lock, so bits set by setVariable while a pass runs are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.model
        var modelCountText: String? = null
        var modelImageUrl: String? = null
        var modelIsActive = false
        var modelIsReadOnly = false
        var modelFooter: String? = null
        var modelCreatedAt = 0L
        var modelImage: String? = null
        var modelMarginEnd = 0
        var modelIsHighlighted = false
        var modelPriceText: String? = null
        var modelShareIcon: Drawable? = null
        var modelIsLinked = false
        var modelDescription: String? = null
        var notModelIsLinked = false
        var notModelIsHighlighted = false
        // Mask 3 covers both bits. After setVariable alone (flags 1), 1 and 3 is 1, so the views
        // are refreshed, and after invalidateAll (flags 2) they are refreshed too. With a null
        // model every local keeps its default, so texts and images get null, the timestamp 0 and
        // the margin 0.
        if (dirtyFlags and 3L != 0L) {
            if (model != null) {
                modelCountText = model.countText
                modelImageUrl = model.imageUrl
                modelIsActive = model.isActive
                modelIsReadOnly = model.isReadOnly
                modelFooter = model.footer
                modelCreatedAt = model.createdAt
                modelImage = model.image
                modelMarginEnd = model.marginEnd
                modelIsHighlighted = model.isHighlighted
                modelPriceText = model.priceText
                modelShareIcon = model.shareIcon
                modelIsLinked = model.isLinked
                modelDescription = model.description
            }
            // Computed outside the null check. A null model therefore gives true here, so
            // priceView and countView get true flags while nameView and subtitleView get false.
            notModelIsLinked = !modelIsLinked
            notModelIsHighlighted = !modelIsHighlighted
        }
        if (dirtyFlags and 3L != 0L) {
            bindNumberText(priceView, modelPriceText)
            // priceView and nameView receive opposite flags from isHighlighted, as do countView
            // and subtitleView from isLinked. arrowIcon and moreIcon share isActive.
            ViewBindingAdapter.setVisibleFlag(priceView, notModelIsHighlighted)
            ViewBindingAdapter.setVisibleFlag(nameView, modelIsHighlighted)
            dateView.setTimestamp(modelCreatedAt)
            bindNumberText(countView, modelCountText)
            ViewBindingAdapter.setVisibleFlag(countView, notModelIsLinked)
            ViewBindingAdapter.setVisibleFlag(subtitleView, modelIsLinked)
            ViewBindingAdapter.setVisibleFlag(arrowIcon, modelIsActive)
            // The end margin is applied only when the parent uses margin layout params
            val layoutParams = rootLayout.layoutParams
            // If the params are null or of another type, the margin is skipped and no layout is
            // requested.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginEnd = modelMarginEnd
                rootLayout.requestLayout()
            }
            ImageViewBindings.setImageUrl(imageView, modelImageUrl)
            ImageViewBindings.loadImage(
                badgeIcon, modelImage, ImageType.F_W250_H250, false, false
            )
            shareIcon.setImageDrawable(modelShareIcon)
            descriptionView.setText(modelDescription)
            ViewBindingAdapter.setVisibleFlag(cardFrame, modelIsReadOnly)
            ViewBindingAdapter.setVisibleFlag(moreIcon, modelIsActive)
            TextBindingAdapter.setText(footerView, modelFooter)
        }
        // Only bit 2, set by invalidateAll, attaches listeners. A model change alone (flags 1)
        // gives 1 and 2 = 0, so the listeners from the last full pass stay in place. onItemClick
        // reads model at tap time, so the listeners need no refresh.
        if (dirtyFlags and 2L != 0L) {
            rootLayout.setOnClickListener(cardClickListener)
            avatarFrame.setOnClickListener(itemClickListener)
            contentLayout.setOnClickListener(actionClickListener)
        }
    }

    /**
     * True while any bit waits for a pass. executeBindings clears all bits to 0 at its start.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Sets the flags to exactly 2 rather than or-ing, which drops a pending bit 1. Bit 2 alone
     * already matches mask 3, so every view is still refreshed from the current model.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so nothing marks this binding dirty through this path.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Stores the value as the model whatever variableId is passed and always returns true. A value
     * that is not a DrawableItemState or null makes the cast throw ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        model = value as DrawableItemState?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    /**
     * Each branch calls the model only when one is set, so taps with no model do nothing. Ids
     * other than 1, 2 and 3 are ignored.
     */
    override fun onItemClick(sourceId: Int, view: View) {
        when (sourceId) {
            3 -> {
                model?.onContentClick()
            }
            1 -> {
                model?.onCardClick()
            }
            2 -> {
                model?.onAvatarClick()
            }
        }
    }

    companion object {
        @JvmField
        val viewIndexMap = SparseIntArray()

        /**
         * Filled once when the class loads, before any constructor can pass the map to
         * mapBindings.
         */
        init {
            viewIndexMap.put(R.id.avatarFrame, 17)
            viewIndexMap.put(R.id.badgeIcon, 18)
            viewIndexMap.put(R.id.txtPrice, 19)
        }
    }
}
