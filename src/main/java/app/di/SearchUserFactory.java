/*
 * Builds the user tab of search results. Each create call constructs three use cases, two over the
 * badge repository and one over the search repository, and takes the user-name use case from the
 * parent component. The error mapper, logger and the caller's view models, lifecycle handle and
 * string follow them.
 */
package app.di;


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
     * scope, while SearchUseCase4 is built new each call over the search repository.
     */
    @Override
    public final SearchUserViewModel create(UserActionViewModel UserActionViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel, SearchUserNavigatorViewModel SearchUserNavigatorViewModel, LifecycleHandle LifecycleHandle, String str) {
        FragmentInjector.SwitchingProvider switchingProvider = this.provider;
        // Both badge-based use cases reach the badge repository through component.appComponent,
        // while the search repository, mapper and logger are read from the provider's own
        // appComponent. The caller's five arguments go last in the order received, with the string
        // final.
        return new SearchUserViewModel(switchingProvider.appComponent.applicationProvider.get(), new SearchAndLogUseCase(switchingProvider.component.appComponent.badgeRepositoryProvider.get(), switchingProvider.component.appComponent.playerRepositoryProvider.get()), new SearchUserUseCase(switchingProvider.component.appComponent.badgeRepositoryProvider.get()), switchingProvider.parentComponent.userNameUseCaseProvider.get(), new SearchUseCase4(switchingProvider.appComponent.searchRepositoryProvider.get()), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.loggerProvider.get(), UserActionViewModel, CommonBrabeLiaViewModel, SearchUserNavigatorViewModel, LifecycleHandle, str);
    }
}
