/*
 * Creates UserContentsViewModel objects. create pairs follow and content use cases, built on the
 * member repository and gauge call factory, with block-check, auto-play, error mapping and logging
 * dependencies from the graph. It then passes the caller's view models, lifecycle handle and
 * string.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.main.navigation.ContentActionViewModel;
import app.autoplay.AutoPlayOnData;
import app.usecase.FollowUserUseCase2;
import app.usecase.IsBlocked;
import app.usecase.UserContentsUseCase;

import show.grip.presentation.contents.user.ContentsUserViewModel;
import show.grip.presentation.contents.user.UserContentsViewModel;

public final class UserContentsFactory implements UserContentsViewModel.UserContentsViewModelFactory {
    /**
     * Component tree create reads from; final and set by the constructor.
     */
    public final FragmentInjector.SwitchingProvider component;

    public UserContentsFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * Each call returns a new view model; str is forwarded as the last argument, after the
     * lifecycle handle.
     */
    @Override
    public final UserContentsViewModel create(ContentActionViewModel contentActionViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, ContentsUserViewModel contentsUserViewModel, LifecycleHandle lifecycleHandle, String str) {
        // get() is called twice on each of the member repository and gauge call factory providers,
        // once per newly built use case. IsBlocked comes from the nested component, while
        // AutoPlayOnData comes from the parent component.
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // FollowUserUseCase2 and UserContentsUseCase are created on each call. IsBlocked and
        // AutoPlayOnData come from providers.
        return new UserContentsViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.parentComponent.userNameUseCaseProvider.get(), new FollowUserUseCase2(switchingProvider.component.appComponent.memberRepositoryProvider.get(), switchingProvider.component.appComponent.gaugeCallFactoryProvider.get()), new UserContentsUseCase(switchingProvider.component.appComponent.memberRepositoryProvider.get(), switchingProvider.component.appComponent.gaugeCallFactoryProvider.get()), switchingProvider.component.isBlockedProvider.get(), switchingProvider.parentComponent.autoPlayOnDataProvider.get(), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.loggerProvider.get(), contentActionViewModel, commonBrabeLiaViewModel, contentsUserViewModel, lifecycleHandle, str);
    }
}
