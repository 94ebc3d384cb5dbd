package show.grip.presentation.search.home

import adapter.BindingModelListAdapter
import android.graphics.drawable.Drawable
import app.feed.items.IconItem
import app.model4.ImageState

/** The "more" cell after the recent products; its model is [IconItem] (text size, text colour, click, icon). */
class SearchMoreItem(textColor: Int, textSize: Int, onClick: () -> Unit, icon: Drawable) :
    BindingModelListAdapter.BindingModel<ImageState> {

    private val model = IconItem(textSize, textColor, onClick, icon)

    override fun getModel(): ImageState = model

    override val stableId: Any = "more"
}
