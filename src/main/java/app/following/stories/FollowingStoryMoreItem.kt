/*
 * Wraps the carousel's trailing more action as a binding model with a fixed stable id and an
 * ActionAdapter built from this item.
 */
package app.following.stories

import adapter.BindingModelListAdapter

data class FollowingStoryMoreItem(
    val onMoreClicked: () -> Unit,
) : BindingModelListAdapter.BindingModel<Any> {
    private val holder = ActionAdapter(this)

    override val stableId: Any get() = "MoreFollowStoryItem"
    override fun getModel() = holder

    override fun toString() = "FollowingStoryMoreViewModel(onMoreClicked=$onMoreClicked)"
}
