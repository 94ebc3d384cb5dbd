package app.di;

import app.main.navigation.UserActionViewModel;
import app.usecase.LiveActivatedInfoUseCase;
import app.usecase.GetUsers;
import app.usecase.UserPreferenceUseCase;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.recommenduserlist.RecommendUserListNavigatorViewModel;
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel;

/**
 * Assisted factory for the recommended users list. The caller supplies the shared user action,
 * toast and navigator view models.
 */
public final class RecommendUserListFactory implements RecommendUserListViewModel.ViewModelFactory {
    public final FragmentInjector.SwitchingProvider parent;

    public RecommendUserListFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public RecommendUserListViewModel create(UserActionViewModel userActionViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, RecommendUserListNavigatorViewModel recommendUserListNavigatorViewModel) {
        // GetUsers and UserPreferenceUseCase each wrap a separate badgeRepositoryProvider.get()
        // result. The logger and error mapper are app-wide, the content use case comes from the
        // activity component and the live-info use case wraps the user repository.
        return new RecommendUserListViewModel(parent.appComponent.applicationProvider.get(), parent.parentComponent.userNameUseCaseProvider.get(), new GetUsers(parent.component.appComponent.badgeRepositoryProvider.get()), new UserPreferenceUseCase(parent.component.appComponent.badgeRepositoryProvider.get()), parent.appComponent.throwableMessageMapperProvider.get(), parent.appComponent.loggerProvider.get(), parent.parentComponent.contentFetchUseCaseProvider.get(), new LiveActivatedInfoUseCase(parent.appComponent.userRepositoryProvider.get()), userActionViewModel, commonBrabeLiaViewModel, recommendUserListNavigatorViewModel);
    }
}
