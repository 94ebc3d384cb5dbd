/*
 * Creates CalleTraViewModel instances on demand: each create call reads the Application from the
 * app component, wraps the auth repository in a new GetGuideUseCase and adds the caller's shared
 * view model.
 */
package app.di;

import android.app.Application;

import app.usecase.GetGuideUseCase;

import show.grip.presentation.calletra.CalleTraSharedViewModel;
import show.grip.presentation.calletra.CalleTraViewModel;

public final class CalleTraFactory implements CalleTraViewModel.CalleTraViewModelFactory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public CalleTraFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final CalleTraViewModel create(CalleTraSharedViewModel calleTraSharedViewModel) {
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        // The auth repository is reached through component.appComponent, while the Application
        // comes from switchingProvider.appComponent.
        return new CalleTraViewModel((Application) switchingProvider.appComponent.applicationProvider.get(), new GetGuideUseCase(switchingProvider.component.appComponent.authRepositoryProvider.get()), calleTraSharedViewModel);
    }
}
