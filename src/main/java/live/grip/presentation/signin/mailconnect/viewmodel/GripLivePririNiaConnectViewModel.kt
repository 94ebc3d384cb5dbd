/*
 * Connects a hosted web sign-in page to native token handling: each JSON message from the page is
 * parsed and answered by writing serialized arguments into the NavigationCommand state. Token
 * lookups for Launch, GetAccessToken and RefreshAccessToken block the calling thread, while
 * RequestSignIn runs as a tracked Rx chain that issues a token from the page's auth code and then
 * fetches its info. Replies land only when the state is Content2 (or Available, which is turned
 * into Content2), so the host has to move the state there first. CloseWeb and a finished sign-in
 * set navigateUp for the host to act on.
 */
package live.grip.presentation.signin.mailconnect.viewmodel

import app.auth5.TokenInfo
import device.DeviceInfo
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import CC.GetLaunchResult
import CC.LaunchUseCase
import CC.TokenInfoUseCase
import listener.PageListener
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import app.navigation11.NavigationCommand
import bridge.parse.WebMessageParser
import serializer.NativeArgumentSerializer
import timber.log.Timber
import app.auth.token3.IssueTokenUseCase
import app.auth.token3.RefreshTokenUseCase
import app.auth.token3.TokenRepositoryHolder
import app.viewmodel2.BaseViewModel

internal class GripLivePririNiaConnectViewModel @Inject constructor(
    device: DeviceInfo,
    parseWebMessage: WebMessageParser,
    serializeNativeArgument: NativeArgumentSerializer,
    getToken: TokenRepositoryHolder,
    private val issueToken: IssueTokenUseCase,
    refreshToken: RefreshTokenUseCase,
    getTokenInfo: TokenInfoUseCase,
    private val getLaunchResult: GetLaunchResult,
    launch: LaunchUseCase,
) : BaseViewModel<NavigationCommand>(), PageListener {

    /**
     * Constructor parameters are copied into differently named private fields; issueToken and
     * getLaunchResult are used straight from the constructor properties.
     */
    private val device: DeviceInfo = device
    private val webMessageParser: WebMessageParser = parseWebMessage
    private val nativeArgumentSerializer: NativeArgumentSerializer = serializeNativeArgument
    private val accessTokenGetter: TokenRepositoryHolder = getToken
    private val tokenRefresher: RefreshTokenUseCase = refreshToken
    private val tokenInfoGetter: TokenInfoUseCase = getTokenInfo
    private val launcher: LaunchUseCase = launch

    private fun replySignIn(
        tokenInfo: TokenInfo,
        requestMessage: GripLiveWebMessageModel.RequestSignIn,
        navigateBack: Boolean,
    ) {
        // In any state other than Content2 the token info is dropped and the page gets no sign-in
        // reply.
        val currentState = state.value as? NavigationCommand.Content2 ?: return
        val nativeArg = requestMessage
            .toArgumentsModel(tokenInfo)
            .let { argumentModel -> nativeArgumentSerializer.serialize(argumentModel) }
        setState(
            currentState.copy(
                nativeArgs = nativeArg,
                navigateUp = navigateBack,
            )
        )
    }

    private fun updateAuthCode(nativeArgs: String) {
        // Available becomes a new Content2 holding only the reply, Content2 keeps its navigateUp
        // and swaps just nativeArgs, and Empty ignores the reply.
        when (val state = requireState()) {
            is NavigationCommand.Available -> {
                setState(
                    NavigationCommand.Content2(nativeArgs = nativeArgs)
                )
            }
            NavigationCommand.Empty -> {
            }
            is NavigationCommand.Content2 -> {
                setState(
                    state.copy(nativeArgs = nativeArgs)
                )
            }
        }
    }

    override fun cancelSignIn() {
        // Cancelling moves to Available, from which the next reply through updateAuthCode starts a
        // fresh Content2.
        sendCommand(NavigationCommand.Available)
    }

    override fun handleWebMessage(message: String) {
        val messageModel = webMessageParser.parse(jsonString = message)

        Timber.tag(TAG_SNS_BROWSER).d("onWebViewPostMessage [web>native] messageModel=$messageModel")

        when (messageModel) {
            is GripLiveWebMessageModel.Launch -> {
                // Blocks until the launch result arrives and force-unwraps it, so a null result
                // ends in a NullPointerException.
                val launchResult = getLaunchResult().blockingGet()!!
                updateAuthCode(
                    nativeArgs = nativeArgumentSerializer.serialize(
                        argument = messageModel.toLaunchArgumentModel(launchResult)
                    )
                )
            }
            is GripLiveWebMessageModel.GetAccessToken -> {
                // Also blocking; unlike the refresh branch, an error from the token repository is
                // not caught in this method.
                val tokenInfo = accessTokenGetter().blockingGet().tokenInfo
                updateAuthCode(
                    nativeArgs = nativeArgumentSerializer.serialize(
                        argument = messageModel.toArgumentModel(tokenInfo)
                    )
                )
            }
            is GripLiveWebMessageModel.RefreshAccessToken -> {
                // The refresh call needs the current token first, so refreshing is chained after
                // fetching it; a failed refresh is logged and gets no reply.
                val tokenInfo = try {
                    accessTokenGetter()
                        .flatMap(tokenRefresher::invoke)
                        .blockingGet()
                        .tokenInfo
                } catch (e: Exception) {
                    Timber.tag(TAG_SNS_BROWSER).e(e)
                    return
                }
                updateAuthCode(
                    nativeArgs = nativeArgumentSerializer.serialize(
                        argument = messageModel.toArgumentModel(tokenInfo)
                    )
                )
            }
            is GripLiveWebMessageModel.RequestSignIn -> {
                val authCode = messageModel.args.authCode

                // Runs without blocking; the subscription is handed to addDisposable, and any
                // failure in issuing or in the info lookup is only logged, so the page gets no
                // reply.
                addDisposable(
                    issueToken(authCode = authCode)
                        .flatMap { authToken -> tokenInfoGetter(authToken) }
                        .flatMapCompletable { tokenInfo ->
                            Completable.fromAction {
                                // navigateBack is false here, so a completed sign-in updates
                                // nativeArgs without asking the host to navigate up.
                                replySignIn(
                                    tokenInfo = tokenInfo,
                                    requestMessage = messageModel,
                                    navigateBack = false,
                                )
                            }
                        }
                        .subscribeBy(
                            onError = Timber.tag(TAG_SNS_BROWSER)::e,
                        )
                )
            }
            is GripLiveWebMessageModel.CloseWeb -> {
                // Closing only takes effect in Content2, and it keeps the current nativeArgs while
                // setting navigateUp.
                val currentState = state.value as? NavigationCommand.Content2 ?: return
                setState(
                    currentState.copy(navigateUp = true)
                )
            }
        }
    }

    override fun resetState() {
        sendCommand(NavigationCommand.Empty)
    }

    override fun resetToLoading() {
        // Back to a Content2 built from its default values, with no nativeArgs from this method.
        sendCommand(NavigationCommand.Content2())
    }

    companion object {
        /**
         * Shared tag for every log line in this view model, including the errors from the refresh
         * and sign-in branches.
         */
        private const val TAG_SNS_BROWSER = "PririNiaConnectBrowser"
    }
}
