package com.zenvitec.booster.internal.feature.gifticon.presentation

/**
 * Applies each view state of the gifticon list to the fragment: the previous loading or error
 * view is cleared first.
 */
internal class ViewStateHandler(private val fragment: GifticonListFragment) : (GifticonViewModel.ViewState) -> Unit {
    override fun invoke(viewState: GifticonViewModel.ViewState) {
        fragment.clearPreviousViewState()
        when (viewState) {
            is GifticonViewModel.ViewState.Loading -> fragment.showLoadingView()
            is GifticonViewModel.ViewState.Error -> fragment.showErrorView(viewState.messageResId)
            is GifticonViewModel.ViewState.Loaded -> fragment.updateGifticonList(viewState.gifticons, viewState.brandColorTheme)
        }
    }
}
