package app.di;


import app.usecase.UserInfoFlowUseCase;
import app.usecase.MainTabBadgeUseCase;
import app.usecase.BannerUseCase;
import app.usecase.LoginUseCase4;
import app.usecase.NoticeReader;

import usecase.GetAuthUserId;
import usecase.IsLoggedIn;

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
 * Combines login state, badge, banner, notice and feed use cases with the navigation and tab shared view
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
        // MainTabBadgeUseCase needs the notice repository, the inquiry repository and the customer
        // service count together. NoticeReader also reads the notice repository, through a
        // separate get() call. LoginUseCase4 is built from the member repository alone. The
        // caller's view models follow in parameter order, ending with y_2.
        return new MainTabViewModel(switchingProvider.appComponent.applicationProvider.get(), new IsLoggedIn(new GetAuthUserId(switchingProvider.appComponent.userEntityWriterProvider.get())), new UserInfoFlowUseCase(switchingProvider.appComponent.memberRepositoryProvider.get()), new MainTabBadgeUseCase(switchingProvider.appComponent.noticeRepositoryProvider.get(), switchingProvider.appComponent.getClockProvider().get(), switchingProvider.appComponent.geoProvider2.get()), new BannerUseCase(switchingProvider.appComponent.bannerRepositoryProvider.get()), new LoginUseCase4(switchingProvider.appComponent.gsonProvider2.get()), switchingProvider.appComponent.loggerProvider.get(), new NoticeReader(switchingProvider.appComponent.noticeRepositoryProvider.get()), switchingProvider.component.getFeedActionsProvider().get(), mainTabNavigatorViewModel, mainNavSharedViewModel, mainTabControllerViewModel, myPageTabControllerViewModel, storeTabControllerViewModel, discoverSharedViewModel, feedTabSharedViewModel, profileSharedViewModel, liveNavigatorViewModel, y_2);
    }
}
