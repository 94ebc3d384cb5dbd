/*
 * Wraps a tag name as a list binding model whose stable id is the name itself, so duplicate names
 * share one id.
 */
package app.content.mapping

import adapter.BindingModelListAdapter.BindingModel
import app.lifecycle3.OnTagClick

class TagItem(val tagName: String, onTagClick: OnTagClick) : BindingModel {
    val tagData = ClickableLabel(tagName, onTagClick)

    override fun getStableId(): Any = tagName

    override fun getModel(): Any = tagData
}
