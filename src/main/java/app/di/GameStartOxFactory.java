package app.di;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.gamestart.ox.OxStartViewModel;

/**
 * Builds OxStartViewModel for one content id.
 */
public final class GameStartOxFactory implements OxStartViewModel.OxStartViewModelFactory {
    public final ViewModelComponent.AppComponentHolder component;

    public GameStartOxFactory(ViewModelComponent.AppComponentHolder component) {
        this.component = component;
    }

    @Override
    public OxStartViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModelUnstable, String contentId) {
        // This takes the same app-scope values as GameStartFactory but no game type.
        return new OxStartViewModel(component.appComponent.applicationProvider.get(), component.appComponent2.gameCommandUseCaseProvider.get(), component.appComponent.errorMessageConverter.get(), commonBrabeLiaViewModelUnstable, contentId);
    }
}
