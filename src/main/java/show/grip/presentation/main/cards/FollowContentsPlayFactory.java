/*
 * Builds CardListViewModel instances by joining eleven injected providers with eleven values the
 * caller passes to create. The constructor null-checks each provider in parameter order before
 * storing it. create calls get() on every provider each time and interleaves the results with the
 * caller's values in the view model's constructor order. Several provider fields are named for a
 * role other than the type they hold, so match them by type.
 */
package show.grip.presentation.main.cards;

import javax.inject.Provider;

import android.app.Application;

import app.autoplay.AutoPlayOnData;
import error.message.ThrowableMessageMapper;
import app.usecase.LoginStatusUseCase;
import app.util.ToStringHelper;
import app.usecase.BannerStatisticsUseCase;
import app.usecase.BlockAndReviewUseCase;
import app.usecase.ContentFetchUseCase;
import app.analytics2.GripLogger;
import app.usecase.LiveActivatedInfoUseCase;
import app.usecase.UserInfoFlowUseCase;
import app.usecase.UserNameUseCase;
import androidx.lifecycle.LifecycleHandle;
import app.events.CallbackSink;
import app.main.navigation.ContentActionViewModel;
import app.main.navigation.ReviewActionViewModel;
import app.main.navigation.UserActionViewModel;
import app.scheme.viewmodel.SelneNo;
import app.usecase.LoadMoreUseCase;
import show.grip.domain.model.Referrer;
import show.grip.presentation.shared.ScrollControlSharedViewModel;

public final class FollowContentsPlayFactory {
  public final Provider<Application> applicationProvider;

  /**
   * Holds UserInfoFlowUseCase. Likewise, repositoryProvider holds UserNameUseCase, useCaseProvider
   * holds BlockAndReviewUseCase, schedulerProvider holds LoginStatusUseCase and mapperProvider
   * holds BannerStatisticsUseCase.
   */
  public final Provider<UserInfoFlowUseCase> dataSourceProvider;

  public final Provider<UserNameUseCase> repositoryProvider;

  public final Provider<BlockAndReviewUseCase> useCaseProvider;

  public final Provider<LoginStatusUseCase> schedulerProvider;

  public final Provider<BannerStatisticsUseCase> mapperProvider;

  /**
   * networkProvider holds GripLogger, storageProvider holds ThrowableMessageMapper,
   * analyticsProvider holds AutoPlayOnData, eventProvider holds LiveActivatedInfoUseCase and
   * resourceProvider holds ContentFetchUseCase.
   */
  public final Provider<GripLogger> networkProvider;

  public final Provider<ThrowableMessageMapper> storageProvider;

  public final Provider<AutoPlayOnData> analyticsProvider;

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
    // Each check reports its 1-based position, so a null ninth provider, analyticsProvider, throws
    // with index 9 before that field is assigned.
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
   * The card list's view model: the providers' values with the caller's paging use case, shared view
   * models, navigator, page id, referrer and lifecycle handle.
   */
  public CardListViewModel create(
      LoadMoreUseCase pagingUseCase,
      UserActionViewModel userActionViewModel,
      ScrollControlSharedViewModel scrollControlSharedViewModel,
      ContentActionViewModel contentActionViewModel,
      ReviewActionViewModel reviewActionViewModel,
      CallbackSink commonBrabeLia,
      CardListViewModel.CardListNavigator navigator,
      SelneNo selneNo,
      String pageId,
      Referrer referrer,
      LifecycleHandle lifecycleHandle) {
    // Argument order differs from field order. pagingUseCase sits fifth, between
    // BlockAndReviewUseCase and AutoPlayOnData, and GripLogger comes after ThrowableMessageMapper.
    // The other ten caller values follow all provider values and end with lifecycleHandle, for
    // twenty-two arguments in all.
    return new CardListViewModel(applicationProvider.get(), dataSourceProvider.get(), repositoryProvider.get(),
        useCaseProvider.get(), pagingUseCase, analyticsProvider.get(), schedulerProvider.get(), mapperProvider.get(),
        storageProvider.get(), networkProvider.get(), eventProvider.get(), resourceProvider.get(), userActionViewModel,
        scrollControlSharedViewModel, contentActionViewModel, reviewActionViewModel, commonBrabeLia, navigator, selneNo,
        pageId, referrer, lifecycleHandle);
  }

  /**
   * Used only by the constructor; the index and fixed text are combined by ToStringHelper.concat
   * only when the instance is null.
   */
  public static void checkNotNull(int argumentIndex, Object instance) {
    if (instance == null) {
      throw new NullPointerException(ToStringHelper.concat(argumentIndex,
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
