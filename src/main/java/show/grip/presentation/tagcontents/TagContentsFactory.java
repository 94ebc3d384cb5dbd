package show.grip.presentation.tagcontents;

import javax.inject.Provider;

import app.util.ToStringHelper;

import android.app.Application;

import analytics.EventLogger;
import usecases.ContentsUseCase;
import app.usecase.UserNameUseCase;
import app.di.AppComponent;
import app.autoplay.AutoPlayOnData;
import error.message.ThrowableMessageMapper;

/**
 * Holds providers for the tag contents objects; every one must be non-null at construction.
 */
public final class TagContentsFactory {
  public final Provider<Application> applicationProvider;

  public final Provider<UserNameUseCase> userNameUseCaseProvider;

  public final Provider<ContentsUseCase> contentsUseCaseProvider;

  public final Provider<AutoPlayOnData> autoPlayOnDataProvider;

  public final Provider<ThrowableMessageMapper> throwableMessageMapperProvider;

  public final Provider<EventLogger> eventLoggerProvider;

  public TagContentsFactory(Provider applicationProvider, Provider userNameUseCaseProvider, Provider contentsUseCaseProvider, Provider autoPlayOnDataProvider, providers.Provider throwableMessageMapperProvider, providers.Provider eventLoggerProvider) {
    // Indexes are one-based and follow the constructor parameter order, so the error names which
    // argument was null.
    checkNotNull(1, applicationProvider);
    this.applicationProvider = applicationProvider;
    checkNotNull(2, userNameUseCaseProvider);
    this.userNameUseCaseProvider = userNameUseCaseProvider;
    checkNotNull(3, contentsUseCaseProvider);
    this.contentsUseCaseProvider = contentsUseCaseProvider;
    checkNotNull(4, autoPlayOnDataProvider);
    this.autoPlayOnDataProvider = autoPlayOnDataProvider;
    checkNotNull(5, throwableMessageMapperProvider);
    this.throwableMessageMapperProvider = throwableMessageMapperProvider;
    checkNotNull(6, eventLoggerProvider);
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static void checkNotNull(int index, Object arg) {
    if (arg == null) {
      // For example, a null eventLoggerProvider reports argument index 6.
      throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
