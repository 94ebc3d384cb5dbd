/*
 * Creates a DormantAccountAuthViewModel from two use cases over the dormant account repository,
 * the error message mapper and two caller strings.
 */
package app.di;

import app.usecase.DormantAccountUseCase;
import app.usecase.DormantAccountUseCase2;

import show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthViewModel;

public final class DormantAccountAuthFactory implements DormantAccountAuthViewModel.Factory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public DormantAccountAuthFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final DormantAccountAuthViewModel create(String str, String str2) {
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        // Each use case calls the repository provider separately. str and str2 are both Strings
        // and are forwarded in order, so swapping them compiles but passes the wrong values.
        return new DormantAccountAuthViewModel(new DormantAccountUseCase(switchingProvider.component.appComponent.dormantAccountRepositoryProvider.get()), new DormantAccountUseCase2(switchingProvider.component.appComponent.dormantAccountRepositoryProvider.get()), switchingProvider.appComponent.throwableMessageMapperProvider.get(), str, str2);
    }
}
