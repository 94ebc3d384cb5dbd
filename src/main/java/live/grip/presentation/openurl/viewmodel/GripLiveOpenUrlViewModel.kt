/*
 * Connects a web page's load callbacks and posted messages to an OpenUrlState held by the view
 * model. onLoadStarted and onLoadError set Loading or Error outright. Each posted message is
 * parsed into a GripLiveWebMessageModel. A Launch, token or refresh request is answered by
 * serializing an argument model and storing it in the state's authCode through loadUrl. CloseWeb
 * only raises the closeRequested flag, and the token and launch lookups block the calling thread
 * until they finish.
 */
package live.grip.presentation.openurl.viewmodel

import app.viewmodel2.BaseViewModel
import device.DeviceInfo
import CC.GetLaunchResult
import listener.PageListener
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import bridge.parse.WebMessageParser
import serializer.NativeArgumentSerializer
import app.navstate.OpenUrlState
import timber.log.Timber
import app.auth.token3.RefreshTokenUseCase
import app.auth.token3.TokenRepositoryHolder

internal class GripLiveOpenUrlViewModel(
    private val device: DeviceInfo,
    private val parseWebMessage: WebMessageParser,
    private val serializeNativeArgument: NativeArgumentSerializer,
    private val getToken: TokenRepositoryHolder,
    private val refreshToken: RefreshTokenUseCase,
    private val getLaunchResult: GetLaunchResult,
) : BaseViewModel<OpenUrlState>(), PageListener {

    /**
     * Builds a new Content with its default fields, so any pending authCode or closeRequested flag
     * is dropped.
     */
    override fun resetState() {
        setState(OpenUrlState.Content())
    }

    // Passes the serialized argument on to the page; left out while in the error state
    fun loadUrl(authCode: String) {
        // Content is copied, so a closeRequested flag already set survives. Loading is replaced by
        // a new Content, so a reply that arrives mid-load is still stored.
        when (val state = getState()) {
            is OpenUrlState.Content -> updateState(state.copy(authCode = authCode))
            is OpenUrlState.Loading -> updateState(OpenUrlState.Content(authCode = authCode))
            OpenUrlState.Error -> Unit
        }
    }

    /**
     * Error stays in place until onLoadStarted or resetState replaces it, and while it holds,
     * loadUrl and CloseWeb change nothing.
     */
    override fun onLoadError() {
        setState(OpenUrlState.Error)
    }

    override fun onWebMessage(message: String) {
        val messageModel: GripLiveWebMessageModel = parseWebMessage(message)
        Timber.tag(LOG_TAG).d("onWebViewPostMessage messageModel=$messageModel")
        when (messageModel) {
            is GripLiveWebMessageModel.Launch -> {
                // The !! throws if the call yields null. Neither that exception nor an error from
                // blockingGet is caught here, unlike in the refresh branch.
                val launchResult = getLaunchResult().blockingGet()!!
                loadUrl(serializeNativeArgument(messageModel.toLaunchArgumentModel(launchResult)))
            }

            is GripLiveWebMessageModel.GetAccessToken -> {
                // Reads the stored access token as it is now, without refreshing it. Any error
                // from blockingGet leaves onWebMessage uncaught.
                loadUrl(serializeNativeArgument(messageModel.toArgumentModel(getToken().blockingGet().accessToken)))
            }

            is GripLiveWebMessageModel.RefreshAccessToken -> {
                // Refreshes from the currently stored token, so a refresh always starts from the
                // latest repository value rather than one held by the page. A failed refresh is
                // logged and gets no reply.
                val token = try {
                    getToken()
                        .flatMap(refreshToken::invoke)
                        .blockingGet()
                } catch (e: Exception) {
                    Timber.tag(LOG_TAG).e(e)
                    return
                }
                loadUrl(serializeNativeArgument(messageModel.toArgumentModel(token.accessToken)))
            }

            is GripLiveWebMessageModel.CloseWeb -> {
                // Follows the same state rules as loadUrl, but only sets closeRequested and keeps
                // any authCode already stored.
                when (val state = getState()) {
                    is OpenUrlState.Content -> updateState(state.copy(closeRequested = true))
                    is OpenUrlState.Loading -> updateState(OpenUrlState.Content(closeRequested = true))
                    OpenUrlState.Error -> Unit
                }
            }

            else -> Unit
        }
    }

    override fun onLoadStarted() {
        setState(OpenUrlState.Loading)
    }

    /**
     * LOG_TAG is the tag given to every Timber line in this class.
     */
    private companion object {

        const val LOG_TAG = "GripLiveOpenUrl"
    }
}
