/*
 * Runs the app's launch sequence and turns its outcome into a LaunchState for the screen. The
 * sequence runs on creation and on each retry, and each use case receives the previous one's
 * result. The last step maps the launch output to a state, which is shown on the main thread after
 * a two-second delay. Any error in the chain is shown as a Failed state instead. Stopping
 * streaming fetches the stream, closes it, and then runs the launch sequence again.
 */
package live.grip.presentation.launch.viewmodel

import CC.GetLaunchResultUseCase
import CC.LaunchUseCase
import FC.UpdateNotificationTokenUseCase
import KC.CloseStreamingUseCase
import KC.FetchStreamingUseCase
import app.neterror.ErrorMessageConverter
import QC.BaseViewModel
import UC.LaunchState
import app.lifecycle2.LifecycleListener
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import app.auth.token3.GetTokenUseCase
import app.auth.token3.IssueTokenUseCase
import app.auth.token3.RefreshTokenUseCase
import java.util.concurrent.TimeUnit

class GripLiveLaunchViewModel(
    val getToken: GetTokenUseCase,
    val launch: LaunchUseCase,
    val refreshToken: RefreshTokenUseCase,
    val issueToken: IssueTokenUseCase,
    val getLaunchResult: GetLaunchResultUseCase,
    val fetchStreaming: FetchStreamingUseCase,
    val closeStreaming: CloseStreamingUseCase,
    val errorMessageConverter: ErrorMessageConverter,
    val updateNotificationToken: UpdateNotificationTokenUseCase,
) : BaseViewModel<LaunchState>(), LifecycleListener {
    /**
     * Starts the launch sequence as soon as the view model is built, so no caller has to trigger
     * the first load.
     */
    init {
        requestLaunch()
    }

    override fun onRetry() {
        requestLaunch()
    }

    fun requestLaunch() {
        getToken()
            .flatMap {
                refreshToken(it)
            }
            .flatMap {
                updateNotificationToken(it)
            }
            .flatMap {
                issueToken(it)
            }
            .flatMap {
                launch(it)
            }
            .map {
                // Uses map, not flatMap, because getLaunchResult returns its value directly rather
                // than another stream.
                getLaunchResult(it)
            }
            .delay(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showState(it)
            }, { throwable ->
                showState(
                    LaunchState.Failed(
                        errorMessageConverter = errorMessageConverter,
                        throwable = throwable
                    )
                )
            }).also {
                requestDisposable(it)
            }
    }

    override fun stopStreaming() {
        fetchStreaming()
            .flatMapCompletable(closeStreaming::invoke)
            // A failed close is not reported to the screen
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Errors from either fetching or closing the stream are swallowed by
                // onErrorComplete, so the launch sequence restarts in both cases.
                requestLaunch()
            }, Timber.tag("Launch")::e).also {
                requestDisposable(it)
            }
    }

    override fun showInitialState() {
        showState(LaunchState.Initial(1, false, true, true))
    }
}
