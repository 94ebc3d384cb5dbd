/*
 * Builds a DiceGameResultViewModel from the caller's game-result, screenshot and common view
 * models plus five injected values. Unlike the auction factory, it also pulls getUserIdProvider
 * from the fragment-level component.
 */
package app.di;

import app.gameresult.ScreenshotViewModel;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.gameresult.GameResultViewModel;
import show.grip.presentation.gameresult.dice.DiceGameResultViewModel;

public final class DiceGameResultFactory implements DiceGameResultViewModel.Factory {
    public final FragmentInjector.SwitchingProvider parent;

    public DiceGameResultFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public DiceGameResultViewModel create(GameResultViewModel gameResultViewModel, ScreenshotViewModel screenshotViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel) {
        // The order is positional: application, user-name use case, user id, config and error
        // mapper, followed by the three caller view models.
        return new DiceGameResultViewModel(parent.appComponent.applicationProvider.get(), parent.parentComponent.userNameUseCaseProvider.get(), parent.component.getUserIdProvider.get(), parent.component.configProvider.get(), parent.appComponent.throwableMessageMapperProvider.get(), gameResultViewModel, screenshotViewModel, commonBrabeLiaViewModel);
    }
}
