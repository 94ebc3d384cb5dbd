/*
 * Builds the follower-list view model on each create call. Four use cases are created per call:
 * two over the badge repository, UserErrorUseCase over the member repository and
 * LiveActivatedInfoUseCase over the user repository. The user-name and content-fetch use cases are
 * shared from the parent component, and the caller's three view models and three strings go last,
 * in the order received.
 */
package app.di;

import app.main.navigation.UserActionViewModel;
import app.usecase.LiveActivatedInfoUseCase;
import app.usecase.UserErrorUseCase;
import app.usecase.GetUsersUseCase2;
import app.usecase.UserSortQuery;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.followeruserlist.FollowerUserListNavigatorViewModel;
import show.grip.presentation.followeruserlist.FollowingUsersViewModel;

public final class FollowerUserListFactory implements FollowingUsersViewModel.Factory {
    /**
     * Dependencies are reached by two paths: appComponent and parentComponent directly, and the
     * badge repository through component.appComponent.
     */
    public final FragmentInjector.SwitchingProvider parent;

    public FollowerUserListFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public FollowingUsersViewModel create(UserActionViewModel userActionViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, FollowerUserListNavigatorViewModel followerUserListNavigatorViewModel, String str, String str2, String str3) {
        // GetUsersUseCase2 and UserSortQuery are new per call but each wraps whatever
        // badgeRepositoryProvider returns. Reordering str, str2 and str3 would silently swap their
        // meaning in the view model.
        return new FollowingUsersViewModel(parent.appComponent.applicationProvider.get(), parent.parentComponent.userNameUseCaseProvider.get(), new GetUsersUseCase2(parent.component.appComponent.badgeRepositoryProvider.get()), new UserSortQuery(parent.component.appComponent.badgeRepositoryProvider.get()), new UserErrorUseCase(parent.appComponent.memberRepositoryProvider.get()), parent.appComponent.throwableMessageMapperProvider.get(), new LiveActivatedInfoUseCase(parent.appComponent.userRepositoryProvider.get()), parent.parentComponent.contentFetchUseCaseProvider.get(), userActionViewModel, commonBrabeLiaViewModel, followerUserListNavigatorViewModel, str, str2, str3);
    }
}
