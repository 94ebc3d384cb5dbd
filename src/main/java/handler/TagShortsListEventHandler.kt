package handler

import app.effects.UiEffect
import presenter.TagShortsListPresenter

/** Carries out the one-time effects of the tag shorts list. */
class TagShortsListEventHandler(
    private val presenter: TagShortsListPresenter,
) {
    fun onReceived(effect: UiEffect) {
        when (effect) {
            is UiEffect.NavigateToCalvaRixView -> presenter.navigateToListPlay(effect.navId)
            is UiEffect.ShowToast -> presenter.showToast(effect.message)
        }
    }
}
