/*
 * Supplies UserProfileViewModel instances to callers that pass only the navigator view model and a
 * string, filling every other constructor argument from the graph.
 */
package app.di;


import app.usecase.UpdateProfileUseCase2;
import app.usecase.UserProfileLoader;

import show.grip.presentation.contents.ContentsNavigatorViewModel;
import show.grip.presentation.contents.UserProfileViewModel;

/**
 * Creates UserProfileViewModel with its profile refresh and profile loader use cases built on each call.
 */
public final class ContentsFactory implements UserProfileViewModel.Factory {
    /**
     * Holds the components whose providers create reads; set once.
     */
    public final FragmentInjector.SwitchingProvider component;

    public ContentsFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final UserProfileViewModel create(ContentsNavigatorViewModel contentsNavigatorViewModel, String str) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // get() is called twice on each of the member repository and clock providers, first for
        // UpdateProfileUseCase2 and then for UserProfileLoader. str is forwarded last.
        return new UserProfileViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.parentComponent.userNameUseCaseProvider.get(), new UpdateProfileUseCase2(switchingProvider.appComponent.memberRepositoryProvider.get(), switchingProvider.appComponent.getClockProvider().get()), new UserProfileLoader(switchingProvider.appComponent.memberRepositoryProvider.get(), switchingProvider.appComponent.getClockProvider().get()), contentsNavigatorViewModel, str);
    }
}
