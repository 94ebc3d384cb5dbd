/*
 * Creates OxResultViewModel instances, giving each one the application and config from the
 * injector graph plus the three view models the caller passes.
 */
package app.di;

import app.gameresult.ScreenshotViewModel;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.gameresult.GameResultViewModel;
import show.grip.presentation.gameresult.ox.OxResultViewModel;

public final class GameResultOxFactory implements OxResultViewModel.Factory {
    public final FragmentInjector.SwitchingProvider component;

    public GameResultOxFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public OxResultViewModel create(GameResultViewModel gameResultViewModel, ScreenshotViewModel screenshotViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel) {
        // Only two graph values are needed. The caller's gameResultViewModel, screenshotViewModel
        // and commonBrabeLiaViewModel are passed through untouched and in order.
        return new OxResultViewModel(component.appComponent.applicationProvider.get(), component.component.configProvider.get(), gameResultViewModel, screenshotViewModel, commonBrabeLiaViewModel);
    }
}
