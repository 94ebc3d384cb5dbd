/*
 * Works as a two-argument callback whose behavior is fixed by kind at construction: kind 0 takes a
 * key code and KeyEvent for an InputAnswerViewModel, and every other kind takes a BannerEntry and
 * its position for a SearchHomeViewModel. The target is cast inside each branch, so pairing a kind
 * with the wrong view model or argument types throws ClassCastException on the first call.
 */
package answer.input.nav

import analytics.AnalyticsEvent
import android.view.KeyEvent
import app.viewmodel2.BaseViewModel
import app.model7.BannerEntry
import show.grip.presentation.inputtext.inputanswer.InputAnswerViewModel
import show.grip.presentation.search.home.SearchHomeViewModel
import app.usecase.BannerStatisticsUseCase

class MultiActionBiFunction(
    @JvmField val target: BaseViewModel,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val keyCode = p1 as Int
                val keyEvent = p2 as KeyEvent
                // Only key code 4 on release is consumed: the branch returns true then, and false
                // for every other key or for the press itself, so other handlers still receive
                // those events.
                if (keyCode == 4 && keyEvent.action == KeyEvent.ACTION_UP) {
                    val viewModel = target as InputAnswerViewModel
                    // back with typed text asks for confirmation, otherwise closes
                    if (!viewModel.inputText.e().isNullOrBlank()) {
                        viewModel.exitConfirmEvent.postValue(Unit)
                    } else {
                        viewModel.closeEvent.postValue(Unit)
                    }
                    true
                } else {
                    false
                }
            }

            else -> {
                val (_b, _position) = p1 as BannerEntry to (p2 as Int)
                val viewModel = target as SearchHomeViewModel
                // A banner with a null linkUrl opens nothing, but its click is still logged and
                // its statistics request still issued below.
                _b.linkUrl?.let { viewModel.navigator.openLink(it) }
                SearchHomeViewModel.logClick(
                    viewModel,
                    "list", "banner", AnalyticsEvent(
                        where = _b.id,
                        index = _position
                    )
                )
                BannerStatisticsUseCase.BannerParam(_b.id).let {
                    jz.a_2.a(
                        viewModel.bannerStatisticsUseCase.execute(it).o(),
                        viewModel.disposables
                    )
                }
                Unit
            }
        }
    }
}
