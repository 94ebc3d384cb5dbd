/*
 * Action that publishes its bound game command to the view model's gameCommandLiveData when run.
 */
package live.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import show.grip.presentation.game.GameCommand;

public final class GamePostTask implements io.reactivex.rxjava3.functions.Action {
    public final GameCommand game;
    public final LiveViewModel viewModel;

    public GamePostTask(LiveViewModel liveViewModel, GameCommand gameCommand) {
        this.viewModel = liveViewModel;
        this.game = gameCommand;
    }

    /**
     * postValue hands the value over to the main thread, so run may be invoked from a background
     * scheduler.
     */
    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        ((MutableLiveData) this.viewModel.gameCommandLiveData).postValue(this.game);
    }
}
