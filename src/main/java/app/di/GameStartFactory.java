/*
 * Supplies GameStartViewModel instances for a content id and a GameType, pairing them with the
 * game command use case and the error converter from the graph.
 */
package app.di;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import co.dalleno.common.type.GameType;

import show.grip.presentation.gamestart.GameStartViewModel;

public final class GameStartFactory implements GameStartViewModel.GameStartViewModelFactory {
    public final FragmentInjector.SwitchingProvider component;

    public GameStartFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public GameStartViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModelUnstable, String contentId, GameType gameType) {
        // contentId and gameType are passed unchanged after the caller's CommonBrabeLiaViewModel.
        // Nothing here checks them, so whatever is given, null included, reaches the view model.
        return new GameStartViewModel(component.appComponent.applicationProvider.get(), component.component.gameCommandUseCaseProvider.get(), component.appComponent.errorMessageConverter.get(), commonBrabeLiaViewModelUnstable, contentId, gameType);
    }
}
