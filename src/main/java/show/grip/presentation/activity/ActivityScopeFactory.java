/*
 * Builds NoticeFilterViewModel instances from three injected providers plus two call-time
 * arguments. The constructor rejects null providers. create pulls one value from each provider and
 * checks every value and argument before construction. checkNotNull reports the position of the
 * first null it meets.
 */
package show.grip.presentation.activity;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import app.analytics2.GripLogger;
import app.util.ToStringHelper;
import app.usecase.UserInfoFlowUseCase;

public final class ActivityScopeFactory {
  /**
   * Supplies the Application passed as the view model's first argument.
   */
  public final Provider<Application> applicationProvider;

  /**
   * Supplies the UserInfoFlowUseCase, not a tracker, despite the field name.
   */
  public final Provider<UserInfoFlowUseCase> trackerProvider;

  /**
   * Supplies the GripLogger.
   */
  public final Provider<GripLogger> configProvider;

  public ActivityScopeFactory(Provider<Application> applicationProvider, Provider<UserInfoFlowUseCase> trackerProvider, Provider<GripLogger> configProvider) {
    // A null provider fails at construction, indexed 1 to 3 by parameter position.
    checkNotNull(1, applicationProvider);
    this.applicationProvider = applicationProvider;
    checkNotNull(2, trackerProvider);
    this.trackerProvider = trackerProvider;
    checkNotNull(3, configProvider);
    this.configProvider = configProvider;
  }

  /**
   * Builds the notice category view model; the three provided values and the two arguments are
   * checked in order, as arguments 1 to 5.
   */
  public NoticeFilterViewModel create(NoticeFilterViewModel.NoticeNavigator navigator, SavedStateHandle savedStateHandle) {
    // get() runs on every create call, so each view model receives whatever the provider returns
    // at that moment.
    Application application = applicationProvider.get();
    checkNotNull(1, application);
    UserInfoFlowUseCase getAuthUser = trackerProvider.get();
    checkNotNull(2, getAuthUser);
    GripLogger gripLogger = configProvider.get();
    checkNotNull(3, gripLogger);
    checkNotNull(4, navigator);
    checkNotNull(5, savedStateHandle);
    return new NoticeFilterViewModel(application, getAuthUser, gripLogger, navigator, savedStateHandle);
  }

  /**
   * Throws NullPointerException for a null argument. Its message is built by ToStringHelper.concat
   * from the index and the fixed text, so the index tells which value was null.
   */
  public static void checkNotNull(int argumentIndex, Object argument) {
    if (argument == null) {
      throw new NullPointerException(ToStringHelper.concat(argumentIndex,
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
