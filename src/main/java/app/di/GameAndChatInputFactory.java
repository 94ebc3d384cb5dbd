/*
 * Assembles a GameAndChatInputViewModel from injector services plus per-screen state from the
 * caller. On every create call, the game-list and game-by-type use cases are built new over the
 * game repository. The guide, guide-state and command use cases, the error-message mapper and the
 * logger are fetched from providers. The four boolean flags are passed straight through.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.GetGuideSummary;
import app.usecase.GameByTypeUseCase;
import app.usecase.GameCommandUseCase;
import app.usecase.GameListUseCase;
import app.usecase.GuideStateUseCase;

import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputSharedViewModel;
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel;

public final class GameAndChatInputFactory implements GameAndChatInputViewModel.ViewModelFactory {
    public final FragmentInjector.SwitchingProvider provider;

    public GameAndChatInputFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final GameAndChatInputViewModel create(GameAndChatInputSharedViewModel GameAndChatInputSharedViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel, LifecycleHandle LifecycleHandle, String str, boolean gameEnabled, boolean chatEnabled, boolean guideEnabled, boolean commandEnabled) {
        // gameRepositoryProvider.get() runs twice, once per use case, so whether both share one
        // repository depends on that provider. The four booleans are positional (game, chat,
        // guide, command). Reordering them compiles but hands each flag to the wrong slot.
        return new GameAndChatInputViewModel((Application) this.provider.appComponent.applicationProvider.get(), new GameListUseCase(this.provider.component.appComponent.gameRepositoryProvider.get()), new GameByTypeUseCase(this.provider.component.appComponent.gameRepositoryProvider.get()), (GetGuideSummary) this.provider.component.getGuideSummaryProvider.get(), (GuideStateUseCase) this.provider.component.guideStateUseCaseProvider.get(), (GameCommandUseCase) this.provider.component.gameCommandUseCaseProvider.get(), this.provider.appComponent.throwableMessageMapperProvider.get(), this.provider.appComponent.loggerProvider.get(), GameAndChatInputSharedViewModel, CommonBrabeLiaViewModel, LifecycleHandle, str, gameEnabled, chatEnabled, guideEnabled, commandEnabled);
    }
}
