/*
 * Assembles a HandsUpViewModel from six values taken from the injector graph and three view models
 * the caller supplies when it calls create. It implements HandsUpViewModelFactory, so code that
 * holds only that interface can build the view model without reaching into the graph.
 */
package app.di;

import app.gameresult.ScreenshotViewModel;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.gameresult.GameResultViewModel;
import show.grip.presentation.gameresult.handsup.HandsUpViewModel;

public final class GameResultHandsUpFactory implements HandsUpViewModel.HandsUpViewModelFactory {
    /**
     * Every create call reads its providers through this reference, via its appComponent,
     * parentComponent and component fields.
     */
    public final FragmentInjector.SwitchingProvider component;

    public GameResultHandsUpFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public HandsUpViewModel create(GameResultViewModel gameResultViewModel, ScreenshotViewModel screenshotViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel) {
        // Each provider is asked with get() on every call, so each new view model gets whatever
        // instance that provider yields at that moment. The caller's three view models follow the
        // six graph values, in the order create receives them.
        return new HandsUpViewModel(component.appComponent.applicationProvider.get(), component.parentComponent.userNameUseCaseProvider.get(), component.component.injectRecommendedContentsPlayNavDestFragment.get(), component.parentComponent.loginStatusUseCaseProvider.get(), component.component.configProvider.get(), component.appComponent.errorMessageConverter.get(), gameResultViewModel, screenshotViewModel, commonBrabeLiaViewModel);
    }
}
