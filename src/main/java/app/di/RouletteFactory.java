package app.di;

import android.app.Application;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.LiveUseCase;
import app.usecase.LiveEventUseCase;
import app.usecase.RouletteUseCase;
import app.usecase.LiveTicketUseCase;

import show.grip.presentation.contentplay.roulette.RouletteViewModel;

/**
 * Builds the roulette view model from repository-backed use cases, the caller's toast view model
 * and two tracking strings.
 */
public final class RouletteFactory implements RouletteViewModel.Factory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public RouletteFactory(FragmentInjector.SwitchingProvider injector) {
        this.switchingProvider = injector;
    }

    @Override
    public final RouletteViewModel create(CommonBrabeLiaViewModel toast, String pageTrackingId, String cdpCreateTime) {
        FragmentInjector.SwitchingProvider p = this.switchingProvider;
        // injectRallaVexListFragment is cast to LiveTicketUseCase, which fails only at
        // runtime if the provider's type changes. pageTrackingId and cdpCreateTime are both
        // strings, so their order must follow the constructor.
        return new RouletteViewModel((Application) p.appComponent.applicationProvider.get(), p.appComponent.throwableMessageMapperProvider.get(), new LiveUseCase(p.component.appComponent.rouletteRepositoryProvider.get()), (RouletteUseCase) p.component.rouletteUseCaseProvider.get(), new LiveEventUseCase(p.component.appComponent.rouletteRepositoryProvider.get()), (LiveTicketUseCase) p.component.injectRallaVexListFragment.get(), toast, pageTrackingId, cdpCreateTime);
    }
}
