/*
 * Bridges messages from a web page to native token and launch use cases and sends replies back as
 * serialized nativeArguments in the Content state. Each incoming string is parsed into a message
 * model. Depending on its type, the view model replies, requests a close or asks for a URL to
 * open. State moves between Hidden, Shown and Content, and replies or URL requests are dropped
 * while Hidden. The Launch, GetAccessToken and RefreshAccessToken branches call blockingGet, so
 * they block the thread delivering the message until a value arrives.
 */
package live.grip.presentation.signup.viewmodel

import app.viewmodel2.BaseViewModel
import bridge.parse.WebMessageParser
import device.DeviceInfo
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import timber.log.Timber as Logger
import serialize.NativeArgumentSerializer
import signupstate.SignUpBrowserState
import app.auth.token3.IssueTokenUseCase
import app.auth.token3.RefreshTokenUseCase
import app.auth.token3.TokenRepositoryHolder
import app.auth5.TokenInfo
import CC.GetLaunchResult
import CC.LaunchUseCase
import CC.TokenInfoUseCase
import web.PageListener

public class GripLiveSignUpBrowserViewModel(
    private val device: DeviceInfo,
    private val parseWebMessage: WebMessageParser,
    private val serializeNativeArgument: NativeArgumentSerializer,
    private val getToken: TokenRepositoryHolder,
    private val issueToken: IssueTokenUseCase,
    private val refreshToken: RefreshTokenUseCase,
    private val getTokenInfo: TokenInfoUseCase,
    private val getLaunchResult: GetLaunchResult,
    private val launch: LaunchUseCase,
) : BaseViewModel<SignUpBrowserState>(),
    PageListener {

    /**
     * In Content, only nativeArguments is replaced and the other fields are kept. In Shown, a new
     * Content is created holding just these arguments. In Hidden, the value is discarded.
     */
    fun setBridgeResult(
        nativeArguments: String?,
    ) {
        when (val currentState = currentState()) {
            is SignUpBrowserState.Content -> {
                setState(currentState.copy(nativeArguments = nativeArguments))
            }

            is SignUpBrowserState.Shown -> {
                setState(SignUpBrowserState.Content(nativeArguments = nativeArguments))
            }

            SignUpBrowserState.Hidden -> {}
        }
    }

    /**
     * Unlike setBridgeResult, this works only when the state is already Content. From Shown or
     * Hidden the sign-in reply is silently lost.
     */
    private fun sendSignInResult(
        tokenInfo: TokenInfo,
        requestSignIn: GripLiveWebMessageModel.RequestSignIn,
        close: Boolean,
    ) {
        val content = state.value as? SignUpBrowserState.Content ?: return
        setState(content.copy(
            nativeArguments = serializeNativeArgument(requestSignIn.toArgumentsModel(tokenInfo)),
            close = close,
        ))
    }

    /**
     * Starts over from a default Content, which clears any earlier arguments, close flag or URL.
     */
    override fun resetWebState() {
        postState(SignUpBrowserState.Content())
    }

    override fun onWebMessageReceived(
        message: String,
    ) {
        val messageModel = parseWebMessage(message)
        Logger.tag("SignUpBrowser").d("onWebViewPostMessage [web>native] messageModel=$messageModel")
        when (messageModel) {
            is GripLiveWebMessageModel.Launch -> {
                // Blocks until the first launch result is available. The !! throws if that result
                // is null.
                val launchResult = getLaunchResult.current().firstOrError().blockingGet()!!
                val argumentModel = messageModel.toLaunchArgumentModel(launchResult)
                setBridgeResult(serializeNativeArgument(argumentModel))
            }

            is GripLiveWebMessageModel.GetAccessToken -> {
                // Blocks on the first stored token and replies with its token info. There is no
                // try/catch here, unlike the refresh branch.
                val tokenInfo = getToken.tokenRepository.current().firstOrError().blockingGet().tokenInfo
                val argumentModel = messageModel.toArgumentModel(tokenInfo)
                setBridgeResult(serializeNativeArgument(argumentModel))
            }

            is GripLiveWebMessageModel.RefreshAccessToken -> {
                // Blocks until the refresh call finishes, then replies with the new token info; a
                // failed refresh is logged and gets no reply.
                val signInResponse = try {
                    getToken.tokenRepository.current()
                        .firstOrError()
                        .flatMap(refreshToken::invoke)
                        .blockingGet()
                } catch (e: Exception) {
                    Logger.tag("SignUpBrowser").e(e)
                    return
                }

                val tokenInfo = signInResponse.tokenInfo
                val argumentModel = messageModel.toArgumentModel(tokenInfo)
                setBridgeResult(serializeNativeArgument(argumentModel))
            }

            is GripLiveWebMessageModel.RequestSignIn -> {
                // The reply uses the token info read after issuing, not the issue result itself.
                // close = true asks the page to close once the reply is set. The chain has no
                // observeOn, so sendSignInResult runs on whatever thread the upstream emits on.
                val authCode = messageModel.args.authCode
                val disposable = issueToken(authCode)
                    .flatMap { getTokenInfo() }
                    .flatMapCompletable { tokenInfo ->
                        Completable.fromAction { sendSignInResult(tokenInfo, messageModel, true) }
                    }
                    .subscribeBy(
                        onError = Logger.tag("SignUpBrowser")::e,
                    )
                addDisposable(disposable)
            }

            is GripLiveWebMessageModel.CloseWeb -> {
                (state.value as? SignUpBrowserState.Content)
                    ?.let { content ->
                        setState(content.copy(close = true))
                    }
            }

            is GripLiveWebMessageModel.OpenUrl -> {
                // OpenUrl follows the same state rules as setBridgeResult: it updates an existing
                // Content, turns Shown into a Content holding only the URL, and ignores Hidden.
                when (val currentState = currentState()) {
                    is SignUpBrowserState.Content -> {
                        setState(currentState.copy(openUrl = messageModel.args.url))
                    }

                    is SignUpBrowserState.Shown -> {
                        setState(SignUpBrowserState.Content(openUrl = messageModel.args.url))
                    }

                    SignUpBrowserState.Hidden -> {}
                }
            }

            else -> Unit
        }
    }

    /**
     * Leaving Content for Shown drops any pending arguments or URL. The next reply then starts a
     * fresh Content.
     */
    override fun onPageLoadFailed() {
        postState(SignUpBrowserState.Shown)
    }

    /**
     * Once Hidden, bridge replies and OpenUrl requests are ignored until the state becomes Content
     * or Shown again.
     */
    override fun resetToIdle() {
        postState(SignUpBrowserState.Hidden)
    }
}
