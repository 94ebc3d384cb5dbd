/*
 * Builds the OptionalPersonalInfoViewModel. The caller's common and navigator view models are
 * combined with two login-state use cases, a privacy-update use case and the shared repository
 * from the app component.
 */
package app.di;

import app.usecase.LoginStateUseCase2;
import app.usecase.SignUpUseCase;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavigatorViewModel;
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoViewModel;

public final class OptionalPersonalInfoFactory implements OptionalPersonalInfoViewModel.Factory {
    public final FragmentInjector.SwitchingProvider parent;

    public OptionalPersonalInfoFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public OptionalPersonalInfoViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModel, OptionalPersonalInfoNavigatorViewModel optionalPersonalInfoNavigatorViewModel) {
        // UpdatePrivacyOptionalInfoUseCase wraps a new SignUpUseCase rather than the repository
        // directly. LoginStateUseCase2 and SignUpUseCase each get their own
        // memberRepositoryProvider.get() result. Unlike PersonalInfoFactory, no error mapper is
        // passed.
        return new OptionalPersonalInfoViewModel(parent.appComponent.applicationProvider.get(), new LoginStateUseCase2(parent.component.appComponent.memberRepositoryProvider.get()), parent.component.loginStateUseCase3Provider.get(), new usecase.UpdatePrivacyOptionalInfoUseCase(new SignUpUseCase(parent.component.appComponent.memberRepositoryProvider.get())), parent.appComponent.getSharedRepository(), commonBrabeLiaViewModel, optionalPersonalInfoNavigatorViewModel);
    }
}
