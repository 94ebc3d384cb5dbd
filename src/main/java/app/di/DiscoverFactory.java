/*
 * Creates a DiscoverViewModel per call. Twenty-three leading arguments come from the graph:
 * repositories from the fragment component's app graph are wrapped in new use case objects, while
 * ready-made values are taken from app, activity and fragment providers. The nine caller-supplied
 * view models, handles and y_2 follow. No argument is cast, so type mismatches surface at compile
 * time.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.BannerFlowUseCase;
import app.usecase.SetTextBannerToSeenUseCase;
import app.usecase.GetShoppingCountUseCase;
import app.usecase.GetUserUseCase2;
import app.usecase.DiscoverUseCase2;
import app.usecase.BannerStatisticsUseCase;
import app.usecase.VodJsonUseCase;
import app.usecase.DiscoverDependencies;
import app.usecase.GetMainBannersUseCase;
import app.usecase.SetFloatingBannerToSeen;
import app.usecase.DiscoverUseCase3;
import app.usecase.DiscoverRepositoryHolder;
import app.usecase.LiveActivatedInfoUseCase;
import app.main.navigation.UserActionViewModel;
import app.scheme.viewmodel.SchemeViewModel;

import show.grip.presentation.main.discover.DiscoverNavigatorViewModel;
import show.grip.presentation.main.discover.DiscoverSharedViewModel;
import show.grip.presentation.main.discover.DiscoverTabSharedViewModel;
import show.grip.presentation.main.discover.experiment.DiscoverViewModel;
import show.grip.presentation.main.discover.welrivia.WelriViaSharedViewModel;

/**
 * Holds only the switching provider, so one factory can produce any number of independent view
 * models.
 */
public final class DiscoverFactory implements DiscoverViewModel.DiscoverViewModelFactory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public DiscoverFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    /**
     * Every call builds new wrapper use cases and calls a repository provider's get() once per
     * wrapper, so the four banner wrappers share one repository only if that provider is scoped.
     * GetUserUseCase2 is built on the badge repository, BannerStatisticsUseCase on the statistics
     * repository, LiveActivatedInfoUseCase on the user repository and VodJsonUseCase on the VOD
     * repository.
     */
    @Override
    public final DiscoverViewModel create(DiscoverSharedViewModel discoverSharedViewModel, DiscoverNavigatorViewModel discoverNavigatorViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, SchemeViewModel schemeViewModel, WelriViaSharedViewModel welriViaSharedViewModel, DiscoverTabSharedViewModel discoverTabSharedViewModel, LifecycleHandle lifecycleHandle, androidx.lifecycle.SavedStateHandle y_2, UserActionViewModel userActionViewModel) {
        // switchingProvider.appComponent is used directly for the Application, notification
        // settings, the statistics, user and VOD repositories, the error message mapper and the
        // logger.
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        // Provides the notification badge count, auto-play data, user name, content fetch and
        // login status values.
        ActivityComponent activityComponent = switchingProvider.parentComponent;
        // Provides the shopping count and cacheProvider2 values directly, and the banner, badge
        // and discover repositories through its appComponent.
        FragmentInjector fragmentInjector = switchingProvider.component;
        // bannerRepositoryProvider (the banner `ReportStore`) feeds four banner use cases, and
        // discoverRepositoryProvider (`StatsApi`) four more. The caller's view models,
        // lifecycle handle, y_2 and userActionViewModel follow in parameter order.
        return new DiscoverViewModel(switchingProvider.appComponent.applicationProvider.get(), new BannerFlowUseCase(fragmentInjector.appComponent.bannerRepositoryProvider.get()), new SetTextBannerToSeenUseCase(fragmentInjector.appComponent.bannerRepositoryProvider.get()), fragmentInjector.getShoppingCountUseCaseProvider.get(), activityComponent.notificationBadgeCountProvider.get(), switchingProvider.appComponent.notificationSettingsProvider.get(), new GetUserUseCase2(fragmentInjector.appComponent.badgeRepositoryProvider.get()), new DiscoverUseCase2(fragmentInjector.appComponent.discoverRepositoryProvider.get()), activityComponent.autoPlayOnDataProvider.get(), activityComponent.userNameUseCaseProvider.get(), fragmentInjector.cacheProvider2.get(), new BannerStatisticsUseCase(switchingProvider.appComponent.statisticsRepositoryProvider.get()), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.loggerProvider.get(), new GetMainBannersUseCase(fragmentInjector.appComponent.bannerRepositoryProvider.get()), new SetFloatingBannerToSeen(fragmentInjector.appComponent.bannerRepositoryProvider.get()), new DiscoverUseCase3(fragmentInjector.appComponent.discoverRepositoryProvider.get()), new DiscoverRepositoryHolder(fragmentInjector.appComponent.discoverRepositoryProvider.get()), new LiveActivatedInfoUseCase(switchingProvider.appComponent.userRepositoryProvider.get()), activityComponent.contentFetchUseCaseProvider.get(), activityComponent.loginStatusUseCaseProvider.get(), new VodJsonUseCase(switchingProvider.appComponent.getVodRepositoryProvider().get()), new DiscoverDependencies(fragmentInjector.appComponent.discoverRepositoryProvider.get()), discoverSharedViewModel, discoverNavigatorViewModel, commonBrabeLiaViewModel, schemeViewModel, welriViaSharedViewModel, discoverTabSharedViewModel, lifecycleHandle, y_2, userActionViewModel);
    }
}
