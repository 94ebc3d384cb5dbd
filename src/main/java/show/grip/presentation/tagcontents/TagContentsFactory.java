/*
 * Builds TagContentsViewModel instances by combining six dependencies taken from providers with
 * five values the caller supplies. The constructor only null-checks the providers and stores them.
 * Each create call asks every provider for a value, checks that value and the caller's object
 * arguments, then passes all eleven to the view model constructor.
 */
package show.grip.presentation.tagcontents;

import app.util.ToStringHelper;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import javax.inject.Provider;

import app.analytics2.GripLogger;
import usecase.ContentsByTagPagingUseCaseFactory;
import app.usecase.UserNameUseCase;
import app.autoplay.AutoPlayOnData;
import app.events.CallbackSink;
import error.message.ThrowableMessageMapper;
import show.grip.presentation.shared.ScrollControlSharedViewModel;

public final class TagContentsFactory {
  public final Provider<Application> applicationProvider;

  public final Provider<UserNameUseCase> userNameUseCaseProvider;

  public final Provider<ContentsByTagPagingUseCaseFactory> contentsUseCaseProvider;

  public final Provider<AutoPlayOnData> autoPlayOnDataProvider;

  public final Provider<ThrowableMessageMapper> throwableMessageMapperProvider;

  public final Provider<GripLogger> eventLoggerProvider;

  /**
   * Each provider is checked with its parameter position, so a null third provider reports index
   * 3.
   */
  public TagContentsFactory(Provider<Application> applicationProvider, Provider<UserNameUseCase> userNameUseCaseProvider, Provider<ContentsByTagPagingUseCaseFactory> contentsUseCaseProvider, Provider<AutoPlayOnData> autoPlayOnDataProvider, Provider<ThrowableMessageMapper> throwableMessageMapperProvider, Provider<GripLogger> eventLoggerProvider) {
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

  /**
   * Builds the tag contents view model; the six provided values and the five arguments are
   * checked in order, as arguments 1 to 11.
   */
  public TagContentsViewModel create(ScrollControlSharedViewModel scrollControlSharedViewModel, CallbackSink commonBrabeLia, TagContentsViewModel.ContentsNavigator navigator, LifecycleHandle lifecycleHandle, long tagSeq) {
    // The providers are asked on every create, so whether two view models share one dependency
    // depends on how each provider is scoped.
    Application application = applicationProvider.get();
    checkNotNull(1, application);
    UserNameUseCase getAuthUserId = userNameUseCaseProvider.get();
    checkNotNull(2, getAuthUserId);
    ContentsByTagPagingUseCaseFactory contentsByTagPagingUseCaseFactory = contentsUseCaseProvider.get();
    checkNotNull(3, contentsByTagPagingUseCaseFactory);
    AutoPlayOnData autoPlayOnData = autoPlayOnDataProvider.get();
    checkNotNull(4, autoPlayOnData);
    ThrowableMessageMapper errorMessageConverter = throwableMessageMapperProvider.get();
    checkNotNull(5, errorMessageConverter);
    GripLogger gripLogger = eventLoggerProvider.get();
    checkNotNull(6, gripLogger);
    // The caller's arguments continue the numbering at 7; tagSeq is a primitive long, so it has no
    // check.
    checkNotNull(7, scrollControlSharedViewModel);
    checkNotNull(8, commonBrabeLia);
    checkNotNull(9, navigator);
    checkNotNull(10, lifecycleHandle);
    // The eleven values reach the constructor in the same order they were checked, with tagSeq
    // last.
    return new TagContentsViewModel(application, getAuthUserId, contentsByTagPagingUseCaseFactory, autoPlayOnData, errorMessageConverter, gripLogger, scrollControlSharedViewModel, commonBrabeLia, navigator, lifecycleHandle, tagSeq);
  }

  /**
   * Throws NullPointerException with a message built from the index, so a failure names the
   * position but not the parameter.
   */
  public static void checkNotNull(int index, Object arg) {
    if (arg == null) {
      throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
