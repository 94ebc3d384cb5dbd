package app.di;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.GameLoader;
import app.usecase.GameQuestionUseCase;

import show.grip.presentation.gamestart.initial.InitialQuizStartViewModel;

/**
 * Builds InitialQuizStartViewModel for one content id.
 */
public final class GameStartInitialFactory implements InitialQuizStartViewModel.InitialQuizStartViewModelFactory {
    public final ViewModelComponent.AppComponentHolder component;

    public GameStartInitialFactory(ViewModelComponent.AppComponentHolder component) {
        this.component = component;
    }

    @Override
    public InitialQuizStartViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModelUnstable, String contentId) {
        // GameLoader and GameQuestionUseCase are separate new instances, but each is given the
        // game repository from its provider.
        return new InitialQuizStartViewModel(component.appComponent.applicationProvider.get(), new GameLoader(component.appComponent2.appComponent.gameRepositoryProvider.get()), new GameQuestionUseCase(component.appComponent2.appComponent.gameRepositoryProvider.get()), component.appComponent2.gameCommandUseCaseProvider.get(), component.appComponent.errorMessageConverter.get(), commonBrabeLiaViewModelUnstable, contentId);
    }
}
