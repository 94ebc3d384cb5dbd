package show.grip.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import animation.AnimationEndListener
import app.analytics5.DynamicLinkFetcher
import app.autoplay.AutoPlayOnData
import app.channel.UploadDialogHelper
import app.deferredlink.GetDeferredDeepLink
import app.feed3.SixDependencies
import app.main.navigation.AutoPlayLogsCollector
import app.main.navigation.ServiceCodeCollector
import app.main.navigation.ServiceUnavailableCollector
import app.main.navigation.ServiceUnavailableContinuation
import app.main.navigation.ShortsAutoPlayLogsCollector
import app.presenter.tasks.ProviderFactory
import app.scheme.viewmodel.AppSettings
import app.scheme.viewmodel.SchemeViewModel
import app.splash3.LaunchUiState
import app.splash3.SplashImageAnimationState
import app.splash3.SplashUiState
import app.viewmodel2.ViewModelFactoryProducer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import brabelia.ToastFragmentShower
import kotlinx.coroutines.flow.merge
import co.dalleno.splash.ui.view.custom.SplashImageView
import co.dalleno.splash.ui.viewmodel.SplashViewModel
import co.dalleno.splash.ui.work.SplashWorker
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import app.common2.toBundle
import notification.NotificationHelper
import notification.NotificationPayload
import dialog.commonConfirmDialog
import java.time.Duration
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import show.grip.R
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.serviceunavailable.viewmodel.ServiceUnavailableViewModel

/**
 * The launcher activity: runs the splash and launch, then hosts the root screen ([MainNavFragment]) in its
 * `main_fragment_container`. Its fields come from the activity component (`ActivityComponent.injectMainActivity`)
 * before [onCreate].
 */
class MainActivity : Hilt_MainActivity() {

    /** Makes the activity's `SchemeViewModel` (deep links of the show side). */
    lateinit var gripShowSchemeViewModelFactory: AppSettings

    /** The live side's scheme view-model factory (`griplive://` links). */
    lateinit var uploadDialogHelper: UploadDialogHelper

    /** `MainViewModel`'s factory. */
    lateinit var viewModelFactory: SixDependencies

    /** The booster purchase view model's factory. */
    lateinit var boosterPurchaseSharedViewModelFactory: ProviderFactory

    /** The auto-play-on-mobile-data setting and the auto-play logs. */
    lateinit var autoPlayOnData: AutoPlayOnData

    val brabeLiaViewModel by viewModels<CommonBrabeLiaViewModel>()

    /**
     * The screens' `SchemeViewModel` (R8 `DependencyProvider` case 8): made here with the activity's toast view model and
     * the launch intent's deferred link, so the fragments' `activityViewModels<SchemeViewModel>()` find it in the store.
     */
    val schemeViewModel by viewModels<SchemeViewModel>(
        factoryProducer = ViewModelFactoryProducer { gripShowSchemeViewModelFactory.create(brabeLiaViewModel, GetDeferredDeepLink(DynamicLinkFetcher(), intent)) }
    )

    /** The splash and launch (started as `MainStateHandler` starts it). */
    val splashViewModel by viewModels<SplashViewModel>()

    /** The root's service-unavailable flag (raised on a 503); its screen shares this view model. */
    val serviceUnavailableViewModel by viewModels<ServiceUnavailableViewModel>()

    /** The launch state whose dialog or screen was last shown, so an image-only change does not show it again. */
    private var renderedLaunchUiState: LaunchUiState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        schemeViewModel
        setContentView(R.layout.activity_main)
        lifecycleScope.launch { AutoPlayLogsCollector(this@MainActivity).observeAutoPlayLogs() }
        lifecycleScope.launch { ShortsAutoPlayLogsCollector(this@MainActivity).observeAutoPlayLogs() }
        ServiceUnavailableCollector(serviceUnavailableViewModel.serviceUnavailable)
            .onEach(ServiceUnavailableContinuation(this)::invoke)
            .launchIn(lifecycleScope)
        // As MainStateHandler: the screens' toasts (the activity's toast view model) are shown while the activity is started.
        val toastShower = ToastFragmentShower(supportFragmentManager)
        merge(brabeLiaViewModel.topPrimaryEventsView, brabeLiaViewModel.topSecondaryEventsView, brabeLiaViewModel.middleEventsView)
            .flowWithLifecycle(lifecycle)
            .onEach(toastShower::show)
            .launchIn(lifecycleScope)
        // Received pushes (the activity graph's NotificationPayload): a default payload is posted as a system notification
        // whose tap opens this activity with the push's data ("scheme": its link), as DefaultPayloadHandler's system branch
        // does (the handler stays out with its in-app dialog).
        (viewModelFactory.thirdProvider.get() as NotificationPayload).getNotificationPayload()
            .filterIsInstance<NotificationPayloadDomain.Default>()
            .onEach { NotificationHelper(this).showNotification(it.title, it.body, it.rawData.toBundle()) }
            .launchIn(lifecycleScope)
        // As MainStateHandler: a restored activity whose container already holds a screen skips the splash.
        if (savedInstanceState != null && supportFragmentManager.findFragmentById(R.id.main_fragment_container) != null) return
        splashViewModel.awaitCompanyLogoAppearsThenFetch()
        splashViewModel.awaitPunishmentThenRequest()
        ActivityCompat.requireViewById<SplashImageView>(this, R.id.splash_image_view)
            .setAnimationListener(AnimationEndListener(splashViewModel::finishSplashImageAnimation))
        ServiceCodeCollector(splashViewModel.stateFlow, this)
            .flowWithLifecycle(lifecycle)
            .onEach(::renderSplash)
            .launchIn(lifecycleScope)
    }

    /** Renders a splash state as R8 `SplashStateHandler` (its splash kind) does. */
    private fun renderSplash(splashUiState: SplashUiState) {
        // Once the root screen is placed, a state delivered again (the collector restarts with the lifecycle) is not
        // rendered again: it would replace the root screen and hand the launch intent on a second time.
        if (supportFragmentManager.findFragmentById(R.id.main_fragment_container) != null) return
        val loadingView = ActivityCompat.requireViewById<ContentLoadingProgressBar>(this, R.id.loading_view)
        loadingView.hide()
        val splashImageView = ActivityCompat.requireViewById<SplashImageView>(this, R.id.splash_image_view)
        val launchUiState = splashUiState.launchUiState
        if (splashUiState.isFinished) {
            splashImageView.visibility = View.GONE
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .setRequiresStorageNotLow(true)
                .build()
            val worker = OneTimeWorkRequest.Builder(SplashWorker::class.java)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, Duration.ofMinutes(10))
                .build()
            WorkManager.getInstance(this).enqueue(worker)
            showMainScreen { schemeViewModel.handleIntent(intent) }
            return
        }
        if (launchUiState != renderedLaunchUiState) {
            renderedLaunchUiState = launchUiState
            when (launchUiState) {
                LaunchUiState.Loading, LaunchUiState.Done -> Unit
                LaunchUiState.Relaunch -> loadingView.show()
                LaunchUiState.CheckOnGoingLiveContinuation -> commonConfirmDialog(supportFragmentManager, "SplashDialogShower") {
                    it.title { R.string.splash_live_continuation_title }
                    it.negativeButton({ R.string.common_cancel })
                    it.onCancel(splashViewModel::onLiveContinuationDenied)
                    it.positiveButton({ R.string.common_confirm }, false)
                    it.onConfirm(splashViewModel::onDismissRequested)
                    it.preventCancel()
                }
                LaunchUiState.ContinueGalnoTo -> {
                    splashImageView.visibility = View.GONE
                    showMainScreen { schemeViewModel.handleUriString("sampleapp://streamer") }
                }
                is LaunchUiState.RequireAppUpdate -> commonConfirmDialog(supportFragmentManager, "SplashDialogShower") {
                    it.title { launchUiState.dialogTitle }
                    it.message { launchUiState.dialogDescription }
                    it.negativeButton({ R.string.common_cancel })
                    it.onCancel {
                        if (launchUiState.isCompulsory) finish() else splashViewModel.onOptionalAppUpdateDenied(launchUiState.hasOnGoingLive)
                    }
                    it.positiveButton({ R.string.splash_app_update }, false)
                    it.onConfirm {
                        startActivity(Intent(Intent.ACTION_VIEW, launchUiState.downloadUri))
                        finish()
                    }
                    it.preventCancel()
                }
                is LaunchUiState.RequireRelaunch -> commonConfirmDialog(supportFragmentManager, "SplashDialogShower") {
                    it.title { launchUiState.dialogTitleTextResId }
                    it.negativeButton({ R.string.common_cancel })
                    it.onCancel(::finish)
                    it.positiveButton({ launchUiState.positiveButtonTextResId }, false)
                    it.onConfirm {
                        // A relaunch: a new activity starts the splash over with a new view model.
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                    it.preventCancel()
                }
            }
        }
        val splashImageAnimationState = splashUiState.splashImageAnimationState
        if (splashImageAnimationState is SplashImageAnimationState.Animating) {
            splashImageView.visibility = View.VISIBLE
            splashImageView.setImage(splashImageAnimationState.splashDomain)
        }
    }

    /**
     * Places the root screen into the activity's container, then runs [handLink] once it is placed: its scheme handling
     * (`bindApplicationScheme`) is then subscribed, so the link handed on reaches it.
     */
    private fun showMainScreen(handLink: () -> Unit) {
        val mainNavFragment = MainNavFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_fragment_container, mainNavFragment)
            // Back goes to the main screen's nested nav host (defaultNavHost) first.
            .setPrimaryNavigationFragment(mainNavFragment)
            .runOnCommit(handLink)
            .commit()
    }
}
