package app.di;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.GameListLoader;

import show.grip.presentation.gamestart.auction.AuctionStartViewModel;

/**
 * Builds AuctionStartViewModel for one content id.
 */
public final class GameStartAuctionFactory implements AuctionStartViewModel.AuctionStartViewModelFactory {
    public final ViewModelComponent.AppComponentHolder component;

    public GameStartAuctionFactory(ViewModelComponent.AppComponentHolder component) {
        this.component = component;
    }

    @Override
    public AuctionStartViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModelUnstable, String contentId) {
        // A new GameListLoader is made per view model over the game repository. The shared game
        // command use case comes from its provider.
        return new AuctionStartViewModel(component.appComponent.applicationProvider.get(), component.appComponent2.gameCommandUseCaseProvider.get(), new GameListLoader(component.appComponent2.appComponent.gameRepositoryProvider.get()), component.appComponent.errorMessageConverter.get(), commonBrabeLiaViewModelUnstable, contentId);
    }
}
