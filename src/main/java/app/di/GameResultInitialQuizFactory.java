/*
 * Builds an InitialQuizViewModel for the game result screen from four values provided by the graph
 * and the three view models passed to create.
 */
package app.di;

import app.gameresult.ScreenshotViewModel;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.gameresult.GameResultViewModel;
import show.grip.presentation.gameresult.initialquiz.InitialQuizViewModel;

public final class GameResultInitialQuizFactory implements InitialQuizViewModel.Factory {
    public final FragmentInjector.SwitchingProvider component;

    public GameResultInitialQuizFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public InitialQuizViewModel create(GameResultViewModel gameResultViewModel, ScreenshotViewModel screenshotViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel) {
        // Here config comes before the user name use case, and no login status or navigation value
        // is passed. The constructor is positional, so this argument order has to match it
        // exactly.
        return new InitialQuizViewModel(component.appComponent.applicationProvider.get(), component.component.configProvider.get(), component.parentComponent.userNameUseCaseProvider.get(), component.appComponent.errorMessageConverter.get(), gameResultViewModel, screenshotViewModel, commonBrabeLiaViewModel);
    }
}
