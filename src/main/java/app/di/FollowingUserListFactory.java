/*
 * Builds a FollowingUserListViewModel on each create call. Two list use cases are created over the
 * badge repository, UserErrorUseCase over the member repository and LiveActivatedInfoUseCase over
 * the user repository. The user-name and content-fetch use cases come from the parent component.
 */
package app.di;

import app.main.navigation.UserActionViewModel;
import app.usecase.LiveActivatedInfoUseCase;
import app.usecase.UserErrorUseCase;
import app.usecase.UserListUseCase;
import app.usecase.UserListUseCase2;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.followinguserlist.FollowingUserListNavigatorViewModel;
import show.grip.presentation.followinguserlist.FollowingUserListViewModel;

public final class FollowingUserListFactory implements FollowingUserListViewModel.Factory {
    public final FragmentInjector.SwitchingProvider parent;

    public FollowingUserListFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public FollowingUserListViewModel create(UserActionViewModel userActionViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, FollowingUserListNavigatorViewModel followingUserListNavigatorViewModel, String str, String str2, String str3) {
        // UserListUseCase2 is passed before UserListUseCase, and each gets its own
        // badgeRepositoryProvider.get() result. The three trailing strings share one type and are
        // forwarded positionally, so swapping them still compiles but changes what the view model
        // receives.
        return new FollowingUserListViewModel(parent.appComponent.applicationProvider.get(), parent.parentComponent.userNameUseCaseProvider.get(), new UserListUseCase2(parent.component.appComponent.badgeRepositoryProvider.get()), new UserListUseCase(parent.component.appComponent.badgeRepositoryProvider.get()), new UserErrorUseCase(parent.appComponent.memberRepositoryProvider.get()), parent.appComponent.throwableMessageMapperProvider.get(), new LiveActivatedInfoUseCase(parent.appComponent.userRepositoryProvider.get()), parent.parentComponent.contentFetchUseCaseProvider.get(), userActionViewModel, commonBrabeLiaViewModel, followingUserListNavigatorViewModel, str, str2, str3);
    }
}
