/*
 * Holds the state for a profile screen: it loads one user's profile into a `ProfileState` flow,
 * tracks the selected tab and refresh flag, and sends one-off screen actions such as dialogs,
 * toasts and web pages through a separate effect flow. `init` starts the first load and keeps
 * several coroutines running in `viewModelScope`. These reload the profile when the signed-in user
 * becomes an influencer, pass live-push and auto-play updates to observer objects, and send
 * page-view and geolocation logs. Loads run through `runWithLoading` and write the final `Done`
 * state with a compare-and-set retry loop. Failures in launched work that uses `exceptionHandler`
 * become an error toast.
 */
package co.dalleno.profile.ui.profile.store.viewmodel

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.signin.domain.SignInUseCase
import kotlinx.collections.immutable.toImmutableList as copyToImmutableList
import remoteconfig.RemoteConfig
import app.domain.ProfileTabType
import app.neterror.ErrorMessageConverter
import app.profile.event.ProfileNavigationEvent as ProfileEffect
import app.profile.event.ProfileState
import app.config.FeatureKey
import app.profile.actions.ProfileItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber as Logger
import app.mediainfo.MediaInfoProvider
import app.autoplay.AutoPlayOnData
import profile.log.AutoPlayObserver
import profile.log.GeolocationTypeImpressionLog
import profile.log.LivePushObserver
import profile.log.OnFollowClicked
import profile.log.PageViewLog
import profile.log.SendClickLog
import profile3.ProfileUseCases
import recording.RecordFileManager
import app.dorrinor.GetInvitationShareMessage
import app.analytics2.GripLogger
import url.appendPath
import app.usecase.ContentFetchUseCase
import app.usecase.FollowStatusUseCase
import app.usecase.FollowUseCase3
import app.usecase.LiveActivatedInfoUseCase
import app.user3.MyUserManager

class ProfileViewModel(
  internal val context: Context,
  private val profile: ProfileUseCases,
  private val user: MyUserManager,
  private val getLiveId: LiveActivatedInfoUseCase,
  private val getContentKeyWithCover: ContentFetchUseCase,
  internal val followUser: FollowUseCase3,
  private val getUserShareData: GetInvitationShareMessage,
  private val autoPlayOnData: AutoPlayOnData,
  private val isLivePushSubscription: FollowStatusUseCase,
  private val errorMessageConverter: ErrorMessageConverter,
  internal val gripLogger: GripLogger,
  private val live: SignInUseCase,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {
  private val mediaInfoProvider = MediaInfoProvider(context)

  /**
   * Only used to check for a recorded broadcast when deciding whether to show the make-shorts
   * button.
   */
  private val liveObserver = RecordFileManager(context)
  /**
   * Stays `Loading` until the first `loadProfile` succeeds; most handlers below act only on a
   * `Done` state.
   */
  internal val mutableUiState = MutableStateFlow<ProfileState>(ProfileState.Loading)
  val uiState = mutableUiState.asStateFlow()

  /**
   * With one extra slot and DROP_OLDEST, `tryEmit` never suspends or fails; if nobody collects, a
   * newer effect replaces the older one.
   */
  internal val mutableEffect = MutableSharedFlow<ProfileEffect>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )
  val effect = mutableEffect.asSharedFlow()

  private val mutableScrollProgress = MutableStateFlow(0f)
  val scrollProgress = mutableScrollProgress.asStateFlow()

  /**
   * A missing "userId" argument gives an empty id, which is passed on to the profile and live-push
   * calls unchanged.
   */
  val userId = savedStateHandle.get<String>("userId") ?: ""
  val fromMyPage = savedStateHandle.get<Boolean>("isFromMyPage") == true
  private val exceptionHandler = ExceptionHandler()
  var isLoading = false


  init {

    //프로필 데이터 불러오기
    loadProfile()

    val userFlow = user.observeMyUser()

    //크리에이터로 전환 했을때
    val influencerFlow = userFlow
      .distinctUntilChanged()
      .drop(1)
      .filter { it?.type?.isInfluencer == true }
    // `drop(1)` skips the user value present at start, so only a later change to an influencer
    // user triggers a reload, and `distinctUntilChanged` stops repeated reloads for the same user
    // value.
    viewModelScope.launch {
      influencerFlow.collect { loadProfile() }
    }

    val livePushSubscription =
      isLivePushSubscription(userId)
        .asFlow()

    viewModelScope.launch {
      livePushSubscription.collect(LivePushObserver(this@ProfileViewModel))
    }

    viewModelScope.launch {
      autoPlayOnData.observe().asFlow().collect(AutoPlayObserver(this@ProfileViewModel))
    }


    // `PageViewLog` and `GeolocationTypeImpressionLog` are invoked with this coroutine's scope and
    // get this view model as both use case and view model.
    viewModelScope.launch {
      PageViewLog(
        useCase = this@ProfileViewModel,
        viewModel = this@ProfileViewModel,
      )(this)
    }

    viewModelScope.launch {
      GeolocationTypeImpressionLog(
        useCase = this@ProfileViewModel
        ,viewModel = this@ProfileViewModel
      )(this)
    }
  }

  /**
   * Reads only the first emission; null when no user is signed in.
   */
  private suspend fun getCurrentUser() = user.observeMyUser().first()?.userId

  private suspend fun readAutoPlayOn() =
    autoPlayOnData.observe().asFlow().first()

  /**
   * A null or missing value counts as not subscribed.
   */
  private suspend fun readLivePushSubscription() =
    isLivePushSubscription(userId)
      .asFlow()
      .first() == true


  private suspend fun isLoggedIn() = user.observeMyUser().first()?.type?.isLoggedIn == true

  /**
   * When not logged in, `block` is skipped and a sign-in dialog effect is sent instead.
   */
  internal suspend fun requireLoggedIn(block: suspend () -> Unit) {
    if (isLoggedIn().not()) {
      mutableEffect.tryEmit(ProfileEffect.ShowSignInDialog)
      return
    }

    block()
  }

  /**
   * Null while the state is `Loading` or any other non-`Done` state.
   */
  internal fun getLoadedContent() = mutableUiState.value as? ProfileState.Done

  /**
   * Before the first successful load there is no `Done` state, so `block` runs without the refresh
   * flag; otherwise `isRefreshing` is set, and the `finally` clears it on whatever `Done` state is
   * current when `block` ends or throws.
   */
  private suspend fun runWithLoading(block: suspend () -> Unit) {
    val currentContent = getLoadedContent() ?: return block()

    mutableUiState.update { currentContent.copy(isRefreshing = true) }

    try {
      block()
    } finally {
      getLoadedContent()?.let { loadedContent ->
        mutableUiState.update { loadedContent.copy(isRefreshing = false) }
      }
    }
  }

  fun loadProfile() {
    // Exceptions from the profile fetch or the reads below go to `ExceptionHandler`, which shows a
    // toast; the state then keeps its previous value.
    viewModelScope.launch(exceptionHandler) {
     runWithLoading {
      isLoading = false
      val profileData = profile.getProfileV2.invoke(userId).let {
        ProfileItem(
          userId = it.userId,
          userTag = it.userTag,
          userName = it.userName,
          bio = it.bio,
          userType = it.userType,
          profileUrl = it.profileUrl,
          live = it.live,
          livePush = it.livePush,
          followerCount = it.followerCount,
          followed = it.followed,
          monthlySeller = it.monthlySeller,
          sellerGrade = it.sellerGrade,
          hasNewInquiry = it.hasNewInquiry,
          hasWritableReview = it.hasWritableReview,
          serviceQualityInfo = it.serviceQualityInfo,
          sellerReview = it.sellerReview,
          coverUrl = it.coverUrl,
          coverTemplate = it.coverTemplate,
          geolocationInfo = it.geolocationInfo,
          geolocationExposeType = it.geolocationExposeType,
          profileImagePrivacy = it.profileImagePrivacy,
          geolocationTag = it.geolocationTag,
          mainProductCategory = it.mainProductCategory,
          mainCategorySeq = it.mainCategorySeq,
          tabList = it.tabList.copyToImmutableList(),
        )
      }

      val jalteTixEnabled = RemoteConfig.getBoolean(FeatureKey.SHORTS_MAKER)
      // The button shows only when the remote flag is on, a recorded broadcast exists and the
      // screen was opened from my page.
      val hasRecordedBroadcast = jalteTixEnabled
        && liveObserver.hasRecordedBroadcast()
        && fromMyPage

      // Snapshot taken inside `runWithLoading`, so on a refresh it is the state with `isRefreshing
      // = true`.
      var contentState = uiState.value
      var isMyProfile = profileData.userId == getCurrentUser()
      var autoPlayOn = readAutoPlayOn()
      var isLivePushSubscription = readLivePushSubscription()

      while (true) {
        // The new state always has `isRefreshing = false`, which replaces the refreshing snapshot
        // in one step.
        val ui = ProfileState.Done(
          profile = profileData,
          isMyProfile = isMyProfile,
          isAutoPlayEnabled = autoPlayOn,
          isLivePushSubscription = isLivePushSubscription,
          isShowMakeShortsButton = hasRecordedBroadcast,
          selectedTabType = profileData.visibleTabList.firstOrNull()?.type ?: ProfileTabType.HOME,
          isRefreshing = false,

        )

        // `compareAndSet` compares with `equals`; it fails when another coroutine changed the
        // state during the suspending reads, for example a tab change, and then every read is
        // repeated against the new state.
        if (mutableUiState.compareAndSet(contentState, ui)) {
          break
        }

        // 그 사이에 상태가 바뀌었으면 값을 다시 읽고 재시도
        contentState = uiState.value
        isMyProfile = profileData.userId == getCurrentUser()
        autoPlayOn = readAutoPlayOn()
        isLivePushSubscription = readLivePushSubscription()
      }

    }
    }
  }

  fun onSelectedTabChanged(type: ProfileTabType) {
    viewModelScope.launch {
      // Suspends until a `Done` state exists, so a tab tapped during the first load is applied
      // after it finishes.
      val content = mutableUiState.filterIsInstance<ProfileState.Done>().first()
      // The copy is built from the snapshot `content`, not from the lambda's current value, so any
      // change made between the read and the update is overwritten.
      mutableUiState.update {
        content.copy(selectedTabType = type)
      }

      // Log section is "my.store" for the viewer's own profile and "profile" otherwise, with the
      // tab's code as the click code.
      val section = if (content.isMyProfile) "my.store" else "profile"

      trackPageView(section, "profile.tab", "tab", clickCode = type.code)
    }
  }

  fun onFollowClicked() {
    // The follow logic runs in `OnFollowClicked`; its failures become an error toast.
    viewModelScope.launch(exceptionHandler) {
      OnFollowClicked(this@ProfileViewModel)()
    }
  }

  /**
   * The follow button of a followed profile (R8 `ViewActionHandler` 24's followed branch): the unfollow dialog, which
   * unfollows and then marks the profile unfollowed (R8 `ProfileDispatchAction` 3).
   */
  fun onFollowingClicked() {
    val content = getLoadedContent() ?: return
    val profile = content.profile
    mutableEffect.tryEmit(ProfileEffect.ShowUnfollowDialog(ProfileNavigatorViewModel.UnfollowTarget(profile.userId, profile.userName, {
      // Runs when the dialog reports an unfollow; it changes only a `Done` state and leaves any
      // other state as it is.
      mutableUiState.update { (it as? ProfileState.Done)?.let { current -> current.copy(profile = current.profile.withFollowed(false)) } ?: it }
    })))
  }

  fun openSellerDashboard() {
    // The dashboard URL is the repository's base URL with "/dashboard" appended; opening it and
    // logging the click happen together.
    val baseUrl = profile.getSellerCenterDashboardUrl.repository.dashboardBaseUrl()
    val url = baseUrl.appendPath("/dashboard")
    mutableEffect.tryEmit(ProfileEffect.ShowSellerCenterWeb(url))

    LogEvent(
      page = "my.store",
      section = "middle",
      item = "go_to_view",
      eventLog = AnalyticsEvent(value = "product"),
    ).also(gripLogger::logClick)
  }

  /**
   * Sends a click log through `SendClickLog` in its own coroutine, without `exceptionHandler`;
   * `pageId` defaults to "profile".
   */
  private fun trackPageView(
    pageId: String = "profile",
    sectionId: String,
    category: String? = null,
    value: String? = null,
    clickCode: String? = null,
    other: String? = null,
  ) {
    viewModelScope.launch {
      SendClickLog(
        useCase = this@ProfileViewModel,
        page = pageId,
        section = sectionId,
        category = category,
        value = value,
        clickCode = clickCode,
        other = other,
        viewModel = this@ProfileViewModel,
      )()
    }
  }


  /**
   * Installed on the coroutines that pass it in; a null converted message becomes an empty toast
   * text.
   */
  private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      Logger.tag("ProfileViewModel").e(exception)
      val errorMessage = errorMessageConverter.getErrorMessage(exception).orEmpty()
      mutableEffect.tryEmit(ProfileEffect.ShowPrimaryToast(errorMessage))
    }
  }
}
