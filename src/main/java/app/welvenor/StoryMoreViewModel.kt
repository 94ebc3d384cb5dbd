package app.welvenor

import adapter.BindingModelListAdapter.BindingModel
import app.model4.VoidAction

data class StoryMoreViewModel(val onMoreClicked: () -> Unit) : BindingModel {
    /**
     * Fixed id: at most one "more" tile exists per list.
     */
    override fun getStableId(): Any = "MoreStoryItem"
    override fun getModel() = model

    private val model: Any = object : VoidAction {
        override fun run() {
            onMoreClicked()
        }
    }
}
