package results

import android.app.Application
import android.content.Context
import app.events.CallbackSink
import app.gameresult.GameResultViewModel
import app.gameresult.ScreenshotViewModel

/** A game result page's view model under the hands-up page's names: its disposables and its context. */
open class BaseGameResultViewModel(
    application: Application,
    commonBrabeLia: CallbackSink,
    dialogSharedViewModel: show.grip.presentation.gameresult.GameResultViewModel,
    gameResultSharedViewModel: ScreenshotViewModel,
) : GameResultViewModel(application, commonBrabeLia, dialogSharedViewModel, gameResultSharedViewModel) {
    val viewModelComposite get() = disposables
    fun requireContext(): Context = context
}
