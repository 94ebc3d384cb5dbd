package app.rentenix.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.grip.logger.model.PageLogReferrer;
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import co.dalleno.share.ui.viewmodel.ShareItemSharedViewModel;

import app.usecase.CompletableUseCase;
import app.usecase.CommentListUseCase2;
import app.usecase.ContentDetailMapper;
import app.usecase.ContentRepositoryHolder;
import app.usecase.ContentViewUseCase;
import app.usecase.CouponUseCase;
import app.usecase.FetchIconUseCase;
import app.usecase.GetCouponUseCase;
import app.usecase.GetIconsUseCase;
import app.usecase.GetIconsUseCase2;
import app.usecase.GetUserId;
import app.usecase.GuideRepositoryHolder;
import app.usecase.GuideRepositoryHolder2;
import app.usecase.GuideRepositoryHolder4;
import app.usecase.KeywordUseCase;
import app.usecase.LoginStatusUseCase;
import app.usecase.ObservableUseCase;
import app.usecase.StatisticsSwitchUseCase;
import app.usecase.UserNameUseCase;
import app.usecase.VideoSettings;
import app.usecase.VideoSettingsUseCase;
import app.usecase.VodByJsonUseCase;
import app.usecase.VodFetchUseCase;
import app.usecase.VodJsonUseCase;
import app.usecase.VodUseCase2;

import app.analytics2.GripLogger;
import app.booster3.BoosterBannerRepository;
import app.di.ActivityComponent;
import app.di.AppComponent;
import app.main.navigation.ContentActionViewModel;
import app.main.navigation.UserActionViewModel;
import app.recommended.paging.PagingLoaders;
import app.replay.StagedReplayRepository;
import error.message.ThrowableMessageMapper;

import show.grip.domain.model.ContentKeyWithCover;
import show.grip.presentation.comment.CommentTimeTagSharedViewModel;
import show.grip.presentation.contentplay.ContentsPlaySharedViewModel;
import show.grip.presentation.contentplay.RecommendedContentSharedViewModel;
import show.grip.presentation.contentplay.rentenix.view.navigator.RenteNixNavigatorViewModel;
import show.grip.presentation.contentprofile.viewmodel.ContentProfileSharedViewModel;

/**
 * Builds a RenteNixViewModel from injected providers plus per-call arguments, rejecting any null
 * dependency with an indexed error.
 */
public final class RenteNixViewModelFactory {
  public final oz.a_2<Application> applicationProvider;
  public final oz.a_2<BoosterBannerRepository> boosterBannerProvider;
  public final oz.a_2<StagedReplayRepository> stagedReplayRepositoryProvider;
  public final oz.a_2<GetIconsUseCase> getIconsUseCaseProvider;
  public final oz.a_2<FetchIconUseCase> fetchIconUseCaseProvider;
  public final oz.a_2<GetIconsUseCase2> getIconsUseCase2Provider;
  public final oz.a_2<GetCouponUseCase> getCouponUseCaseProvider;
  public final oz.a_2<CouponUseCase> couponUseCaseProvider;
  public final oz.a_2<UserNameUseCase> userNameUseCaseProvider;
  public final oz.a_2<GetUserId> getUserIdProvider;
  public final oz.a_2<LoginStatusUseCase> loginStatusUseCaseProvider;
  public final oz.a_2<ContentViewUseCase> contentViewUseCaseProvider;
  public final oz.a_2<VodJsonUseCase> vodJsonUseCaseProvider;
  public final oz.a_2<VodByJsonUseCase> vodByJsonUseCaseProvider;
  public final oz.a_2<VodFetchUseCase> vodFetchUseCaseProvider;
  public final oz.a_2<VodUseCase2> vodUseCase2Provider;
  public final oz.a_2<VideoSettings> videoSettingsProvider;
  public final oz.a_2<VideoSettingsUseCase> videoSettingsUseCaseProvider;
  public final oz.a_2<StatisticsSwitchUseCase> statisticsSwitchUseCaseProvider;
  public final oz.a_2<ThrowableMessageMapper> throwableMessageMapperProvider;
  public final oz.a_2<GripLogger> gripLoggerProvider;
  public final oz.a_2<KeywordUseCase> keywordUseCaseProvider;
  public final oz.a_2<GuideRepositoryHolder4> guideRepositoryHolder4Provider;
  public final oz.a_2<GuideRepositoryHolder> guideRepositoryHolderProvider;
  public final oz.a_2<ContentRepositoryHolder> contentRepositoryHolderProvider;
  public final oz.a_2<GuideRepositoryHolder2> guideRepositoryHolder2Provider;
  public final oz.a_2<PagingLoaders> adProvider;
  public final oz.a_2<ContentDetailMapper> logProvider;

  /**
   * Every provider is checked in parameter order, so the index in an error names the failing
   * constructor argument, counting from 1.
   */
  public RenteNixViewModelFactory(AppComponent.SwitchingProvider applicationProvider, ActivityComponent.SwitchingProvider boosterBannerProvider, oz.a_2 stagedReplayRepositoryProvider, oz.a_2 getIconsUseCaseProvider, oz.a_2 fetchIconUseCaseProvider, oz.a_2 getIconsUseCase2Provider, oz.a_2 getCouponUseCaseProvider, oz.a_2 couponUseCaseProvider, ActivityComponent.SwitchingProvider userNameUseCaseProvider, oz.a_2 getUserIdProvider, ActivityComponent.SwitchingProvider loginStatusUseCaseProvider, oz.a_2 contentViewUseCaseProvider, oz.a_2 vodJsonUseCaseProvider, oz.a_2 vodByJsonUseCaseProvider, oz.a_2 vodFetchUseCaseProvider, oz.a_2 vodUseCase2Provider, oz.a_2 videoSettingsProvider, oz.a_2 videoSettingsUseCaseProvider, oz.a_2 statisticsSwitchUseCaseProvider, oz.a_2 throwableMessageMapperProvider, oz.a_2 gripLoggerProvider, oz.a_2 keywordUseCaseProvider, oz.a_2 guideRepositoryHolder4Provider, oz.a_2 guideRepositoryHolderProvider, oz.a_2 contentRepositoryHolderProvider, oz.a_2 guideRepositoryHolder2Provider, oz.a_2 adProvider, oz.a_2 logProvider) {
      checkArgumentNotNull(1, applicationProvider);
      this.applicationProvider = applicationProvider;
      checkArgumentNotNull(2, boosterBannerProvider);
      this.boosterBannerProvider = boosterBannerProvider;
      checkArgumentNotNull(3, stagedReplayRepositoryProvider);
      this.stagedReplayRepositoryProvider = stagedReplayRepositoryProvider;
      checkArgumentNotNull(4, getIconsUseCaseProvider);
      this.getIconsUseCaseProvider = getIconsUseCaseProvider;
      checkArgumentNotNull(5, fetchIconUseCaseProvider);
      this.fetchIconUseCaseProvider = fetchIconUseCaseProvider;
      checkArgumentNotNull(6, getIconsUseCase2Provider);
      this.getIconsUseCase2Provider = getIconsUseCase2Provider;
      checkArgumentNotNull(7, getCouponUseCaseProvider);
      this.getCouponUseCaseProvider = getCouponUseCaseProvider;
      checkArgumentNotNull(8, couponUseCaseProvider);
      this.couponUseCaseProvider = couponUseCaseProvider;
      checkArgumentNotNull(9, userNameUseCaseProvider);
      this.userNameUseCaseProvider = userNameUseCaseProvider;
      checkArgumentNotNull(10, getUserIdProvider);
      this.getUserIdProvider = getUserIdProvider;
      checkArgumentNotNull(11, loginStatusUseCaseProvider);
      this.loginStatusUseCaseProvider = loginStatusUseCaseProvider;
      checkArgumentNotNull(12, contentViewUseCaseProvider);
      this.contentViewUseCaseProvider = contentViewUseCaseProvider;
      checkArgumentNotNull(13, vodJsonUseCaseProvider);
      this.vodJsonUseCaseProvider = vodJsonUseCaseProvider;
      checkArgumentNotNull(14, vodByJsonUseCaseProvider);
      this.vodByJsonUseCaseProvider = vodByJsonUseCaseProvider;
      checkArgumentNotNull(15, vodFetchUseCaseProvider);
      this.vodFetchUseCaseProvider = vodFetchUseCaseProvider;
      checkArgumentNotNull(16, vodUseCase2Provider);
      this.vodUseCase2Provider = vodUseCase2Provider;
      checkArgumentNotNull(17, videoSettingsProvider);
      this.videoSettingsProvider = videoSettingsProvider;
      checkArgumentNotNull(18, videoSettingsUseCaseProvider);
      this.videoSettingsUseCaseProvider = videoSettingsUseCaseProvider;
      checkArgumentNotNull(19, statisticsSwitchUseCaseProvider);
      this.statisticsSwitchUseCaseProvider = statisticsSwitchUseCaseProvider;
      checkArgumentNotNull(20, throwableMessageMapperProvider);
      this.throwableMessageMapperProvider = throwableMessageMapperProvider;
      checkArgumentNotNull(21, gripLoggerProvider);
      this.gripLoggerProvider = gripLoggerProvider;
      checkArgumentNotNull(22, keywordUseCaseProvider);
      this.keywordUseCaseProvider = keywordUseCaseProvider;
      checkArgumentNotNull(23, guideRepositoryHolder4Provider);
      this.guideRepositoryHolder4Provider = guideRepositoryHolder4Provider;
      checkArgumentNotNull(24, guideRepositoryHolderProvider);
      this.guideRepositoryHolderProvider = guideRepositoryHolderProvider;
      checkArgumentNotNull(25, contentRepositoryHolderProvider);
      this.contentRepositoryHolderProvider = contentRepositoryHolderProvider;
      checkArgumentNotNull(26, guideRepositoryHolder2Provider);
      this.guideRepositoryHolder2Provider = guideRepositoryHolder2Provider;
      checkArgumentNotNull(27, adProvider);
      this.adProvider = adProvider;
      checkArgumentNotNull(28, logProvider);
      this.logProvider = logProvider;
   }

   /**
    * Provider values are fetched on each call, so each view model gets whatever the providers hand
    * out at that moment.
    */
   public final RenteNixViewModel createViewModel(CompletableUseCase getFavoriteUpdateTimeUseCase, ObservableUseCase getFavoriteContentListUseCase, CompletableUseCase updateFavoriteContentsUseCase, CommentListUseCase2 getCommentListUseCase2, UserActionViewModel userActionViewModel, ContentActionViewModel contentActionViewModel, CommentTimeTagSharedViewModel commentTimeTagSharedViewModel, ContentsPlaySharedViewModel contentsPlaySharedViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, RenteNixNavigatorViewModel navigatorViewModel, ShareItemSharedViewModel sharedViewModel, RecommendedContentSharedViewModel recommendedContentSharedViewModel, ContentProfileSharedViewModel contentProfileSharedViewModel, LifecycleHandle lifecycleHandle, ContentKeyWithCover contentKeyAndCover, Integer contentPositionInList, boolean isAd, PageLogReferrer pageLogReferrer) {
      // Indexes in the checks below count the view model's constructor arguments, not this
      // method's parameters.
      Application app = this.applicationProvider.get();
      checkArgumentNotNull(1, app);
      BoosterBannerRepository repo = this.boosterBannerProvider.get();
      checkArgumentNotNull(2, repo);

      StagedReplayRepository stagedReplayRepository = this.stagedReplayRepositoryProvider.get();
      checkArgumentNotNull(3, stagedReplayRepository);
      checkArgumentNotNull(4, getFavoriteUpdateTimeUseCase);
      checkArgumentNotNull(5, getFavoriteContentListUseCase);
      checkArgumentNotNull(6, updateFavoriteContentsUseCase);

      GetIconsUseCase getIconsUseCase = this.getIconsUseCaseProvider.get();
      checkArgumentNotNull(7, getIconsUseCase);

      FetchIconUseCase fetchIconUseCase = this.fetchIconUseCaseProvider.get();
      checkArgumentNotNull(8, fetchIconUseCase);
      GetIconsUseCase2 getIconsUseCase2 = this.getIconsUseCase2Provider.get();
      checkArgumentNotNull(9, getIconsUseCase2);
      GetCouponUseCase getCouponUseCase = this.getCouponUseCaseProvider.get();
      checkArgumentNotNull(10, getCouponUseCase);
      CouponUseCase couponUseCase = this.couponUseCaseProvider.get();
      checkArgumentNotNull(11, couponUseCase);
      UserNameUseCase userNameUseCase = this.userNameUseCaseProvider.get();
      checkArgumentNotNull(12, userNameUseCase);
      GetUserId getUserId = this.getUserIdProvider.get();
      checkArgumentNotNull(13, getUserId);
      LoginStatusUseCase loginStatusUseCase = this.loginStatusUseCaseProvider.get();
      checkArgumentNotNull(14, loginStatusUseCase);
      ContentViewUseCase contentViewUseCase = this.contentViewUseCaseProvider.get();
      checkArgumentNotNull(15, contentViewUseCase);
      VodJsonUseCase vodJsonUseCase = this.vodJsonUseCaseProvider.get();
      // Index 16 is skipped because getCommentListUseCase2 takes that slot and is not checked.
      checkArgumentNotNull(17, vodJsonUseCase);
      VodByJsonUseCase vodByJsonUseCase = this.vodByJsonUseCaseProvider.get();
      checkArgumentNotNull(18, vodByJsonUseCase);
      VodFetchUseCase vodFetchUseCase = this.vodFetchUseCaseProvider.get();
      checkArgumentNotNull(19, vodFetchUseCase);
      VodUseCase2 vodUseCase2 = this.vodUseCase2Provider.get();
      checkArgumentNotNull(20, vodUseCase2);
      VideoSettings videoSettings = this.videoSettingsProvider.get();
      checkArgumentNotNull(21, videoSettings);
      VideoSettingsUseCase videoSettingsUseCase = this.videoSettingsUseCaseProvider.get();
      checkArgumentNotNull(22, videoSettingsUseCase);
      StatisticsSwitchUseCase statisticsSwitchUseCase = this.statisticsSwitchUseCaseProvider.get();
      checkArgumentNotNull(23, statisticsSwitchUseCase);
      ThrowableMessageMapper throwableMessageMapper = this.throwableMessageMapperProvider.get();
      checkArgumentNotNull(24, throwableMessageMapper);
      GripLogger gripLogger = this.gripLoggerProvider.get();
      checkArgumentNotNull(25, gripLogger);
      KeywordUseCase keywordUseCase = this.keywordUseCaseProvider.get();
      checkArgumentNotNull(26, keywordUseCase);

      GuideRepositoryHolder4 guideRepositoryHolder4 = this.guideRepositoryHolder4Provider.get();
      checkArgumentNotNull(27, guideRepositoryHolder4);
      GuideRepositoryHolder guideRepositoryHolder = this.guideRepositoryHolderProvider.get();
      checkArgumentNotNull(28, guideRepositoryHolder);
      ContentRepositoryHolder contentRepositoryHolder = this.contentRepositoryHolderProvider.get();
      checkArgumentNotNull(29, contentRepositoryHolder);
      GuideRepositoryHolder2 guideRepositoryHolder2 = this.guideRepositoryHolder2Provider.get();
      checkArgumentNotNull(30, guideRepositoryHolder2);
      PagingLoaders ad = this.adProvider.get();
      checkArgumentNotNull(31, ad);
      ContentDetailMapper log = this.logProvider.get();
      checkArgumentNotNull(32, log);
      checkArgumentNotNull(33, userActionViewModel);
      checkArgumentNotNull(34, contentActionViewModel);
      checkArgumentNotNull(35, commentTimeTagSharedViewModel);
      checkArgumentNotNull(36, contentsPlaySharedViewModel);
      checkArgumentNotNull(37, commonBrabeLiaViewModel);
      checkArgumentNotNull(38, navigatorViewModel);
      checkArgumentNotNull(39, sharedViewModel);
      checkArgumentNotNull(40, recommendedContentSharedViewModel);
      checkArgumentNotNull(41, contentProfileSharedViewModel);
      checkArgumentNotNull(42, lifecycleHandle);
      // contentKeyAndCover, contentPositionInList and isAd are slots 43 to 45 and are not checked,
      // so the key and position may be null.
      checkArgumentNotNull(46, pageLogReferrer);
      // Argument order must match the RenteNixViewModel constructor exactly; several neighbours
      // share a type and would compile if swapped.
      return new RenteNixViewModel(app, repo, stagedReplayRepository, getFavoriteUpdateTimeUseCase, getFavoriteContentListUseCase, updateFavoriteContentsUseCase, getIconsUseCase, fetchIconUseCase, getIconsUseCase2, getCouponUseCase, couponUseCase, userNameUseCase, getUserId, loginStatusUseCase, contentViewUseCase, getCommentListUseCase2, vodJsonUseCase, vodByJsonUseCase, vodFetchUseCase, vodUseCase2, videoSettings, videoSettingsUseCase, statisticsSwitchUseCase, throwableMessageMapper, gripLogger, keywordUseCase, guideRepositoryHolder4, guideRepositoryHolder, contentRepositoryHolder, guideRepositoryHolder2, ad, log, userActionViewModel, contentActionViewModel, commentTimeTagSharedViewModel, contentsPlaySharedViewModel, commonBrabeLiaViewModel, navigatorViewModel, sharedViewModel, recommendedContentSharedViewModel, contentProfileSharedViewModel, lifecycleHandle, contentKeyAndCover, contentPositionInList, isAd, pageLogReferrer);
   }

   /**
    * Throws NullPointerException with the argument index so a missing binding can be traced to its
    * slot.
    */
   public static void checkArgumentNotNull(int argIndex, Object arg) {
      if (arg == null) {
         throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIndex);
      }
   }
}
