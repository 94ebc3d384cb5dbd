package show.grip.presentation.main.cards;

import javax.inject.Provider;

import android.app.Application;

import autoplay.AutoPlayUseCase;
import error.message.ThrowableMessageMapper;
import app.usecase.LoginStatusUseCase;
import app.util.ToStringHelper;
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
  public final Provider<Application> applicationProvider;

  public final Provider<UserInfoFlowUseCase> dataSourceProvider;

  public final Provider<UserNameUseCase> repositoryProvider;

  public final Provider<BlockAndReviewUseCase> useCaseProvider;

  public final Provider<LoginStatusUseCase> schedulerProvider;

  public final Provider<BannerStatisticsUseCase> mapperProvider;

  public final Provider<EventLogUseCase> networkProvider;

  public final Provider<ThrowableMessageMapper> storageProvider;

  public final Provider<AutoPlayUseCase> analyticsProvider;

  public final Provider<LiveActivatedInfoUseCase> eventProvider;

  public final Provider<ContentFetchUseCase> resourceProvider;

  public FollowContentsPlayFactory(
      Provider applicationProvider,
      Provider dataSourceProvider,
      Provider repositoryProvider,
      Provider useCaseProvider,
      Provider schedulerProvider,
      Provider mapperProvider,
      Provider networkProvider,
      Provider storageProvider,
      Provider analyticsProvider,
      Provider eventProvider,
      Provider resourceProvider) {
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
      throw new NullPointerException(ToStringHelper.concat(argumentIndex,
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
