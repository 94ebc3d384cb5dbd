/*
 * Builds an AuctionGameResultViewModel on each create call. The caller's three view models are
 * joined with the application and error-message mapper from the app component, the user-name use
 * case from the parent component and the config from the fragment-level component.
 */
package app.di;

import app.gameresult.ScreenshotViewModel;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.gameresult.GameResultViewModel;
import show.grip.presentation.gameresult.auction.AuctionGameResultViewModel;

public final class AuctionGameResultFactory implements AuctionGameResultViewModel.Factory {
    /**
     * All injected values are read through this provider's appComponent, parentComponent and
     * component fields at the moment create runs.
     */
    public final FragmentInjector.SwitchingProvider parent;

    public AuctionGameResultFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public AuctionGameResultViewModel create(GameResultViewModel gameResultViewModel, ScreenshotViewModel screenshotViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel) {
        return new AuctionGameResultViewModel(parent.appComponent.applicationProvider.get(), parent.parentComponent.userNameUseCaseProvider.get(), parent.appComponent.throwableMessageMapperProvider.get(), parent.component.configProvider.get(), gameResultViewModel, screenshotViewModel, commonBrabeLiaViewModel);
    }
}
