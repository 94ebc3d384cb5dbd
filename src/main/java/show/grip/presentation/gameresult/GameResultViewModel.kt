/*
 * Holds the state a game-result dialog shares with the screens inside it: the content id, the
 * result, and the ad, loading and cancel flags passed in through Factory, plus event streams for
 * the user's profile and for navigation. On creation it runs the profile use case once and adds
 * the subscription to the inherited disposables. Closing the dialog goes through the
 * dialog-control view model's dismiss event.
 */
package show.grip.presentation.gameresult

import android.app.Application
import app.convert.addToDisposables
import app.model7.TitledItem
import app.navigation5.NavigationEvent
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.Game
import show.grip.domain.model.GameResult
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.shared.NavOwnDialogControlViewModel
import app.usecase.ProfileUseCase2 as ProfileUseCase
import app.viewmodel2.BaseViewModel

class GameResultViewModel(
  application: Application,
  loadMyProfile: ProfileUseCase,
  val navSharedViewModel: BelteFenViewModel,
  val navOwnDialogControlViewModel: NavOwnDialogControlViewModel,
  val contentId: String,
  val gameResult: GameResult,
  val isShowingAd: Boolean,
  val isLoading: Boolean,
  val isCancelled: Boolean
) : BaseViewModel(application) {

  /**
   * Takes every constructor argument except the application and the profile use case, so callers
   * provide only the per-dialog values.
   */
  interface Factory {
    fun create(
      navSharedViewModel: BelteFenViewModel,
      navOwnDialogControlViewModel: NavOwnDialogControlViewModel,
      contentId: String,
      gameResult: GameResult,
      isShowingAd: Boolean,
      isLoading: Boolean,
      isCancelled: Boolean
    ): GameResultViewModel
  }

  val profileEvents = ObservableValue<Game.User>()

  val navigationEvents = ObservableValue<NavigationEvent>()

  init {
    // subscribe() has no handlers, so the call only starts the load and ignores its result.
    loadMyProfile.execute(Unit).subscribe().addToDisposables(disposables)
  }

  /** Closes the result dialog. */
  fun dismissDialog() = app.common2.EventUtils.fire(navOwnDialogControlViewModel.dismissDialogEvent)
}
