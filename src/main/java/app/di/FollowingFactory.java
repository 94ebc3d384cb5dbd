package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.LoadMoreUseCase;
import app.main.navigation.UserActionViewModel;
import app.scheme.viewmodel.SchemeViewModel;

import show.grip.domain.model.Referrer;
import show.grip.presentation.main.discover.following.FollowingViewModel;

/**
 * Builds the following-feed view model from the caller's load-more use case and navigation view
 * models, plus the error mapper and logger from the graph.
 */
public final class FollowingFactory implements FollowingViewModel.Factory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public FollowingFactory(FragmentInjector.SwitchingProvider injector) {
        this.switchingProvider = injector;
    }

    @Override
    public final FollowingViewModel create(LoadMoreUseCase<kotlin.Unit, Object> loadMoreUseCase, UserActionViewModel userActionViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, FollowingViewModel.Navigator followingNavigatorViewModel, SchemeViewModel schemeViewModel, Referrer referrer, LifecycleHandle lifecycleHandle) {
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        // The fixed "following" string fills the slot between schemeViewModel and referrer, so
        // this factory always builds the following variant. Changing the literal changes which
        // page the view model logs under.
        return new FollowingViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.loggerProvider.get(), loadMoreUseCase, userActionViewModel, commonBrabeLiaViewModel, followingNavigatorViewModel, schemeViewModel, "following", referrer, lifecycleHandle);
    }
}
