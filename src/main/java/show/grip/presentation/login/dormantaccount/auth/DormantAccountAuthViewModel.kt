/*
 * Drives the dormant-account code screen: startAuthRequest asks for a code and turns the returned
 * remaining time into a per-second countdown, and showError sends the entered code for checking.
 * Both flows run on Rx, switch to the main thread and feed one LiveData state that moves from Idle
 * to InProgress while counting, to Error on any failure, or to Success with the restore page URL.
 * All subscriptions share one CompositeDisposable that is released in onCleared.
 */
package show.grip.presentation.login.dormantaccount.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dormant.AuthMessageView
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import app.convert.addToDisposables
import timber.log.Timber
import app.usecase.DormantAccountUseCase
import app.usecase.DormantAccountUseCase2

internal class DormantAccountAuthViewModel constructor(
    private val requestDormantAccountAuth: DormantAccountUseCase,
    private val verifyDormantAccountAuth: DormantAccountUseCase2,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val userId: String,
    private val authType: String,
) : ViewModel(), AuthMessageView {

    /**
     * Creates the view model for a given user id and auth type.
     */
    interface Factory {
        fun create(
            userId: String,
            authType: String,
        ): DormantAccountAuthViewModel
    }

    private val mutableState: MutableLiveData<DormantAccountAuthUiState> = MutableLiveData(DormantAccountAuthUiState.IdleState)
    private val _state: LiveData<DormantAccountAuthUiState> = mutableState
    val state: LiveData<DormantAccountAuthUiState>
        get() = _state

    /**
     * Holds the countdown and verify subscriptions so that onCleared can stop them together.
     */
    private val disposables = CompositeDisposable()

    override fun showText(text: CharSequence?) {
        // Text changes only matter while a code is being entered; in any other state they are
        // ignored.
        val prevState = state.value as? DormantAccountAuthUiState.InProgress ?: return
        postState(
            prevState.copy(
                isConfirmButtonEnabled = !text.isNullOrBlank(),
            ),
        )
    }

    override fun onDismiss() {
        startAuthRequest()
    }

    fun startAuthRequest() {
        // Example: an expiredAt of 3500 gives ticks of 3500, 2500, 1500 and 500. The fifth tick
        // would be -500, so takeWhile ends the stream and no further state is set.
        requestDormantAccountAuth(userId, authType)
            .map { response -> response.expiredAt }
            // Counts the remaining time down once per second until it runs out
            .flatMapObservable { remainMs ->
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .map { remainMs - TimeUnit.SECONDS.toMillis(it) }
                    .takeWhile { it >= 0L }
            }
            // The ticks come on the interval's scheduler; the state is set on the main thread.
            .observeOn(mainThread())
            .subscribe(
                ::onChangedRemainMs,
                ::handleError,
            )
            .addToDisposables(disposables)
    }

    /**
     * A tick in Idle or Error starts a fresh InProgress, so a verify failure is replaced by the
     * next tick while the countdown still runs. Inside InProgress only remainMs changes, which
     * keeps the confirm button flag. After Success, or with no value, ticks are ignored so the
     * countdown cannot hide the result.
     */
    private fun onChangedRemainMs(remainMs: Long) {
        when (val prevState = state.value) {
            is DormantAccountAuthUiState.IdleState -> {
                postState(DormantAccountAuthUiState.InProgress(remainMs = remainMs))
            }
            is DormantAccountAuthUiState.InProgress -> {
                postState(
                    prevState.copy(
                        remainMs = remainMs,
                    ),
                )
            }
            is DormantAccountAuthUiState.Error -> {
                postState(DormantAccountAuthUiState.InProgress(remainMs = remainMs))
            }
            is DormantAccountAuthUiState.Success,
            null,
            -> {}
        }
    }

    /**
     * Failures from both the request and the verify path end here.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("DormantAccountAuthViewModel").e(e)
        postState(
            DormantAccountAuthUiState.Error(
                message = errorMessageConverter.toMessage(e),
            ),
        )
    }

    /**
     * Sets the value directly, which LiveData allows only on the main thread; hence
     * observeOn(mainThread()) before each subscriber.
     */
    private fun postState(state: DormantAccountAuthUiState) {
        mutableState.value = state
    }

    /**
     * Sends the entered code for checking. A blank code returns before any request is made, and
     * success carries the restore page URL.
     */
    override fun showError(authCode: String) {
        if (authCode.isBlank()) {
            return
        }
        verifyDormantAccountAuth(userId, authType, authCode)
            .observeOn(mainThread())
            .subscribe(
                {
                    postState(DormantAccountAuthUiState.Success(it.restorePageUrl))
                },
                {
                    handleError(it)
                },
            )
            .addToDisposables(disposables)
    }

    /**
     * Disposing stops the countdown and any pending verify call, so no callback sets state after
     * the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.dispose()
    }
}
