/*
 * Produces an AuctionStartViewModel for a given contentId. Graph dependencies are wired in
 * together with a GameListLoader that is created new on each call.
 */
package app.di;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.GameListLoader;

import show.grip.presentation.gamestart.auction.AuctionStartViewModel;

public final class GameStartAuctionFactory implements AuctionStartViewModel.AuctionStartViewModelFactory {
    public final FragmentInjector.SwitchingProvider component;

    public GameStartAuctionFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public AuctionStartViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModelUnstable, String contentId) {
        // A new GameListLoader wraps the game repository on every create, so no two view models
        // share a loader. The shared repository comes from a getter on the app component rather
        // than a provider field, and contentId is passed last.
        return new AuctionStartViewModel(component.appComponent.applicationProvider.get(), component.component.gameCommandUseCaseProvider.get(), new GameListLoader(component.component.appComponent.gameRepositoryProvider.get()), component.appComponent.getSharedRepository(), commonBrabeLiaViewModelUnstable, contentId);
    }
}
