package show.grip.presentation.activity;

import android.app.Application;

import analytics.EventLogger;
import app.di.AppComponent;
import strings.StringConcat;
import app.usecase.UserInfoFlowUseCase;

public final class ActivityScopeFactory {
  public final oz.a_2<Application> applicationProvider;

  public final oz.a_2<UserInfoFlowUseCase> trackerProvider;

  public final oz.a_2<EventLogger> configProvider;

  /**
   * All three providers are required; each one is checked before it is stored.
   */
  public ActivityScopeFactory(AppComponent.SwitchingProvider applicationProvider, AppComponent.SwitchingProvider trackerProvider, oz.a_2 configProvider) {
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
      throw new NullPointerException(StringConcat.concat(argumentIndex,
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
