/*
 * Builds ReservationListViewModel instances by combining six injected providers with per-call
 * values. The constructor null-checks and stores each provider. create then asks every provider
 * for an instance at call time and passes those, followed by the user id, the callback sink and
 * the UserActionViewModel, to the view model constructor.
 */
package app.presentation.reservation;

import android.app.Application;

import app.di.AppComponent;

import error.message.ThrowableMessageMapper;

import javax.inject.Provider;
import app.util.ToStringHelper;

import app.usecase.CancelReservationUseCase;
import app.events.CallbackSink;
import app.main.navigation.UserActionViewModel;
import app.usecase.UserNameUseCase;
import app.usecase.UserProfileUseCase;

public final class ReservationListFactory {
    public final Provider<Application> applicationProvider;
    public final Provider<UserProfileUseCase> userProvider;
    public final Provider<UserProfileUseCase> dataProvider;
    public final Provider<UserNameUseCase> cacheProvider;
    public final Provider<CancelReservationUseCase> sessionProvider;
    public final Provider<ThrowableMessageMapper> analyticsProvider;

    /**
     * The providers are accepted as raw types and assigned to typed fields without a check.
     * Callers must therefore pass them in this order: Application, UserProfileUseCase,
     * UserProfileUseCase, UserNameUseCase, CancelReservationUseCase, ThrowableMessageMapper.
     */
    public ReservationListFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        checkArgumentNotNull(1, provider);
        this.applicationProvider = provider;
        checkArgumentNotNull(2, provider2);
        this.userProvider = provider2;
        checkArgumentNotNull(3, provider3);
        this.dataProvider = provider3;
        checkArgumentNotNull(4, provider4);
        this.cacheProvider = provider4;
        checkArgumentNotNull(5, provider5);
        this.sessionProvider = provider5;
        checkArgumentNotNull(6, provider6);
        this.analyticsProvider = provider6;
    }

    /** The list of userId's reservations (R8 `FragmentDependencyProvider` #6). */
    public ReservationListViewModel create(String userId, CallbackSink commonBrabeLia, UserActionViewModel userActionViewModel) {
        // The three per-call arguments are not null-checked here, unlike the providers.
        return new ReservationListViewModel(applicationProvider.get(), userProvider.get(), dataProvider.get(), cacheProvider.get(),
                sessionProvider.get(), analyticsProvider.get(), userId, commonBrabeLia, userActionViewModel);
    }

    /**
     * Throws NullPointerException with a message built from the 1-based argument index. For
     * example, a null third provider reports index 3.
     */
    public static void checkArgumentNotNull(int i, Object obj) {
        if (obj != null) {
            return;
        }
        throw new NullPointerException(ToStringHelper.concat(i, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
}
