/*
 * Binds one story-item layout to a DrawableDetailState and routes taps on three of its views back
 * to that model. The constructor collects the layout's views, clears their binding tags, creates
 * three keyed ClickAdapter instances and calls invalidateAll so the first pass binds everything.
 * setVariable and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object's lock and pushes the model's text, images,
 * visibility and margin into the views. Click listeners are attached only on a full rebind, and
 * each tap arrives in onItemClick with its adapter's key.
 */
package app.ui.binding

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
import app.model4.DrawableDetailState
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import co.dalleno.common.datetime.ui.view.DateTimeTextView
import co.dalleno.common.number.text.ui.NumberTextView
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.CircleFrameLayout
import co.dalleno.common.ui.widget.ExpandableTextView
import co.dalleno.common.ui.widget.RoundedConstraintLayout
import co.dalleno.common.ui.widget.RoundedFrameLayout
import common.number.binding.bindNumberText

class FollowingStoryItemViewBinding : ItemBindingBase2, ClickAdapter.Callback {

	/**
	 * Pending-work bitmask, guarded by the object's lock: 0x1 means the model was replaced, 0x2
	 * means a full rebind. The -1 start value has every bit set until invalidateAll runs.
	 */
	var dirtyFlags = -1L

	val rootLayout: RoundedConstraintLayout

	val thirdClickListener: ClickAdapter

	val rootClickListener: ClickAdapter

	val secondClickListener: ClickAdapter

	/**
	 * mapBindings fills a 20-slot view array; viewsWithIds supplies slots 17 to 19 from view ids,
	 * and the private constructor reads its slots by index.
	 */
	constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 20, null, viewsWithIds))

	/**
	 * Each slot is cast to the type the base class expects, so a layout whose slot order differs
	 * fails here with a ClassCastException. Slot 0 only has its tag cleared, while slot 1 is also
	 * kept as rootLayout.
	 */
	private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, os[16] as NumberTextView, os[15] as AppCompatTextView, os[8] as DateTimeTextView, os[14] as NumberTextView, os[13] as AppCompatTextView, os[5] as AppCompatImageView, os[12] as AppCompatImageView, os[3] as CircleFrameLayout, os[4] as ImageView, os[9] as AppCompatImageView, os[10] as ExpandableTextView, os[11] as RoundedFrameLayout, os[2] as AppCompatImageView, os[6] as ConstraintLayout, os[7] as TextView) {
		this.priceText.setTag(null)
		this.titleText.setTag(null)
		this.dateText.setTag(null)
		this.ratingText.setTag(null)
		this.summaryText.setTag(null)
		this.avatarImage.setTag(null)
		(os[0] as ConstraintLayout).setTag(null)
		this.rootLayout = os[1] as RoundedConstraintLayout
		this.rootLayout.setTag(null)
		this.bannerImage.setTag(null)
		this.circleFrame.setTag(null)
		this.starImage.setTag(null)
		this.moreImage.setTag(null)
		this.descriptionText.setTag(null)
		this.cardFrame.setTag(null)
		this.closeImage.setTag(null)
		this.contentLayout.setTag(null)
		this.footerText.setTag(null)
		this.setRootTag(view)
		// The second argument is the key that comes back to onItemClick: 1 is the root, 2 the
		// circle frame and 3 the content layout.
		thirdClickListener = ClickAdapter(this, 3)
		rootClickListener = ClickAdapter(this, 1)
		secondClickListener = ClickAdapter(this, 2)
		invalidateAll()
	}

	override fun executeBindings() {
		// Copying and zeroing the flags in one locked step means a setVariable that arrives during
		// this pass sets fresh bits for the next pass instead of being lost.
		val dirtyFlags = synchronized(this) {
			val flags = this.dirtyFlags
			this.dirtyFlags = 0L
			flags
		}
		val model: DrawableDetailState? = this.dataModel
		var ratingValue: String? = null
		var bannerImageUrl: String? = null
		var iconsVisible = false
		var cardVisible = false
		var footerLabel: String? = null
		var createdAt = 0L
		var starImageUrl: String? = null
		var marginEnd = 0
		var titleVisible = false
		var priceValue: String? = null
		var iconDrawable: Drawable? = null
		var summaryVisible = false
		var description: String? = null
		var ratingVisible = false
		var priceVisible = false
		// bit 0x1: model changed, bit 0x2: full rebind
		if ((dirtyFlags and 0x3L) != 0L) {
			// With a null model every local keeps its default: null strings, false flags and zero
			// time and margin. So ratingVisible and priceVisible become true while the summary,
			// title, icons and card are hidden.
			if (model != null) {
				ratingValue = model.ratingValue
				bannerImageUrl = model.bannerImageUrl
				iconsVisible = model.iconsVisible()
				cardVisible = model.cardVisible()
				footerLabel = model.footerLabel
				createdAt = model.createdAt
				starImageUrl = model.starImageUrl
				marginEnd = model.marginEnd
				titleVisible = model.titleVisible()
				priceValue = model.priceValue
				iconDrawable = model.iconDrawable
				summaryVisible = model.summaryVisible()
				description = model.description
			}
			// Rating and summary are mutually exclusive, as are price and title. For example,
			// summaryVisible true gives ratingVisible false.
			ratingVisible = !summaryVisible
			priceVisible = !titleVisible
		}
		if ((dirtyFlags and 0x3L) != 0L) {
			bindNumberText(priceText, priceValue)
			ViewBindingAdapter.setVisibleFlag(priceText, priceVisible)
			ViewBindingAdapter.setVisibleFlag(titleText, titleVisible)
			dateText.setTimestamp(createdAt)
			bindNumberText(ratingText, ratingValue)
			ViewBindingAdapter.setVisibleFlag(ratingText, ratingVisible)
			ViewBindingAdapter.setVisibleFlag(summaryText, summaryVisible)
			ViewBindingAdapter.setVisibleFlag(avatarImage, iconsVisible)
			val layout = rootLayout
			val layoutParams = layout.getLayoutParams()
			// The end margin is applied only when the parent gives margin-capable params.
			// requestLayout is needed for the new margin to take effect.
			if (layoutParams is ViewGroup.MarginLayoutParams) {
				layoutParams.setMarginEnd(marginEnd)
				layout.requestLayout()
			}
			val imageType = ImageType.F_W250_H250
			ImageViewBindings.loadImage(bannerImage, bannerImageUrl, imageType, false, false)
			ImageViewBindings.loadImage(starImage, starImageUrl, imageType, false, false)
			moreImage.setImageDrawable(iconDrawable)
			descriptionText.setText(description)
			ViewBindingAdapter.setVisibleFlag(cardFrame, cardVisible)
			ViewBindingAdapter.setVisibleFlag(closeImage, iconsVisible)
			TextBindingAdapter.setText(footerText, footerLabel)
		}
		// Only bit 0x2 attaches the listeners. The adapters read dataModel at tap time, so
		// replacing the model (bit 0x1) does not need them reattached.
		if ((dirtyFlags and 0x2L) != 0L) {
			rootLayout.setOnClickListener(rootClickListener)
			circleFrame.setOnClickListener(secondClickListener)
			contentLayout.setOnClickListener(thirdClickListener)
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags == 0L) {
				return false
			}
		}
		return true
	}

	/**
	 * This assigns 2 rather than ORing, which replaces any pending bits with a full rebind that
	 * also covers the model's fields.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 2L
		}
		requestRebind()
	}

	/**
	 * No observable fields are registered, so field changes never mark this binding dirty.
	 */
	override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
		return false
	}

	/**
	 * Only variable id 7 is accepted. Any other id returns false and leaves the model unchanged.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		if (variableId != 7) return false
		this.dataModel = variable as DrawableDetailState?
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x1L
		}
		notifyPropertyChanged(7)
		requestRebind()
		return true
	}

	/**
	 * Each key calls its model callback only when a model is set, so taps before binding, or after
	 * the model is cleared, do nothing. Unknown keys are ignored.
	 */
	override fun onItemClick(key: Int, view: View?) {
		if (key != 1) {
			if (key != 2) {
				if (key == 3) {
					val model = dataModel
					if (model != null) {
						model.onContentClick()
					}
				}
			} else {
				val model = dataModel
				if (model != null) {
					model.onCircleClick()
				}
			}
		} else {
			val model = dataModel
			if (model != null) {
				model.onRootClick()
			}
		}
	}

	companion object {
		@JvmField
		val viewsWithIds = SparseIntArray()

		init {
			viewsWithIds.put(2131363737, 17)
			viewsWithIds.put(2131363740, 18)
			viewsWithIds.put(2131362902, 19)
		}
	}
}
