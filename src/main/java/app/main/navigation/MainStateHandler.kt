/*
 * Wires the main activity's observers according to the BadgeKind it receives. SHOW starts purchase
 * observing and connects notification payloads, review requests and three event streams to the
 * toast handler. It then either returns early on restore or starts the splash sequence and its
 * state collection. Any other value, null included, removes the activity's pre-draw listener,
 * places the launch fragment unless restoring, and connects toast payloads and three event
 * streams. Each call launches new collectors, so calling it twice on the same activity delivers
 * every event twice.
 */
package app.main.navigation

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.badge.BadgeKind
import app.booster2.BoosterPurchaseSharedViewModel
import app.review.ReviewRequestObserver
import animation.AnimationEndListener
import app.splash.callback.SplashAnimationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import live.grip.presentation.launch.view.GripLiveLaunchFragment
import show.grip.presentation.MainActivity
import show.grip.R

internal class MainStateHandler(private val activity: MainActivity, private val restoring: Boolean): Function1<BadgeKind?, Unit> {
    override fun invoke(badgeKind: BadgeKind?) {
        // A null badgeKind falls into the else branch.
        when (badgeKind) {
            // SHOW wires the purchase, review and toast observers before any splash handling,
            // so they run even when the restore path returns early.
            BadgeKind.SHOW -> {
                (activity.uploadViewModel.value as BoosterPurchaseSharedViewModel).startObservingPurchases()
                with(activity.accessLazy.value) {
                    // This collection has no lifecycle gate, so payloads are handled even while
                    // the activity is stopped, until lifecycleScope is cancelled on destroy.
                    mainViewModel.notificationPayloads
                        .onEach(reviewFlow.value::onChanged)
                        .launchIn(componentActivity.lifecycleScope)
                    // The LiveData observer is bound to componentActivity and is removed when that
                    // activity is destroyed.
                    inAppReviewViewModel.requestEvents.observe(
                        componentActivity,
                        ReviewRequestObserver(toastFlow.value)
                    )
                    // The three event streams are collected only while the lifecycle is at least
                    // STARTED; flowWithLifecycle cancels the collection on stop and restarts it on
                    // start. All three share one handler, so their events interleave.
                    val lifecycle = componentActivity.lifecycle
                    val scope = lifecycle.coroutineScope
                    commonBrabeLiaViewModel.topPrimaryEventsView
                        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .onEach(notificationFlow.value::onToastBuilderChanged)
                        .launchIn(scope)
                    commonBrabeLiaViewModel.topSecondaryEventsView
                        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .onEach(notificationFlow.value::onToastBuilderChanged)
                        .launchIn(scope)
                    commonBrabeLiaViewModel.middleEventsView
                        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .onEach(notificationFlow.value::onToastBuilderChanged)
                        .launchIn(scope)
                }
                // When restoring with a fragment already in the container, only purchase observing
                // starts; the splash steps, logo listener and state collection are all skipped.
                if (restoring && activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) != null) {
                    activity.splashViewModel.startObservingPurchases()
                    return
                }
                // The four splash steps are started in this order on the same view model.
                activity.splashViewModel.run {
                    awaitCompanyLogoAppearsThenFetch()
                    listenEnterClickEvents()
                    awaitSplashFinishedThenRequestUnblocking()
                    awaitPunishmentThenRequest()
                }
                // The end of the logo animation goes to a callback built on the same splash view
                // model.
                activity.binding.splashLogoView.setAnimationListener(
                    AnimationEndListener(SplashAnimationCallback(activity.splashViewModel))
                )
                // Splash states are collected in the activity's lifecycleScope, and each state
                // that passes takeVisibleAndFlip goes to the PiP state handler.
                activity.splashViewModel.stateFlow
                    .takeVisibleAndFlip(lifecycleOwner = activity)
                    .onEach(activity.pipStateLazy.value::onChanged)
                    .launchIn(activity.lifecycleScope)
            }
            else -> {
                activity.findViewById<View>(android.R.id.content).viewTreeObserver.removeOnPreDrawListener(activity)
                // isRestoring is passed through, so a restore can keep the fragment the container
                // already holds.
                replaceFragmentIfNotRestoring(
                    fragmentManager = activity.supportFragmentManager,
                    containerViewId = R.id.main_fragment_container,
                    fragment = GripLiveLaunchFragment(),
                    isRestoring = restoring
                )
                // This mirrors the SHOW wiring on the toast object's owner: payloads are not
                // gated, while the three event streams are collected only while STARTED.
                with(activity.toastLazy.value) {
                    observe()
                        .onEach(defaultPayloadHandler.value::onChanged)
                        .launchIn(owner.lifecycleScope)
                    val lifecycle = owner.lifecycle
                    val scope = lifecycle.coroutineScope
                    brabeLiaViewModel.topPrimaryEventsView
                        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .onEach(messageDispatcher.value::onToastBuilderChanged)
                        .launchIn(scope)
                    brabeLiaViewModel.topSecondaryEventsView
                        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .onEach(messageDispatcher.value::onToastBuilderChanged)
                        .launchIn(scope)
                    brabeLiaViewModel.middleEventsView
                        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .onEach(messageDispatcher.value::onToastBuilderChanged)
                        .launchIn(scope)
                }
            }
        }
    }
}
