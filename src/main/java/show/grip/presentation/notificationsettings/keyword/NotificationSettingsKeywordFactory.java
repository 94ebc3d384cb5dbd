/*
 * Holds providers for the keyword view model's dependencies and builds a new
 * NotificationSettingsKeywordViewModel on each create call. The constructor null-checks each of
 * the six providers by position before storing it. create calls get on every provider and passes
 * the results along with the two caller-supplied arguments, which are not checked.
 */
package show.grip.presentation.notificationsettings.keyword;

import android.app.Application;

import app.usecase.GetKeywords;
import app.usecase.RemoveKeywordUseCase;
import app.usecase.KeywordListUseCase;
import app.usecase.KeywordUseCase;

import app.events.CallbackSink;

import error.message.ThrowableMessageMapper;

import javax.inject.Provider;

import app.util.ToStringHelper;

public final class NotificationSettingsKeywordFactory {
  public final Provider<Application> application;

  public final Provider<KeywordListUseCase> keywordListUseCaseProvider;

  public final Provider<GetKeywords> getKeywordsProvider;

  public final Provider<KeywordUseCase> keywordUseCaseProvider;

  public final Provider<RemoveKeywordUseCase> removeKeywordUseCaseProvider;

  public final Provider<ThrowableMessageMapper> throwableMessageMapperProvider;

  public NotificationSettingsKeywordFactory(Provider<Application> application,
      Provider<KeywordListUseCase> keywordListUseCaseProvider,
      Provider<GetKeywords> getKeywordsProvider,
      Provider<KeywordUseCase> keywordUseCaseProvider,
      Provider<RemoveKeywordUseCase> removeKeywordUseCaseProvider,
      Provider throwableMessageMapperProvider) {
    // Indexes run 1 to 6 in parameter order, so the message identifies which argument was null;
    // for example, a null getKeywordsProvider reports index 3.
    checkNotNull(1, application);
    this.application = application;
    checkNotNull(2, keywordListUseCaseProvider);
    this.keywordListUseCaseProvider = keywordListUseCaseProvider;
    checkNotNull(3, getKeywordsProvider);
    this.getKeywordsProvider = getKeywordsProvider;
    checkNotNull(4, keywordUseCaseProvider);
    this.keywordUseCaseProvider = keywordUseCaseProvider;
    checkNotNull(5, removeKeywordUseCaseProvider);
    this.removeKeywordUseCaseProvider = removeKeywordUseCaseProvider;
    checkNotNull(6, throwableMessageMapperProvider);
    this.throwableMessageMapperProvider = throwableMessageMapperProvider;
  }

  /** The keyword screen's view model, with the activity's toast shower and navigator. */
  public NotificationSettingsKeywordViewModel create(CallbackSink commonBrabeLia,
      NotificationSettingsKeywordViewModel.Navigator navigator) {
    // Each call invokes get on all six providers, so any provider that yields new instances gives
    // each view model its own.
    return new NotificationSettingsKeywordViewModel(application.get(), keywordListUseCaseProvider.get(),
        getKeywordsProvider.get(), keywordUseCaseProvider.get(), removeKeywordUseCaseProvider.get(),
        throwableMessageMapperProvider.get(), commonBrabeLia, navigator);
  }

  /**
   * Throws NullPointerException for a null argument, with a message combining the index and the
   * fixed text; non-null arguments pass silently.
   */
  public static void checkNotNull(int index, Object argument) {
    if (argument == null) {
      throw new NullPointerException(ToStringHelper.concat(index,
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
