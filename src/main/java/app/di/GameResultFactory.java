/*
 * Builds a GameResultViewModel. Its grouped dependency comes from
 * FragmentInjector.createGameResultDependency applied to the fragment-level component, and the
 * caller's view models, string, GameResult and three flags are passed through.
 */
package app.di;

import show.grip.domain.model.GameResult;
import show.grip.presentation.beltefen.BelteFenViewModel;
import show.grip.presentation.gameresult.GameResultViewModel;
import show.grip.presentation.shared.NavOwnDialogControlViewModel;

public final class GameResultFactory implements GameResultViewModel.Factory {
    public final FragmentInjector.SwitchingProvider parent;

    public GameResultFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public GameResultViewModel create(BelteFenViewModel belteFenViewModel, NavOwnDialogControlViewModel navOwnDialogControlViewModel, String str, GameResult gameResult, boolean z, boolean z2, boolean z3) {
        // The three booleans are positional and share a type, so swapping them would compile but
        // change their meaning.
        return new GameResultViewModel(parent.appComponent.applicationProvider.get(), FragmentInjector.createGameResultDependency(parent.component), belteFenViewModel, navOwnDialogControlViewModel, str, gameResult, z, z2, z3);
    }
}
