package show.grip.presentation.shared.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The activated-product card of the play screens: the product bindings (`ProductBinding`,
 * `ProductDetailBinding7`, `InfoViewBinding`) hold it as a view. No file holds its layout or its
 * logic, so only the view type the bindings declare stands here.
 */
class ActivatedProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr)
