/*
 * Adapter model for the trailing "more" item, with a fixed stable id and wrapped in a
 * ShortsCurationMorePresenter.
 */
package app.shorts

import adapter.BindingModelListAdapter

data class ShortsCurationMoreItemViewModel(val onMoreClicked: () -> Unit) : BindingModelListAdapter.BindingModel {
    override fun getModel() = viewModel

    override fun getStableId() = "MoreShortsCurationItem"

    private val viewModel = ShortsCurationMorePresenter(this)
}
