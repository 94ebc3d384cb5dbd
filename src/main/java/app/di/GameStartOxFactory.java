/*
 * Creates an OxStartViewModel for a content id, taking the application, the game command use case
 * and the throwable mapper from the graph.
 */
package app.di;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.gamestart.ox.OxStartViewModel;

public final class GameStartOxFactory implements OxStartViewModel.OxStartViewModelFactory {
    public final FragmentInjector.SwitchingProvider component;

    public GameStartOxFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public OxStartViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModelUnstable, String contentId) {
        // No use case is built here: all three graph values come straight from providers, followed
        // by the caller's view model and contentId.
        return new OxStartViewModel(component.appComponent.applicationProvider.get(), component.component.gameCommandUseCaseProvider.get(), component.appComponent.throwableMessageMapperProvider.get(), commonBrabeLiaViewModelUnstable, contentId);
    }
}
