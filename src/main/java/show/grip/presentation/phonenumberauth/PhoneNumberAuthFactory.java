/*
 * Builds PhoneNumberAuthViewModel instances by combining five injected providers with values the
 * caller passes to create. The constructor rejects any null provider through checkNotNull before
 * storing it, so a constructed factory has all five providers set. Each create call asks every
 * provider for its value at that moment, then adds the caller's CommonBrabeLiaViewModel,
 * navigator, starting number and input flag.
 */
package show.grip.presentation.phonenumberauth;

import app.util.ToStringHelper;

import android.app.Application;

import app.usecase.LoginStateUseCase;
import app.usecase.LoginUseCase2;
import app.usecase.LoginUseCase3;

import error.message.ThrowableMessageMapper;

import javax.inject.Provider;
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import app.di.AppComponent;

public final class PhoneNumberAuthFactory {

    public final Provider<Application> applicationProvider;

    public final Provider<LoginUseCase2> loginUseCase2Provider;

    public final Provider<LoginUseCase3> loginUseCase3Provider;

    public final Provider<ThrowableMessageMapper> throwableMessageMapperProvider;

    public final Provider<LoginStateUseCase> loginStateUseCaseProvider;

    /**
     * Parameters arrive in a different order from the fields; the index passed to checkNotNull
     * follows field order, so index 1 reports the fifth parameter, applicationProvider.
     */
    public PhoneNumberAuthFactory(Provider throwableMessageMapperProvider, Provider loginUseCase2Provider, Provider loginUseCase3Provider, Provider loginStateUseCaseProvider, Provider applicationProvider) {
        // Each check runs before its assignment, so construction stops at the first null provider
        // and never yields a factory with a null field.
        checkNotNull(1, applicationProvider);
        this.applicationProvider = applicationProvider;
        checkNotNull(2, loginUseCase2Provider);
        this.loginUseCase2Provider = loginUseCase2Provider;
        checkNotNull(3, loginUseCase3Provider);
        this.loginUseCase3Provider = loginUseCase3Provider;
        checkNotNull(4, throwableMessageMapperProvider);
        this.throwableMessageMapperProvider = throwableMessageMapperProvider;
        checkNotNull(5, loginStateUseCaseProvider);
        this.loginStateUseCaseProvider = loginStateUseCaseProvider;
    }

    /** Builds the form's view model for the screen's arguments: the number to start with and whether it is fixed. */
    public PhoneNumberAuthViewModel create(CommonBrabeLiaViewModel commonBrabeLia, PhoneNumberAuthViewModel.Navigator navigator, String initialPhoneNumber, boolean inputDisabled) {
        // Providers are queried on every call, so each view model gets whatever the bindings
        // supply at that time; argument order must match the PhoneNumberAuthViewModel constructor.
        return new PhoneNumberAuthViewModel(applicationProvider.get(), loginUseCase2Provider.get(), loginUseCase3Provider.get(), throwableMessageMapperProvider.get(), loginStateUseCaseProvider.get(), commonBrabeLia, navigator, initialPhoneNumber, inputDisabled);
    }

    public static void checkNotNull(int index, Object argument) {
        // The message is built from the index and fixed text, so a failure reports the argument's
        // position rather than its name.
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
