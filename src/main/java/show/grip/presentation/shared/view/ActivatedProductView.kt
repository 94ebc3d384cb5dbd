package show.grip.presentation.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import show.grip.databinding.ViewActivatedProductBinding

/**
 * The activated-product card of the play screens: the product bindings (`ProductBinding`,
 * `ProductDetailBinding7`, `InfoViewBinding`) hold it as a view. Its layout holds the product's marks, which
 * `app.binding6.ActivatedProductBinding` shows and hides; no file holds more of its layout or its logic.
 */
class ActivatedProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** The card's views (layout view_activated_product). */
    val binding: ViewActivatedProductBinding = ViewActivatedProductBinding.inflate(LayoutInflater.from(context), this, true)
}
