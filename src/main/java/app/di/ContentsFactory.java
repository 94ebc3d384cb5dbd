package app.di;

import android.app.Application;

import app.usecase.UserNameUseCase;

import show.grip.presentation.contents.ContentsNavigatorViewModel;
import show.grip.presentation.contents.UserProfileViewModel;

/**
 * Creates UserProfileViewModel with a contents loader and tracker built on each call.
 */
public final class ContentsFactory implements UserProfileViewModel.Factory {
    public final FragmentInjector.SwitchingProvider component;

    public ContentsFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * The string argument is passed through last, after the navigator view model.
     */
    @Override
    public final UserProfileViewModel create(ContentsNavigatorViewModel contentsNavigatorViewModel, String str) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        return new UserProfileViewModel((Application) switchingProvider.appComponent.applicationProvider.get(), (UserNameUseCase) switchingProvider.parentComponent.userNameUseCaseProvider.get(), FragmentInjector.createContentsLoader(switchingProvider.component), FragmentInjector.createContentsTracker(switchingProvider.component), contentsNavigatorViewModel, str);
    }
}
