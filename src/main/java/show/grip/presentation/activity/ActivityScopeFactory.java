package show.grip.presentation.activity;

import javax.inject.Provider;

import android.app.Application;

import analytics.EventLogger;
import app.di.AppComponent;
import app.util.ToStringHelper;
import app.usecase.UserInfoFlowUseCase;

public final class ActivityScopeFactory {
  public final Provider<Application> applicationProvider;

  public final Provider<UserInfoFlowUseCase> trackerProvider;

  public final Provider<EventLogger> configProvider;

  /**
   * All three providers are required; each one is checked before it is stored.
   */
  public ActivityScopeFactory(Provider applicationProvider, Provider trackerProvider, Provider configProvider) {
    checkNotNull(1, applicationProvider);
    this.applicationProvider = applicationProvider;
    checkNotNull(2, trackerProvider);
    this.trackerProvider = trackerProvider;
    checkNotNull(3, configProvider);
    this.configProvider = configProvider;
  }

  /**
   * The index is one-based; for example, a null trackerProvider is reported as argument index 2.
   */
  public static void checkNotNull(int argumentIndex, Object argument) {
    if (argument == null) {
      throw new NullPointerException(ToStringHelper.concat(argumentIndex,
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
