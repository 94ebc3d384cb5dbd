package app.di;

import android.app.Application;

import app.content.ContentStateHolder;
import app.usecase.AppScopeHolder;
import app.usecase.LoginStatusUseCase;
import app.usecase.MainTabBadgeUseCase;
import app.usecase.BannerUseCase;
import app.usecase.LoginUseCase4;
import app.usecase.NoticeReader;

import co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel;
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel;

import show.grip.presentation.contentplay.live.view.navigator.LiveNavigatorViewModel;
import show.grip.presentation.main.MainTabControllerViewModel;
import show.grip.presentation.main.MainTabNavigatorViewModel;
import show.grip.presentation.main.MainTabViewModel;
import show.grip.presentation.main.discover.DiscoverSharedViewModel;
import show.grip.presentation.main.mypage.MyPageTabControllerViewModel;
import show.grip.presentation.main.store.StoreTabControllerViewModel;
import show.grip.presentation.mainnav.MainNavSharedViewModel;

/**
 * Combines login state, badge, banner and notice use cases with the navigation and tab shared view
 * models that the caller passes in.
 */
public final class MainTabFactory implements MainTabViewModel.Factory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public MainTabFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final MainTabViewModel create(MainTabNavigatorViewModel mainTabNavigatorViewModel, MainNavSharedViewModel mainNavSharedViewModel, MainTabControllerViewModel mainTabControllerViewModel, MyPageTabControllerViewModel myPageTabControllerViewModel, StoreTabControllerViewModel storeTabControllerViewModel, DiscoverSharedViewModel discoverSharedViewModel, FeedTabSharedViewModel feedTabSharedViewModel, ProfileSharedViewModel profileSharedViewModel, LiveNavigatorViewModel liveNavigatorViewModel, androidx.lifecycle.SavedStateHandle y_2) {
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        // MainTabBadgeUseCase needs the donation repository, the clock and geoProvider2 together.
        // NoticeReader also reads donationRepositoryProvider, through a separate get() call.
        // LoginUseCase4 is built from gsonProvider2 alone. AppScopeHolder is app-wide, so anything
        // it keeps outlives this view model. The caller's view models follow in parameter order,
        // ending with y_2.
        return new MainTabViewModel((Application) switchingProvider.appComponent.applicationProvider.get(), (LoginStatusUseCase) switchingProvider.parentComponent.loginStatusUseCaseProvider.get(), (AppScopeHolder) switchingProvider.appComponent.appScopeHolder.get(), new MainTabBadgeUseCase(switchingProvider.component.appComponent.donationRepositoryProvider.get(), switchingProvider.component.appComponent.clockProvider.get(), switchingProvider.component.appComponent.geoProvider2.get()), new BannerUseCase(switchingProvider.component.appComponent.accountSource.get()), new LoginUseCase4(switchingProvider.component.appComponent.gsonProvider2.get()), switchingProvider.appComponent.loggerProvider.get(), new NoticeReader(switchingProvider.component.appComponent.donationRepositoryProvider.get()), (ContentStateHolder) switchingProvider.component.contentStateHolderProvider.get(), mainTabNavigatorViewModel, mainNavSharedViewModel, mainTabControllerViewModel, myPageTabControllerViewModel, storeTabControllerViewModel, discoverSharedViewModel, feedTabSharedViewModel, profileSharedViewModel, liveNavigatorViewModel, y_2);
    }
}
