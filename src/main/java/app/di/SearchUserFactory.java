package app.di;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.SearchAndLogUseCase;
import app.usecase.SearchUseCase4;
import app.usecase.SearchUserUseCase;
import app.usecase.UserNameUseCase;

import app.main.navigation.UserActionViewModel;

import show.grip.presentation.search.result.user.SearchUserNavigatorViewModel;
import show.grip.presentation.search.result.user.SearchUserViewModel;

public final class SearchUserFactory implements SearchUserViewModel.SearchUserViewModelFactory {
    public final FragmentInjector.SwitchingProvider provider;

    public SearchUserFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * SearchAndLogUseCase and SearchUserUseCase share the badgeRepositoryProvider value, and only
     * the first also gets the player repository. UserNameUseCase comes from the activity-retained
     * scope, while SearchUseCase4 is built new each call from categoryHomeProvider.
     */
    @Override
    public final SearchUserViewModel create(UserActionViewModel UserActionViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel, SearchUserNavigatorViewModel SearchUserNavigatorViewModel, LifecycleHandle LifecycleHandle, String str) {
        FragmentInjector.SwitchingProvider switchingProvider = this.provider;
        return new SearchUserViewModel((Application) switchingProvider.singletonComponent.applicationProvider.get(), new SearchAndLogUseCase(switchingProvider.viewModelComponent.singletonComponent.badgeRepositoryProvider.get(), switchingProvider.viewModelComponent.singletonComponent.playerRepositoryProvider.get()), new SearchUserUseCase(switchingProvider.viewModelComponent.singletonComponent.badgeRepositoryProvider.get()), (UserNameUseCase) switchingProvider.activityRetainedComponent.userNameUseCaseProvider.get(), new SearchUseCase4(switchingProvider.viewModelComponent.singletonComponent.categoryHomeProvider.get()), switchingProvider.singletonComponent.schedulersProvider.get(), switchingProvider.singletonComponent.gripLogger.get(), UserActionViewModel, CommonBrabeLiaViewModel, SearchUserNavigatorViewModel, LifecycleHandle, str);
    }
}
