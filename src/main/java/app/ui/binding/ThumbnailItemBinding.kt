/*
 * Binds a content card model to a card layout, setting its title, featured flag, margin and image
 * URL. The model is read as plain values, not LiveData, so no observers are registered and
 * onFieldChange always reports no change. setVariable marks bit 0x1 and invalidateAll marks 0x2,
 * and executeBindings reads all model values together when either bit is set. A click on the root
 * goes through the ClickAdapter to the model's onClick.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import app.listeners.ClickAdapter
import app.model4.ContentCardModel
import co.dalleno.common.ui.model.ImageType
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter

class ThumbnailItemBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    _bindings: Array<Any?>
) : ThumbnailBindingBase(
    component,
    root,
    _bindings[2] as ImageView
), ClickAdapter.Callback {
    /**
     * mapBindings returns 5 views. Index 2 goes to the base class as imageView, and the others are
     * assigned in init.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 5, null, null)
    )

    /**
     * Bit 0x1 means a new model and 0x2 a full rebind. The initial -1 is replaced by 0x2 when init
     * calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val rootLayout: ConstraintLayout
    @JvmField
    val primaryImageView: ImageView
    @JvmField
    val secondaryImageView: ImageView
    @JvmField
    val labelView: TextView
    @JvmField
    val clickListener: ClickAdapter
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var javaLangStringModelTitle: String? = null
        var androidxLifecycleLiveDataBooleanModelFeatured = false
        var modelImageUrl: String? = null
        val model = this.model
        var viewUtilsKtSize = 0
        // With a null model the defaults stay: null title and URL, margin 0 and featured false.
        if (dirtyFlags and 0x3L != 0L) {
            if (model != null) {
                javaLangStringModelTitle = model.title
                viewUtilsKtSize = model.margin
                androidxLifecycleLiveDataBooleanModelFeatured = model.isFeatured()
                modelImageUrl = model.imageUrl
            }
        }
        // Only invalidateAll sets 0x2, so the click listener is attached on the first pass and not
        // on every model change.
        if (dirtyFlags and 0x2L != 0L) {
            rootLayout.setOnClickListener(this.clickListener)
        }
        if (dirtyFlags and 0x3L != 0L) {
            // Both images take the same featured flag.
            ViewBindingAdapter.setVisibleFlag(primaryImageView, androidxLifecycleLiveDataBooleanModelFeatured)
            ViewBindingAdapter.setVisibleFlag(secondaryImageView, androidxLifecycleLiveDataBooleanModelFeatured)
            TextBindingAdapter.setText(labelView, javaLangStringModelTitle)
            val view: View = imageView
            // The cast needs the parent to give imageView margin layout params. The margin is
            // applied on all four sides; for example, margin 8 gives 8, 8, 8, 8.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                viewUtilsKtSize,
                viewUtilsKtSize,
                viewUtilsKtSize,
                viewUtilsKtSize
            )
            // Assigning the params back makes the view request a new layout with the changed
            // margins.
            view.layoutParams = params

            ImageViewBindings.loadImage(imageView, modelImageUrl, ImageType.F_W250_H250, false, true)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // variableId is ignored. The cast throws for any value that is neither a ContentCardModel
        // nor null.
        model = variable as ContentCardModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        this.notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    override fun onItemClick(position: Int, item: View?) {
        // The ClickAdapter id is not checked, and a click with no model bound is ignored.
        val model = this.model ?: return
        model.onClick()
    }

    init {
        rootLayout = _bindings[0] as ConstraintLayout
        rootLayout.tag = null
        primaryImageView = _bindings[1] as ImageView
        primaryImageView.tag = null
        secondaryImageView = _bindings[3] as ImageView
        secondaryImageView.tag = null
        labelView = _bindings[4] as TextView
        labelView.tag = null
        imageView.tag = null
        setRootTag(root)
        // Created before invalidateAll so the first pass can attach it to the root.
        clickListener = ClickAdapter(this, 1)
        invalidateAll()
    }
}
