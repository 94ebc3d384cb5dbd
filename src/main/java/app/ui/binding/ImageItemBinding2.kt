/*
 * Binds one image list item to an IndexedClickStateB model. The model's key becomes the title,
 * isEnabled shows or hides the thumbnail and icon, index becomes an equal margin on all sides of
 * the image view, and value is loaded as the image. setVariable and invalidateAll set dirty bits
 * and request a rebind, executeBindings consumes them once, and root clicks return to the model's
 * onClick.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.listeners.ClickAdapter
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.model4.IndexedClickStateB
import co.dalleno.common.ui.model.ImageType

class ImageItemBinding2 : ImageBinding2, ClickAdapter.Callback {

	val rootLayout: ConstraintLayout
	val thumbnailView: ImageView
	val iconView: ImageView
	val titleView: TextView
	val clickListener: ClickAdapter
	/**
	 * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
	 * binding runs.
	 */
	var dirtyFlags = -1.toLong()
	private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, bindings[2] as ImageView?) {
		this.rootLayout = bindings[0] as ConstraintLayout
		this.rootLayout.setTag(null)
		this.thumbnailView = bindings[1] as ImageView
		this.thumbnailView.setTag(null)
		this.iconView = bindings[3] as ImageView
		this.iconView.setTag(null)
		this.titleView = bindings[4] as TextView
		this.titleView.setTag(null)
		this.imageView.setTag(null)
		setRootTag(view)
		// Built with this binding as its callback, so clicks end in onItemClick; it is attached to
		// the root only on a full rebind.
		this.clickListener = ClickAdapter(this, 1)
		invalidateAll()
	}
	constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null))
	public override
	fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return if (this.dirtyFlags != 0.toLong()) {
				true
			} else {
				false
			}
		}
	}
	public override
	fun invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 2
		}
		requestRebind()
	}
	override
	fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
		return false
	}
	public override
	fun executeBindings() {
		val dirty: Long
		synchronized(this) {
			dirty = this.dirtyFlags
			this.dirtyFlags = 0
		}
		// Bit 0 marks a new model, bit 1 a full rebind.
		val model: IndexedClickStateB? = this.imageModel
		// Either bit refreshes the views: after setVariable alone dirty is 1, so the model is
		// reapplied but the click listener is not set again; after invalidateAll dirty is 2 and
		// both happen.
		val modelDirty = dirty and 3
		val title: String?
		val margin: Int
		val imageUrl: String?
		val selected: Boolean
		if (modelDirty != 0.toLong() && model != null) {
			title = model.key
			margin = model.index
			imageUrl = model.value
			selected = model.isEnabled
		} else {
			title = null
			selected = false
			margin = 0
			imageUrl = null
		}
		if ((dirty and 2) != 0.toLong()) {
			this.rootLayout.setOnClickListener(this.clickListener)
		}
		if (modelDirty != 0.toLong()) {
			ViewBindingAdapter.setVisibleFlag(this.thumbnailView, selected)
			ViewBindingAdapter.setVisibleFlag(this.iconView, selected)
			TextBindingAdapter.setText(this.titleView, title)
			val targetView: View = this.imageView
			val layoutParams = targetView.layoutParams
			// The cast throws unless the image view's parent gives it margin layout params; an
			// index of 8 sets 8 pixel margins on every side.
			val params: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
			params.setMargins(margin, margin, margin, margin)
			targetView.layoutParams = params
			ImageViewBindings.loadImage(this.imageView, imageUrl, ImageType.F_W250_H250, false, true)
		}
	}
	override
	fun onItemClick(sourceId: Int, view: View) {
		val model: IndexedClickStateB? = this.imageModel
		model?.onClick()
	}
	public override
	/**
	 * Every variableId is taken as the model, and the result is always true.
	 */
	fun setVariable(variableId: Int, variable: Any?): Boolean {
		this.imageModel = variable as IndexedClickStateB?
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 1
		}
		notifyPropertyChanged(7)
		requestRebind()
        return true
	}
}
