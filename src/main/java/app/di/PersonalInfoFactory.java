/*
 * Builds a PersonalInfoViewModel. The caller's common and navigator view models are paired with
 * the application, a LoginStateUseCase2 over the member repository, loginStateUseCase3 from the
 * fragment component and the app-wide error mapper.
 */
package app.di;

import app.usecase.LoginStateUseCase2;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.personalinfo.PersonalInfoNavigatorViewModel;
import show.grip.presentation.personalinfo.PersonalInfoViewModel;

public final class PersonalInfoFactory implements PersonalInfoViewModel.ContentTagViewModelFactory {
    public final FragmentInjector.SwitchingProvider parent;

    public PersonalInfoFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public PersonalInfoViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModel, PersonalInfoNavigatorViewModel personalInfoNavigatorViewModel) {
        // A new LoginStateUseCase2 is created on every call, while loginStateUseCase3 is whatever
        // its provider returns.
        return new PersonalInfoViewModel(parent.appComponent.applicationProvider.get(), new LoginStateUseCase2(parent.component.appComponent.memberRepositoryProvider.get()), parent.component.loginStateUseCase3Provider.get(), parent.appComponent.throwableMessageMapperProvider.get(), commonBrabeLiaViewModel, personalInfoNavigatorViewModel);
    }
}
