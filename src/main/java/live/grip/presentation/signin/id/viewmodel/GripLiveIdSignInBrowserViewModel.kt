/*
 * Bridges a web sign-in page to native code. onWebMessage parses each page message, gathers the
 * data it asks for (a launch result, the stored token, a refreshed token, or a newly issued token
 * after launch), serializes it, and writes the result into the Content state's nativeArgs as the
 * reply. State moves between Content, Ready and Idle: cancel emits Idle, close emits Ready, and
 * resetState starts over with an empty Content.
 */
package live.grip.presentation.signin.id.viewmodel

import app.viewmodel2.BaseViewModel

import navigation.destination.NavEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import device.DeviceInfo

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel

import timber.log.Timber

import page.PageListener

import bridge.parse.WebMessageParser

import serializer.NativeArgumentSerializer

import app.auth.token3.IssueTokenUseCase
import app.auth.token3.RefreshTokenUseCase
import app.auth.token3.TokenRepositoryHolder

import app.auth5.TokenInfo

import CC.GetLaunchResult
import CC.LaunchUseCase
import CC.TokenInfoUseCase

@HiltViewModel
internal class GripLiveIdSignInBrowserViewModel @Inject constructor(
    private val device: DeviceInfo,
    private val parseWebMessage: WebMessageParser,
    private val serializeNativeArgument: NativeArgumentSerializer,
    private val getToken: TokenRepositoryHolder,
    private val issueToken: IssueTokenUseCase,
    private val refreshToken: RefreshTokenUseCase,
    private val getTokenInfo: TokenInfoUseCase,
    private val getLaunchResult: GetLaunchResult,
    private val launch: LaunchUseCase
) : BaseViewModel<NavEvent>(), PageListener {

    //region Lifecycle

    override fun resetState() {
        emit(NavEvent.Content())
    }

    //endregion

    //region View Trigger

    private fun setAuthCode(authCode: String) {
        // Content keeps its other fields and only swaps nativeArgs. Ready starts a fresh Content
        // holding this argument. Idle drops the reply, so once the page is cancelled later answers
        // go nowhere.
        when (val currentState = currentState()) {
            is NavEvent.Content -> setState(currentState.copy(nativeArgs = authCode))
            is NavEvent.Ready -> setState(NavEvent.Content(authCode))
            NavEvent.Idle -> { /* Do nothing */ }
        }
    }

    //endregion

    //region Subgroup Trigger

    private fun handleSignInRequest(
        tokenInfo: TokenInfo,
        messageModel: GripLiveWebMessageModel.RequestSignIn,
        isAutoSignIn: Boolean,
    ) {
        // The state is read only after launch completes, so a page that has left Content by then
        // never receives the sign-in reply.
        val content = state.value as? NavEvent.Content ?: return
        // The only caller passes false for isAutoSignIn, so this reply leaves isClosed false.
        setState(
            content.copy(
                nativeArgs = messageModel.let { model ->
                    val argumentModel = model.toArgumentsModel(tokenInfo)
                    serializeNativeArgument(argumentModel)
                },
                isClosed = isAutoSignIn,
            )
        )
    }

    //endregion

    //region Interface Implementation - PageListener

    override fun onCancelRequested() {
        // Idle makes setAuthCode ignore any replies that arrive afterwards.
        emit(NavEvent.Idle)
    }

    override fun onCloseRequested() {
        emit(NavEvent.Ready)
    }

    override fun onWebMessage(message: String) {
        // Every branch below answers by replacing the state, so a newer reply overwrites an older
        // one that has not been rendered yet.
        val messageModel = parseWebMessage(message)
        Timber.tag(TAG).i("onWebViewPostMessage [web>native] messageModel=$messageModel")
        when (messageModel) {
            is GripLiveWebMessageModel.Launch -> {
                // blockingGet holds the calling thread until the launch result arrives. Unlike the
                // refresh branch, an error here is rethrown out of onWebMessage.
                setAuthCode(
                    serializeNativeArgument(
                        messageModel.toLaunchArgumentModel(getLaunchResult().blockingGet())
                    )
                )
            }

            is GripLiveWebMessageModel.GetAccessToken -> {
                // This reads the stored token as it is, with no refresh. A failed read is not
                // caught here.
                setAuthCode(
                    serializeNativeArgument(
                        messageModel.toArgumentModel(getToken().blockingGet().tokenInfo)
                    )
                )
            }

            is GripLiveWebMessageModel.RefreshAccessToken -> {
                // The refresh reads the stored token first and then refreshes it, blocking the
                // calling thread until both steps finish. A failed refresh is logged and gets no
                // reply.
                val tokenInfo = try {
                    getToken().flatMap(refreshToken::invoke).blockingGet().tokenInfo
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e)
                    return
                }
                setAuthCode(
                    serializeNativeArgument(
                        messageModel.toArgumentModel(tokenInfo)
                    )
                )
            }

            is GripLiveWebMessageModel.RequestSignIn -> {
                // Unlike the other branches this runs without blocking: issue a token from the
                // page's auth code, look up its info, run launch, and only after launch completes
                // write the reply. Any failure along the chain is only logged.
                addDisposable(
                    issueToken(messageModel.args.authCode)
                        .flatMap { getTokenInfo(it) }
                        .flatMapCompletable { tokenInfo ->
                            launch().doOnComplete { handleSignInRequest(tokenInfo, messageModel, false) }
                        }
                        .subscribeBy(onError = Timber.tag(TAG)::e)
                )
            }

            is GripLiveWebMessageModel.CloseWeb -> {
                (state.value as? NavEvent.Content)?.run {
                    // Closing marks the current Content as closed and keeps its nativeArgs. In any
                    // other state the request is ignored.
                    setState(copy(isClosed = true))
                }
            }
        }
    }

    //endregion

    companion object {
        private const val TAG = "IdSignInBrowser"
    }
}
