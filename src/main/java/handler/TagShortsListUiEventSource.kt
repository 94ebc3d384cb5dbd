package handler

import app.effects.TagShortsListUiState
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.list.tag.viewmodel.TagShortsListViewModel
import presenter.TagShortsListPresenter

/**
 * Ties the tag shorts list's views to its view model: the back button is logged by the view model
 * before the screen closes, a failed load is shown as a toast, and each state is drawn.
 */
class TagShortsListUiEventSource(
    private val viewModel: TagShortsListViewModel,
    private val brabeLia: CommonBrabeLiaViewModel,
    private val presenter: TagShortsListPresenter,
) {
    init {
        presenter.onBackClick = {
            viewModel.onBackPressed()
            presenter.close()
        }
        presenter.onLoadError = { error ->
            brabeLia.show(viewModel.errorMessageConverter.getErrorMessage(error).orEmpty())
        }
    }

    suspend fun bind(state: TagShortsListUiState) {
        presenter.render(state)
    }
}
