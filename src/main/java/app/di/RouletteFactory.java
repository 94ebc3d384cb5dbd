package app.di;


import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.LiveUseCase;
import app.usecase.LiveEventUseCase;

import show.grip.presentation.contentplay.roulette.LiveRouletteCouponViewModel;

/**
 * Builds the roulette coupon view model from repository-backed use cases, the caller's toast view
 * model and the content and roulette event ids.
 */
public final class RouletteFactory implements LiveRouletteCouponViewModel.LiveRouletteCouponViewModelFactory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public RouletteFactory(FragmentInjector.SwitchingProvider injector) {
        this.switchingProvider = injector;
    }

    @Override
    public final LiveRouletteCouponViewModel create(CommonBrabeLiaViewModel toast, String contentId, String eventId) {
        FragmentInjector.SwitchingProvider p = this.switchingProvider;
        // contentId and eventId are both strings, so their order must follow the constructor.
        return new LiveRouletteCouponViewModel(p.appComponent.applicationProvider.get(), p.appComponent.throwableMessageMapperProvider.get(), new LiveUseCase(p.component.appComponent.userRepositoryProvider.get()), p.component.rouletteUseCaseProvider.get(), new LiveEventUseCase(p.component.appComponent.userRepositoryProvider.get()), p.component.liveTicketUseCaseProvider.get(), toast, contentId, eventId);
    }
}
