/*
 * A fixed-id list item whose model runs the given callback when its action runs.
 */
package app.welvenor

import adapter.BindingModelListAdapter.BindingModel
import app.model4.VoidAction

data class StoryMoreViewModel(val onMoreClicked: () -> Unit) : BindingModel<Any> {
    override val stableId: Any get() = "MoreStoryItem"
    override fun getModel(): Any = model

    private val model: Any = object : VoidAction {
        override fun run() {
            onMoreClicked()
        }
    }
}
