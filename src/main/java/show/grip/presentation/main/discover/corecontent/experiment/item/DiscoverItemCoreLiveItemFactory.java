package show.grip.presentation.main.discover.corecontent.experiment.item;

import android.app.Application;

import app.autoplay.AutoPlayOnData;
import config.ConfigProvider;
import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.FragmentInjector;
import javax.inject.Provider;
import app.neterror.ErrorMessageConverter;
import analytics.EventLogger;
import text.ToStringHelper;
import app.usecase.ContentUseCase;
import app.usecase.CoreLiveUseCase;
import app.usecase.UserNameUseCase;
import app.usecase.VodJsonUseCase;

/**
 * Holds the providers for a DiscoverItemCoreLiveItem. Every argument is required, and none may be
 * null.
 */
public final class DiscoverItemCoreLiveItemFactory {

    public final Provider<Application> applicationProvider;
    public final Provider<ContentUseCase> contentUseCaseProvider;
    public final Provider<CoreLiveUseCase> coreLiveUseCaseProvider;
    public final Provider<UserNameUseCase> userNameUseCaseProvider;
    public final Provider<VodJsonUseCase> vodJsonUseCaseProvider;
    public final Provider<AutoPlayOnData> autoPlayOnDataProvider;
    public final Provider<ErrorMessageConverter> errorMessageConverterProvider;
    public final Provider<EventLogger> eventLoggerProvider;
    public final Provider<ConfigProvider> configProvider;

    /**
     * Each argument's 1-based position is passed to checkNotNull, so the exception names which one
     * was null. For example, a null configProvider reports index 9.
     */
    public DiscoverItemCoreLiveItemFactory(
        AppComponent.Builder applicationProvider,
        FragmentInjector.Builder contentUseCaseProvider,
        FragmentInjector.Builder coreLiveUseCaseProvider,
        ActivityComponent.Builder userNameUseCaseProvider,
        FragmentInjector.Builder vodJsonUseCaseProvider,
        ActivityComponent.Builder autoPlayOnDataProvider,
        Provider errorMessageConverterProvider,
        Provider eventLoggerProvider,
        FragmentInjector.Builder configProvider
    ) {
        // Each argument is checked before it is stored, so a failure leaves no partly filled
        // fields behind.
        checkNotNull(1, applicationProvider);
        this.applicationProvider = applicationProvider;
        checkNotNull(2, contentUseCaseProvider);
        this.contentUseCaseProvider = contentUseCaseProvider;
        checkNotNull(3, coreLiveUseCaseProvider);
        this.coreLiveUseCaseProvider = coreLiveUseCaseProvider;
        checkNotNull(4, userNameUseCaseProvider);
        this.userNameUseCaseProvider = userNameUseCaseProvider;
        checkNotNull(5, vodJsonUseCaseProvider);
        this.vodJsonUseCaseProvider = vodJsonUseCaseProvider;
        checkNotNull(6, autoPlayOnDataProvider);
        this.autoPlayOnDataProvider = autoPlayOnDataProvider;
        checkNotNull(7, errorMessageConverterProvider);
        this.errorMessageConverterProvider = errorMessageConverterProvider;
        checkNotNull(8, eventLoggerProvider);
        this.eventLoggerProvider = eventLoggerProvider;
        checkNotNull(9, configProvider);
        this.configProvider = configProvider;
    }

    /**
     * Throws NullPointerException with the argument index in the message, for example index 3 for
     * a null coreLiveUseCaseProvider. It returns normally for any non-null value.
     */
    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.format(
                    index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
