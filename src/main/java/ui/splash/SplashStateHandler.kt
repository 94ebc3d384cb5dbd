/*
 * Renders UI states for two screens through one callback: kind 0 drives the invite sign-select
 * loading view and image, and any other kind drives the splash screen. For the splash, a finished
 * state schedules a background worker and opens the main navigation, while an unfinished one
 * handles the launch state and then the splash image animation state within the same call.
 * Unexpected state values throw NoWhenBranchMatchedException rather than being ignored.
 */
package ui.splash

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.dispatch3.LambdaDispatcher
import app.navigation9.UiState
import app.routing2.DialogContext
import app.routing2.SwitchCallback
import app.routing2.SwitchLambda
import app.splash3.LaunchUiState
import app.splash3.SplashImageAnimationState
import app.splash3.SplashUiState
import co.dalleno.splash.ui.work.SplashWorker
import com.bumptech.glide.Glide
import java.time.Duration
import dialog.commonConfirmDialog
import show.grip.presentation.mainnav.MainNavFragment
import almelia.view.InviteAlmeLiaBinder

/**
 * Renders a state on [receiver]; [kind] 0 handles the invite sign-select screen, any other value the splash screen.
 */
class SplashStateHandler(
    private val kind: Int,
    private val receiver: Any
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val uiState = obj as UiState
                val binder = receiver as InviteAlmeLiaBinder
                // Loading is matched by equality and the content states by type, since
                // InviteContent carries the image.
                if (uiState == UiState.Loading) {
                    binder.binding().loadingView.show()
                } else if (uiState is UiState.SignContent) {
                    // Sign content leaves the loading view as it is.
                    Unit
                } else if (uiState is UiState.InviteContent) {
                    binder.binding().loadingView.hide()
                    val imageView = binder.binding().imageView
                    Glide.with(imageView).load(uiState.image).into(imageView)
                } else {
                    if (uiState != UiState.Error) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Error, like InviteContent, hides the loading view shown for Loading.
                    binder.binding().loadingView.hide()
                    Unit
                }
            }
            else -> {
                val splashUiState = obj as SplashUiState
                val context = receiver as DialogContext
                val binding = context.binding
                val loadingView = binding.loadingView
                // The loading view is hidden for every splash state; Relaunch below shows it again
                // in the same call.
                loadingView.hide()
                val isFinished = splashUiState.isFinished()
                val splashImageView = binding.splashImageView
                val mainNavigator = context.navigator
                // A finished splash takes priority, so the launch and animation states are not
                // looked at.
                if (isFinished) {
                    splashImageView.setVisibility(8)
                    val workRequester = context.workRequester
                    val networkType = NetworkType.CONNECTED
                    // The worker runs only with a connected network, battery not low and storage
                    // not low.
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(networkType)
                        .setRequiresBatteryNotLow(true)
                        .setRequiresStorageNotLow(true)
                        .build()
                    val requestBuilder = OneTimeWorkRequest.Builder(SplashWorker::class.java)
                    requestBuilder.setConstraints(constraints)
                    val backoffPolicy = BackoffPolicy.EXPONENTIAL
                    val duration = Duration.ofMinutes(10)
                    // Exponential backoff from 10 minutes: if the worker asks to retry, the waits
                    // grow as 10, 20, 40 minutes and so on.
                    requestBuilder.setBackoffCriteria(backoffPolicy, duration)
                    val worker = requestBuilder.build()
                    WorkManager.getInstance(workRequester.context).enqueue(worker)
                    // The main navigation fragment is shown before the activity's intent is passed
                    // to selneNo.handleIntent.
                    mainNavigator.showFragment(MainNavFragment())
                    mainNavigator.selneNo.handleIntent(mainNavigator.activity.getIntent())
                } else {
                    val launchUiState = splashUiState.launchUiState
                    // Loading and Done need nothing here; each other launch state gets its own
                    // action.
                    if (launchUiState != LaunchUiState.Loading && launchUiState != LaunchUiState.Done) {
                        if (launchUiState == LaunchUiState.Relaunch) {
                            loadingView.show()
                        } else {
                            val dialogShower = context.dialogShower
                            if (launchUiState == LaunchUiState.CheckOnGoingLiveContinuation) {
                                // The dialog's callbacks go through LambdaDispatcher with kind 1
                                // on the dialog shower.
                                val dialogCallbackHandler = LambdaDispatcher(dialogShower, 1)
                                commonConfirmDialog(dialogShower.fragmentManager, "SplashDialogShower", dialogCallbackHandler)
                            } else if (launchUiState == LaunchUiState.ContinueGalnoTo) {
                                // ContinueGalnoTo opens main navigation directly and routes to the
                                // fixed streamer URI instead of the launch intent.
                                splashImageView.setVisibility(8)
                                mainNavigator.showFragment(MainNavFragment())
                                mainNavigator.selneNo.handleUriString("sampleapp://streamer")
                            } else {
                                if (launchUiState is LaunchUiState.RequireAppUpdate) {
                                    // The update dialog's handler gets the RequireAppUpdate state
                                    // and the dialog shower; every splash dialog uses the same
                                    // fragment tag.
                                    val dialogLambda = SwitchLambda(0, launchUiState, dialogShower)
                                    commonConfirmDialog(dialogShower.fragmentManager, "SplashDialogShower", dialogLambda)
                                } else if (launchUiState is LaunchUiState.RequireRelaunch) {
                                    val okCallback = SwitchCallback(0, dialogShower, launchUiState)
                                    commonConfirmDialog(dialogShower.fragmentManager, "SplashDialogShower", okCallback)
                                } else {
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                    }
                    // Animation is handled after the launch state, so an Animating state makes the
                    // splash image visible again even when ContinueGalnoTo hid it just above.
                    val splashImageAnimationState = splashUiState.splashImageAnimationState
                    // Ready and End leave the image as it is; only Animating shows it and sets its
                    // image from splashDomain.
                    if (splashImageAnimationState != SplashImageAnimationState.Ready && splashImageAnimationState != SplashImageAnimationState.End) {
                        if (splashImageAnimationState is SplashImageAnimationState.Animating) {
                            splashImageView.setVisibility(0)
                            splashImageView.setImage(splashImageAnimationState.splashDomain)
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }
    }
}
