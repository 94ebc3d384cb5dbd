package show.grip.presentation.main.cards;

import android.app.Application;

import autoplay.AutoPlayUseCase;
import di.ActivityGraph;
import di.AppGraph;
import di.RetainedGraph;
import error.message.ThrowableMessageMapper;
import app.usecase.LoginStatusUseCase;
import providers.DependencyProvider;
import text.StringConcat;
import app.usecase.BannerStatisticsUseCase;
import app.usecase.BlockAndReviewUseCase;
import app.usecase.ContentFetchUseCase;
import usecase.EventLogUseCase;
import app.usecase.LiveActivatedInfoUseCase;
import app.usecase.UserInfoFlowUseCase;
import app.usecase.UserNameUseCase;

/**
 * Holds eleven dependency providers; the field names do not match the types they provide, so go by
 * the generic types.
 */
public final class FollowContentsPlayFactory {
  public final DependencyProvider<Application> applicationProvider;

  public final DependencyProvider<UserInfoFlowUseCase> dataSourceProvider;

  public final DependencyProvider<UserNameUseCase> repositoryProvider;

  public final DependencyProvider<BlockAndReviewUseCase> useCaseProvider;

  public final DependencyProvider<LoginStatusUseCase> schedulerProvider;

  public final DependencyProvider<BannerStatisticsUseCase> mapperProvider;

  public final DependencyProvider<EventLogUseCase> networkProvider;

  public final DependencyProvider<ThrowableMessageMapper> storageProvider;

  public final DependencyProvider<AutoPlayUseCase> analyticsProvider;

  public final DependencyProvider<LiveActivatedInfoUseCase> eventProvider;

  public final DependencyProvider<ContentFetchUseCase> resourceProvider;

  public FollowContentsPlayFactory(
      AppGraph.SwitchingProvider applicationProvider,
      AppGraph.SwitchingProvider dataSourceProvider,
      ActivityGraph.SwitchingProvider repositoryProvider,
      RetainedGraph.SwitchingProvider useCaseProvider,
      ActivityGraph.SwitchingProvider schedulerProvider,
      ActivityGraph.SwitchingProvider mapperProvider,
      RetainedGraph.SwitchingProvider networkProvider,
      DependencyProvider storageProvider,
      DependencyProvider analyticsProvider,
      RetainedGraph.SwitchingProvider eventProvider,
      ActivityGraph.SwitchingProvider resourceProvider) {
    // Index numbers are the 1-based constructor positions reported in the null message; reordering
    // parameters needs the numbers changed too.
    checkNotNull(1, applicationProvider);
    this.applicationProvider = applicationProvider;
    checkNotNull(2, dataSourceProvider);
    this.dataSourceProvider = dataSourceProvider;
    checkNotNull(3, repositoryProvider);
    this.repositoryProvider = repositoryProvider;
    checkNotNull(4, useCaseProvider);
    this.useCaseProvider = useCaseProvider;
    checkNotNull(5, schedulerProvider);
    this.schedulerProvider = schedulerProvider;
    checkNotNull(6, mapperProvider);
    this.mapperProvider = mapperProvider;
    checkNotNull(7, networkProvider);
    this.networkProvider = networkProvider;
    checkNotNull(8, storageProvider);
    this.storageProvider = storageProvider;
    checkNotNull(9, analyticsProvider);
    this.analyticsProvider = analyticsProvider;
    checkNotNull(10, eventProvider);
    this.eventProvider = eventProvider;
    checkNotNull(11, resourceProvider);
    this.resourceProvider = resourceProvider;
  }

  /**
   * Reports a null required argument by its position, e.g. index 11 for resourceProvider.
   */
  public static void checkNotNull(int argumentIndex, Object instance) {
    if (instance == null) {
      throw new NullPointerException(StringConcat.concat(argumentIndex,
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
