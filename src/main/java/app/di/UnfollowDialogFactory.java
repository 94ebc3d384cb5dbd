/*
 * Builds an UnfollowDialogViewModel. Four follow-related use cases are constructed new on each
 * create call, all over the job provider. They are joined with the followed-users use case from
 * the fragment component, the logger and error mapper, and the caller's container view model,
 * activity view model, three strings and a callback.
 */
package app.di;


import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.FollowUseCase;
import app.usecase.FollowStatusUseCase;
import app.usecase.FollowUser;
import app.usecase.UserUnfollowUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import show.grip.presentation.shared.DisposableContainerViewModel;
import show.grip.presentation.unfollowdialog.UnfollowDialogViewModel;

public final class UnfollowDialogFactory implements UnfollowDialogViewModel.UnfollowDialogFactory {
    public final FragmentInjector.SwitchingProvider provider;

    public UnfollowDialogFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final UnfollowDialogViewModel create(DisposableContainerViewModel DisposableContainerViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel, String str, String str2, String str3, Function0<Unit> provider) {
        // The Function0 parameter is named provider and hides the field, so the field must be read
        // as this.provider here. The bare provider passed last is the caller's callback, not the
        // injector. jobProvider.get() runs four times, and the three strings are positional, so
        // their order must match the constructor.
        FragmentInjector.SwitchingProvider switchingProvider = this.provider;
        return new UnfollowDialogViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.component.followedUsersUseCaseProvider.get(), new FollowUseCase(switchingProvider.component.appComponent.jobProvider.get()), new FollowStatusUseCase(switchingProvider.component.appComponent.jobProvider.get()), new FollowUser(switchingProvider.component.appComponent.jobProvider.get()), new UserUnfollowUseCase(switchingProvider.component.appComponent.jobProvider.get()), switchingProvider.appComponent.loggerProvider.get(), switchingProvider.appComponent.throwableMessageMapperProvider.get(), DisposableContainerViewModel, CommonBrabeLiaViewModel, str, str2, str3, provider);
    }
}
