/*
 * Builds a DrawOneResultViewModel by combining the three view models the caller passes with the
 * application, config, appScopeHolder, login-status use case and error mapper.
 */
package app.di;

import app.gameresult.ScreenshotViewModel;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.gameresult.GameResultViewModel;
import show.grip.presentation.gameresult.drawone.DrawOneResultViewModel;

public final class DrawOneGameResultFactory implements DrawOneResultViewModel.Factory {
    public final FragmentInjector.SwitchingProvider parent;

    public DrawOneGameResultFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public DrawOneResultViewModel create(GameResultViewModel gameResultViewModel, ScreenshotViewModel screenshotViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel) {
        // appScopeHolder comes from the app component and loginStatusUseCaseProvider from the
        // parent component. The dice and auction factories take the user-name use case in that
        // place.
        return new DrawOneResultViewModel(parent.appComponent.applicationProvider.get(), parent.component.configProvider.get(), parent.appComponent.appScopeHolder.get(), parent.parentComponent.loginStatusUseCaseProvider.get(), parent.appComponent.throwableMessageMapperProvider.get(), gameResultViewModel, screenshotViewModel, commonBrabeLiaViewModel);
    }
}
