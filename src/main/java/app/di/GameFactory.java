/*
 * Builds a GameViewModel for one product. The caller supplies the shared game view model, the
 * common view model, the product UUID and the viewing type. The factory assembles use cases over
 * the game and game-data repositories, and adds the content-detail mapper, the login-status and
 * user-name use cases, the error mapper and the logger.
 */
package app.di;

import app.usecase.GameListUseCase2;
import app.usecase.LiveGameUseCase;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import repository.RepositoryHolder;
import repository.RepositoryWrapper;
import gameusecase.GameUseCases;

import show.grip.domain.model.ContentViewingType;
import show.grip.presentation.game.GameSharedViewModel;
import show.grip.presentation.game.GameViewModel;

public final class GameFactory implements GameViewModel.Factory {
    public final FragmentInjector.SwitchingProvider parent;

    public GameFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public GameViewModel create(GameSharedViewModel gameSharedViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, String productUUID, ContentViewingType contentViewingType) {
        // GameUseCases is filled through its fields rather than a constructor, and both
        // assignments below happen before GameViewModel receives it.
        GameUseCases gameUseCases = new GameUseCases();
        // RepositoryWrapper and RepositoryHolder each receive their own
        // gameDataRepositoryProvider.get() result.
        gameUseCases.repositoryWrapper = new RepositoryWrapper(parent.component.appComponent.gameDataRepositoryProvider.get());
        gameUseCases.repositoryHolder = new RepositoryHolder(parent.component.appComponent.gameDataRepositoryProvider.get());
        // GameListUseCase2 needs both the game and member repositories, while LiveGameUseCase uses
        // only the game repository.
        return new GameViewModel(parent.appComponent.applicationProvider.get(), parent.parentComponent.loginStatusUseCaseProvider.get(), new GameListUseCase2(parent.component.appComponent.gameRepositoryProvider.get(), parent.component.appComponent.memberRepositoryProvider.get()), new LiveGameUseCase(parent.component.appComponent.gameRepositoryProvider.get()), parent.component.contentDetailMapperProvider.get(), parent.parentComponent.userNameUseCaseProvider.get(), parent.appComponent.throwableMessageMapperProvider.get(), parent.appComponent.loggerProvider.get(), gameUseCases, gameSharedViewModel, commonBrabeLiaViewModel, productUUID, contentViewingType);
    }
}
