/*
 * Produces a LeaveNavDestViewModel from the fragment component's profileUseCaseProvider and
 * snsAuthProvider, a UserUseCase2 built over a Gson provider, the error mapper, and the two
 * activity view models handed in by the caller.
 */
package app.di;


import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.UserUseCase2;

import show.grip.presentation.leave.LeaveNavDestViewModel;
import show.grip.presentation.leave.LeaveNavigatorViewModel;

public final class LeaveFactory implements LeaveNavDestViewModel.LeaveNavDestViewModelFactory {
    public final FragmentInjector.SwitchingProvider provider;

    public LeaveFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final LeaveNavDestViewModel createViewModel(CommonBrabeLiaViewModel CommonBrabeLiaViewModel, LeaveNavigatorViewModel LeaveNavigatorViewModel) {
        // UserUseCase2 is constructed new on every call, so it carries no state between screens.
        // Its Gson comes through component.appComponent, not the provider's own appComponent
        // field.
        return new LeaveNavDestViewModel(this.provider.appComponent.applicationProvider.get(), this.provider.component.profileUseCaseProvider.get(), this.provider.component.snsAuthProvider.get(), new UserUseCase2(this.provider.component.appComponent.gsonProvider2.get()), this.provider.appComponent.throwableMessageMapperProvider.get(), CommonBrabeLiaViewModel, LeaveNavigatorViewModel);
    }
}
