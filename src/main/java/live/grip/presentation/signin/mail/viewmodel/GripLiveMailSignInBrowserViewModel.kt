/*
 * Turns messages posted by a sign-in web page into updates of a shared BrowserState whose
 * serialized argument is the reply for the page. handleWebMessage parses each raw message and,
 * depending on its type, reads the launch result, reads the stored token, refreshes it, or issues
 * a token and fetches token info. updateAuthCode and replySignIn write the serialized reply into
 * the state. Cancelled state ignores updateAuthCode, and replySignIn only acts in Ready. The
 * launch and token branches block the calling thread, while RequestSignIn runs asynchronously.
 */
package live.grip.presentation.signin.mail.viewmodel

import app.viewmodel2.BaseViewModel
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import listener.PageListener
import live.grip.domain.web.bridge.model.argument.GripLiveNativeArgumentModel
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import bridge.parse.WebMessageParser
import serializer.NativeArgumentSerializer
import state.BrowserState
import system.DeviceInfo
import timber.log.Timber
import app.auth.token3.IssueTokenUseCase
import app.auth.token3.RefreshTokenUseCase
import app.auth.token3.TokenRepositoryHolder
import app.auth5.TokenInfo
import CC.GetLaunchResult
import CC.LaunchUseCase
import CC.TokenInfoUseCase

internal class GripLiveMailSignInBrowserViewModel internal constructor(
    private val device: DeviceInfo,
    private val parseWebMessage: WebMessageParser,
    private val serializeNativeArgument: NativeArgumentSerializer,
    private val getToken: TokenRepositoryHolder,
    private val issueToken: IssueTokenUseCase,
    private val refreshToken: RefreshTokenUseCase,
    private val getTokenInfo: TokenInfoUseCase,
    private val getLaunchResult: GetLaunchResult,
    private val launch: LaunchUseCase
) : BaseViewModel<BrowserState>(), PageListener {

    override fun resetState() {
        // Idle is not terminal: a later updateAuthCode turns it into a fresh Ready carrying the
        // argument.
        setState(BrowserState.Idle)
    }

    override fun resetToLoading() {
        // Uses Ready's default values, dropping any argument or loading flag held before.
        setState(BrowserState.Ready())
    }

    override fun handleWebMessage(message: String) {
        val messageModel = parseWebMessage.parse(message)
        Timber.tag("MailSignInBrowser").d("onWebViewPostMessage [web>native] messageModel=$messageModel")
        when (messageModel) {
            is GripLiveWebMessageModel.Launch -> {
                // Waits on the IO source; the `!!` throws if the source yields null, and errors
                // are not caught here.
                val launchResult = getLaunchResult.source.get().subscribeOnIo().blockingGet()!!
                updateAuthCode(serializeNativeArgument.serialize(messageModel.toLaunchArgumentModel(launchResult)))
            }

            is GripLiveWebMessageModel.GetAccessToken -> {
                // Unlike the refresh branch, a failure here is not caught and propagates out of
                // handleWebMessage.
                val tokenResponse = getToken.source.get().subscribeOnIo().blockingGet()
                updateAuthCode(serializeNativeArgument.serialize(messageModel.toArgumentModel(tokenResponse.token)))
            }

            is GripLiveWebMessageModel.RefreshAccessToken -> {
                // Reads the stored token and then refreshes it. The page receives the refreshed
                // token, not the stored one. A failed refresh is logged and gets no reply.
                val refreshedToken = try {
                    getToken.source.get().subscribeOnIo()
                        .flatMap(refreshToken::invoke)
                        .blockingGet().token
                } catch (e: Exception) {
                    Timber.tag("MailSignInBrowser").e(e)
                    return
                }
                updateAuthCode(serializeNativeArgument.serialize(messageModel.toArgumentModel(refreshedToken)))
            }

            is GripLiveWebMessageModel.RequestSignIn -> {
                val uid = messageModel.args.authCode
                // The authorization code from the page goes to issueToken, and the issued token
                // plus device info go to getTokenInfo. The reply is written from the chain's
                // emitting thread, and errors are only logged.
                val disposable = issueToken.issueToken(uid)
                    .flatMap { getTokenInfo.getTokenInfo(it.token, device) }
                    .flatMapCompletable { tokenInfo ->
                        Completable.fromAction { replySignIn(tokenInfo, messageModel, true) }
                    }
                    .subscribeBy(onError = Timber.tag("MailSignInBrowser")::e)
                // The subscription is registered with addDisposable rather than dropped.
                addDisposable(disposable)
            }

            is GripLiveWebMessageModel.CloseWeb -> {
                // Only a Ready state is marked as loading; Idle and Cancelled states are left
                // unchanged.
                val s = state.value
                if (s is BrowserState.Ready) {
                    updateState(
                        s.copy(loading = true)
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Replaces only the argument of a Ready state and keeps its other fields. An Idle state
     * becomes a new Ready with the argument set.
     */
    fun updateAuthCode(authCode: String) {
        val s = currentState()
        when (s) {
            is BrowserState.Ready -> {
                updateState(s.copy(argument = authCode))
            }

            is BrowserState.Idle -> {
                updateState(BrowserState.Ready(argument = authCode))
            }

            // Once cancelled, replies are discarded, so a late token response cannot revive the
            // flow.
            BrowserState.Cancelled -> Unit

        }
    }

    override fun cancelSignIn() {
        setState(BrowserState.Cancelled)
    }

    /**
     * Sets loading to the flag as given; the only call here, from RequestSignIn, passes true.
     */
    fun replySignIn(
        tokenInfo: TokenInfo,
        message: GripLiveWebMessageModel.RequestSignIn,
        enableAutomaticallyGenerateAuthToken: Boolean
    ) {
        // Reads state.value rather than currentState(), and returns without change unless the
        // state is Ready.
        val s = state.value as? BrowserState.Ready ?: return
        val argument: GripLiveNativeArgumentModel.Success.SignIn = message.toArgumentsModel(tokenInfo)
        updateState(
            s.copy(
                argument = serializeNativeArgument.serialize(argument),
                loading = enableAutomaticallyGenerateAuthToken
            )
        )
    }
}
