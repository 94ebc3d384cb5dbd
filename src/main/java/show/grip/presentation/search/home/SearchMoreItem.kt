package show.grip.presentation.search.home

import adapter.BindingModelListAdapter
import android.graphics.drawable.Drawable
import app.model4.ImageState

/** The "more" cell after the recent products: icon, text colour and size, and its click. */
class SearchMoreItem(
    private val textColor: Int,
    private val textSize: Int,
    private val onClick: () -> Unit,
    private val icon: Drawable,
) : ImageState, BindingModelListAdapter.BindingModel<ImageState> {

    override fun getModel(): ImageState = this

    override val stableId: Any = "more"

    override fun getIcon(): Drawable = icon

    override fun getTextColor(): Int = textColor

    override fun getSpec(): Any = onClick

    override fun getTextSize(): Int = textSize
}
