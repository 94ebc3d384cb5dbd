package app.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common2.DensityUtils
import app.ui.binding.CircleProgressBinding
import show.grip.R

/**
 * Item bindings of the product tag grids, by kind (GridSpacingBinder passes 7). Kind 7 is the tag name cell
 * (`common_item_product_tag_name_view`), sized as RestoreMappingLambda's kind 7 sizes the same cell.
 */
class ViewBindingFactory(private val kind: Int) : (ViewGroup) -> ViewDataBinding {

    override fun invoke(parent: ViewGroup): ViewDataBinding = when (kind) {
        7 -> DataBindingUtil.inflate<CircleProgressBinding>(
            LayoutInflater.from(parent.context), R.layout.common_item_product_tag_name_view, parent, false
        ).apply {
            setStartProgress(DensityUtils.dpToPx(15).toFloat())
            setEndProgress(DensityUtils.dpToPx(15).toFloat())
            (labelView.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 0f
        }
        else -> throw IllegalArgumentException("No item binding for kind $kind")
    }
}
