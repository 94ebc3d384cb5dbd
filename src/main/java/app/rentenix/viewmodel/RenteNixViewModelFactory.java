/*
 * Holds 28 javax.inject providers and, on each createViewModel call, draws one object from each,
 * joins them with 18 caller arguments and passes all 46 values to the RenteNixViewModel
 * constructor. No provider is called before createViewModel runs. The constructor and
 * createViewModel guard values with checkArgumentNotNull, which throws NullPointerException with
 * an index: in the constructor it is the parameter position, in createViewModel it is the position
 * in the RenteNixViewModel argument list.
 */
package app.rentenix.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.grip.logger.model.PageLogReferrer;
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import co.dalleno.share.ui.viewmodel.ShareItemSharedViewModel;

import app.usecase.CompletableUseCase;
import app.usecase.CommentListUseCase2;
import app.usecase.ContentStreamMapper;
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
import javax.inject.Provider;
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
  /**
   * Each field keeps the provider, not its value; get() is called again on every createViewModel
   * call, so whether two view models share an instance depends on how each provider is bound.
   */
  public final Provider<Application> applicationProvider;
  public final Provider<BoosterBannerRepository> boosterBannerProvider;
  public final Provider<StagedReplayRepository> stagedReplayRepositoryProvider;
  public final Provider<GetIconsUseCase> getIconsUseCaseProvider;
  public final Provider<FetchIconUseCase> fetchIconUseCaseProvider;
  public final Provider<GetIconsUseCase2> getIconsUseCase2Provider;
  public final Provider<GetCouponUseCase> getCouponUseCaseProvider;
  public final Provider<CouponUseCase> couponUseCaseProvider;
  public final Provider<UserNameUseCase> userNameUseCaseProvider;
  public final Provider<GetUserId> getUserIdProvider;
  public final Provider<LoginStatusUseCase> loginStatusUseCaseProvider;
  /**
   * Reported as index 12 by the constructor but as 15 by createViewModel, since the two methods
   * number different lists.
   */
  public final Provider<ContentViewUseCase> contentViewUseCaseProvider;
  /**
   * Thirteenth field, yet it feeds view-model slot 17, because caller arguments fill slots 4 to 6
   * and 16 ahead of it.
   */
  public final Provider<VodJsonUseCase> vodJsonUseCaseProvider;
  public final Provider<VodByJsonUseCase> vodByJsonUseCaseProvider;
  public final Provider<VodFetchUseCase> vodFetchUseCaseProvider;
  public final Provider<VodUseCase2> vodUseCase2Provider;
  public final Provider<VideoSettings> videoSettingsProvider;
  public final Provider<VideoSettingsUseCase> videoSettingsUseCaseProvider;
  public final Provider<StatisticsSwitchUseCase> statisticsSwitchUseCaseProvider;
  public final Provider<ThrowableMessageMapper> throwableMessageMapperProvider;
  public final Provider<GripLogger> gripLoggerProvider;
  public final Provider<KeywordUseCase> keywordUseCaseProvider;
  public final Provider<GuideRepositoryHolder4> guideRepositoryHolder4Provider;
  public final Provider<GuideRepositoryHolder> guideRepositoryHolderProvider;
  public final Provider<ContentRepositoryHolder> contentRepositoryHolderProvider;
  public final Provider<GuideRepositoryHolder2> guideRepositoryHolder2Provider;
  /**
   * Constructor index 27; supplies the PagingLoaders passed in view-model slot 31.
   */
  public final Provider<PagingLoaders> adProvider;
  /**
   * Constructor index 28; supplies the ContentStreamMapper passed in slot 32, the last value taken
   * from a provider.
   */
  public final Provider<ContentStreamMapper> logProvider;

  /**
   * Parameters are raw Provider types, so their element types are not checked here; a provider
   * yielding some other type fails with ClassCastException only when createViewModel assigns its
   * result.
   */
  public RenteNixViewModelFactory(Provider applicationProvider, Provider boosterBannerProvider, Provider stagedReplayRepositoryProvider, Provider getIconsUseCaseProvider, Provider fetchIconUseCaseProvider, Provider getIconsUseCase2Provider, Provider getCouponUseCaseProvider, Provider couponUseCaseProvider, Provider userNameUseCaseProvider, Provider getUserIdProvider, Provider loginStatusUseCaseProvider, Provider contentViewUseCaseProvider, Provider vodJsonUseCaseProvider, Provider vodByJsonUseCaseProvider, Provider vodFetchUseCaseProvider, Provider vodUseCase2Provider, Provider videoSettingsProvider, Provider videoSettingsUseCaseProvider, Provider statisticsSwitchUseCaseProvider, Provider throwableMessageMapperProvider, Provider gripLoggerProvider, Provider keywordUseCaseProvider, Provider guideRepositoryHolder4Provider, Provider guideRepositoryHolderProvider, Provider contentRepositoryHolderProvider, Provider guideRepositoryHolder2Provider, Provider adProvider, Provider logProvider) {
      // Each parameter is checked just before it is stored, in parameter order with indexes 1 to
      // 28 and no gaps, so the first null stops construction and reports its position; for example
      // a null logProvider reports 28.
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
      // This is the last check, so once the constructor returns all 28 fields are non-null.
      checkArgumentNotNull(28, logProvider);
      this.logProvider = logProvider;
   }

   /**
    * Draws one value from each provider and checks it and most caller arguments, in the order of
    * the RenteNixViewModel argument list, then builds the view model. A failed check throws at
    * once, so later providers are not called on that attempt and results already drawn are
    * dropped.
    */
   public final RenteNixViewModel createViewModel(CompletableUseCase getFavoriteUpdateTimeUseCase, ObservableUseCase getFavoriteContentListUseCase, CompletableUseCase updateFavoriteContentsUseCase, CommentListUseCase2 getCommentListUseCase2, UserActionViewModel userActionViewModel, ContentActionViewModel contentActionViewModel, CommentTimeTagSharedViewModel commentTimeTagSharedViewModel, ContentsPlaySharedViewModel contentsPlaySharedViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, RenteNixNavigatorViewModel navigatorViewModel, ShareItemSharedViewModel sharedViewModel, RecommendedContentSharedViewModel recommendedContentSharedViewModel, ContentProfileSharedViewModel contentProfileSharedViewModel, LifecycleHandle lifecycleHandle, ContentKeyWithCover contentKeyAndCover, Integer contentPositionInList, boolean isAd, PageLogReferrer pageLogReferrer) {
      // Each provider result is checked right after get(), so a null from one provider throws
      // before the next provider is asked.
      Application app = this.applicationProvider.get();
      checkArgumentNotNull(1, app);
      // Indexes 1 to 3 count view-model slots; they equal the constructor's indexes only because
      // these providers lead both lists.
      BoosterBannerRepository repo = this.boosterBannerProvider.get();
      checkArgumentNotNull(2, repo);

      StagedReplayRepository stagedReplayRepository = this.stagedReplayRepositoryProvider.get();
      checkArgumentNotNull(3, stagedReplayRepository);
      // Slots 4 to 6 are caller arguments, checked only after three providers have already been
      // called.
      checkArgumentNotNull(4, getFavoriteUpdateTimeUseCase);
      checkArgumentNotNull(5, getFavoriteContentListUseCase);
      checkArgumentNotNull(6, updateFavoriteContentsUseCase);

      // From here provider results fill slots 7 to 15 in field order, each three above the field's
      // position because of caller slots 4 to 6; getIconsUseCase, field 4, reports 7.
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
      // The index jumps from 15 to 17: slot 16 is the caller's getCommentListUseCase2, which is
      // passed on without a check, so a null there reaches the view model.
      VodJsonUseCase vodJsonUseCase = this.vodJsonUseCaseProvider.get();
      checkArgumentNotNull(17, vodJsonUseCase);
      VodByJsonUseCase vodByJsonUseCase = this.vodByJsonUseCaseProvider.get();
      checkArgumentNotNull(18, vodByJsonUseCase);
      VodFetchUseCase vodFetchUseCase = this.vodFetchUseCaseProvider.get();
      checkArgumentNotNull(19, vodFetchUseCase);
      VodUseCase2 vodUseCase2 = this.vodUseCase2Provider.get();
      checkArgumentNotNull(20, vodUseCase2);
      // From vodJsonUseCase on, each slot is the field position plus 4, counting caller slots 4 to
      // 6 and 16; videoSettings, field 17, reports 21.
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
      // The last two providers fill slots 31 and 32; after this every provider has been called
      // once for this view model.
      PagingLoaders ad = this.adProvider.get();
      checkArgumentNotNull(31, ad);
      ContentStreamMapper log = this.logProvider.get();
      checkArgumentNotNull(32, log);
      // The shared view models and lifecycleHandle are checked only after all 28 providers have
      // run, so a null here is reported at 33 to 42 after every get() result has been obtained and
      // is then discarded.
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
      // The index jumps from 42 to 46: contentKeyAndCover (43) and contentPositionInList (44) are
      // passed on unchecked, and isAd (45) is a primitive that cannot be null.
      checkArgumentNotNull(46, pageLogReferrer);
      // Argument order must match the RenteNixViewModel constructor exactly; several neighbours
      // share a type and would compile if swapped.
      return new RenteNixViewModel(app, repo, stagedReplayRepository, getFavoriteUpdateTimeUseCase, getFavoriteContentListUseCase, updateFavoriteContentsUseCase, getIconsUseCase, fetchIconUseCase, getIconsUseCase2, getCouponUseCase, couponUseCase, userNameUseCase, getUserId, loginStatusUseCase, contentViewUseCase, getCommentListUseCase2, vodJsonUseCase, vodByJsonUseCase, vodFetchUseCase, vodUseCase2, videoSettings, videoSettingsUseCase, statisticsSwitchUseCase, throwableMessageMapper, gripLogger, keywordUseCase, guideRepositoryHolder4, guideRepositoryHolder, contentRepositoryHolder, guideRepositoryHolder2, ad, log, userActionViewModel, contentActionViewModel, commentTimeTagSharedViewModel, contentsPlaySharedViewModel, commonBrabeLiaViewModel, navigatorViewModel, sharedViewModel, recommendedContentSharedViewModel, contentProfileSharedViewModel, lifecycleHandle, contentKeyAndCover, contentPositionInList, isAd, pageLogReferrer);
   }

   /**
    * Throws NullPointerException when arg is null and returns normally otherwise. argIndex only
    * feeds the message; nothing ties it to the argument's real position, so it has to be kept in
    * step by hand when arguments are added or reordered.
    */
   public static void checkArgumentNotNull(int argIndex, Object arg) {
      if (arg == null) {
         // The wording is the same for constructor parameters, provider results and caller
         // arguments, so only the index and the stack trace tell which check failed.
         throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIndex);
      }
   }
}
