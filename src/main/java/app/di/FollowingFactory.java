package app.di;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.AppScopeHolder;
import app.usecase.Cache;
import app.usecase.LoadMoreUseCase;
import app.usecase.DiscoverUseCase3;
import app.usecase.UserNameUseCase;
import app.usecase.ContentFetchUseCase;
import app.main.navigation.UserActionViewModel;
import app.scheme.viewmodel.SchemeViewModel;
import app.feed.cache.AutoPlayOnData;

import show.grip.domain.model.Referrer;
import show.grip.presentation.main.discover.DiscoverSharedViewModel;
import show.grip.presentation.main.discover.following.FollowingNavigatorViewModel;
import show.grip.presentation.main.discover.following.FollowingViewModel;

/**
 * Builds the following-feed view model from the caller's load-more use case and navigation view
 * models, plus discover data and caches from the graph.
 */
public final class FollowingFactory implements FollowingViewModel.Factory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public FollowingFactory(FragmentInjector.SwitchingProvider injector) {
        this.switchingProvider = injector;
    }

    @Override
    public final FollowingViewModel create(LoadMoreUseCase loadMoreUseCase, UserActionViewModel userActionViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, FollowingNavigatorViewModel followingNavigatorViewModel, SchemeViewModel schemeViewModel, DiscoverSharedViewModel discoverSharedViewModel, Referrer referrer, LifecycleHandle lifecycleHandle) {
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        // The fixed "following" string fills the slot between discoverSharedViewModel and
        // referrer, so this factory always builds the following variant. Changing the literal
        // changes which section the view model treats as its own. AppScopeHolder and Cache outlive
        // this view model.
        return new FollowingViewModel((Application) switchingProvider.appComponent.applicationProvider.get(), (AppScopeHolder) switchingProvider.appComponent.appScopeHolder.get(), (UserNameUseCase) switchingProvider.parentComponent.userNameUseCaseProvider.get(), (AutoPlayOnData) switchingProvider.parentComponent.autoPlayOnDataProvider.get(), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.loggerProvider.get(), new DiscoverUseCase3(switchingProvider.component.appComponent.discoverRepositoryProvider.get()), (Cache) switchingProvider.component.cacheProvider.get(), (ContentFetchUseCase) switchingProvider.parentComponent.contentFetchUseCaseProvider.get(), loadMoreUseCase, userActionViewModel, commonBrabeLiaViewModel, followingNavigatorViewModel, schemeViewModel, discoverSharedViewModel, "following", referrer, lifecycleHandle);
    }
}
