/*
 * Builds an InitialQuizStartViewModel for one content id. Each call creates a GameLoader and a
 * GameQuestionUseCase over the game repository.
 */
package app.di;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.GameLoader;
import app.usecase.GameQuestionUseCase;

import show.grip.presentation.gamestart.initial.InitialQuizStartViewModel;

public final class GameStartInitialFactory implements InitialQuizStartViewModel.InitialQuizStartViewModelFactory {
    public final FragmentInjector.SwitchingProvider component;

    public GameStartInitialFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public InitialQuizStartViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModelUnstable, String contentId) {
        // The game repository provider is read twice, once for each use case. Whether both get the
        // same repository depends on how that provider is scoped. Errors go through
        // throwableMessageMapperProvider here, not errorMessageConverter.
        return new InitialQuizStartViewModel(component.appComponent.applicationProvider.get(), new GameLoader(component.component.appComponent.gameRepositoryProvider.get()), new GameQuestionUseCase(component.component.appComponent.gameRepositoryProvider.get()), component.component.gameCommandUseCaseProvider.get(), component.appComponent.throwableMessageMapperProvider.get(), commonBrabeLiaViewModelUnstable, contentId);
    }
}
