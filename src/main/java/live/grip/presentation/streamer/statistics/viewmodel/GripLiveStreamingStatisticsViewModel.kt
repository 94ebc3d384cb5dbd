/*
 * Turns messages posted by the streaming statistics web page into native replies. Each raw message
 * is parsed into a message model. Launch and token requests are answered by serializing an
 * argument model and publishing it inside a new Content state. A close request publishes Content
 * with no argument and isNavigateUp set to true. Token and launch data are read with blocking
 * blockingGet calls on the calling thread. A Launch moves the state from Loaded to Content, token
 * replies are sent only while Content is current, and resetToIdle returns the state to Loaded.
 */
package live.grip.presentation.streamer.statistics.viewmodel

import app.viewmodel2.BaseViewModel
import bridge.parse.WebMessageParser
import dagger.hilt.android.lifecycle.HiltViewModel
import device.DeviceInfo
import javax.inject.Inject
import CC.GetLaunchResult
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import timber.log.Timber as Logger
import serializer.NativeArgumentSerializer
import app.ui.state3.ContentState
import app.auth.token3.RefreshTokenUseCase
import app.auth.token3.TokenRepositoryHolder
import webpage.PageListener

@HiltViewModel
class GripLiveStreamingStatisticsViewModel @Inject constructor(
    private val parseWebMessage: WebMessageParser,
    private val serializeNativeArgument: NativeArgumentSerializer,
    private val device: DeviceInfo,
    private val getLaunchResult: GetLaunchResult,
    private val getToken: TokenRepositoryHolder,
    private val refreshToken: RefreshTokenUseCase,
) : BaseViewModel<ContentState>(), PageListener {

    /**
     * Switches on the parsed message type; any type without a branch below falls to else and is
     * ignored.
     */
    override fun onWebViewPostMessage(message: String) {
        val messageModel = parseWebMessage.parse(message)

        Logger.tag("StreamingStatistics")
        Logger.d("onWebViewPostMessage [web>native] messageModel=$messageModel")

        when (messageModel) {
            is GripLiveWebMessageModel.Launch -> {
                // The launch result is fetched blocking and force-unwrapped, so a null result
                // throws here before any state is set.
                val launchResult = getLaunchResult().blockingGet()!!
                val argument = messageModel.toLaunchArgumentModel(launchResult)
                val response = serializeNativeArgument(argument)

                // When content is already shown, its isNavigateUp is carried over; coming from
                // Loaded it starts as false. Any other state type gets no update.
                when (val state = currentState) {
                    is ContentState.Loaded -> setContentState(
                        ContentState.Content(
                            argument = response,
                            isNavigateUp = false,
                        ),
                    )

                    is ContentState.Content -> setContentState(
                        ContentState.Content(
                            argument = response,
                            isNavigateUp = state.isNavigateUp,
                        ),
                    )
                }
            }

            is GripLiveWebMessageModel.GetAccessToken -> {
                // Only answer while the web content is shown
                val content = stateLiveData.value as? ContentState.Content ?: return

                // The stored access token is sent as it is, with no refresh, unlike the
                // RefreshAccessToken branch.
                val argument = messageModel.toArgumentModel(
                    getToken().blockingGet().accessToken,
                )
                val response = serializeNativeArgument(argument)
                // Copying isNavigateUp from the current content keeps a pending navigate-up from
                // being lost when the reply is published.
                setContentState(
                    ContentState.Content(
                        argument = response,
                        isNavigateUp = content.isNavigateUp,
                    ),
                )
            }

            is GripLiveWebMessageModel.RefreshAccessToken -> {
                // As with GetAccessToken, nothing is sent unless the web content is currently
                // shown.
                val content = stateLiveData.value as? ContentState.Content ?: return

                // The stored token is read first and then passed to the refresh use case, so the
                // web side receives the refreshed access token, not the stored one. A failed
                // refresh is logged and gets no reply.
                val accessToken = try {
                    getToken().flatMap(refreshToken::invoke).blockingGet().accessToken
                } catch (e: Exception) {
                    Logger.tag("StreamingStatistics").e(e)
                    return
                }
                val argument = messageModel.toArgumentModel(
                    accessToken,
                )
                val response = serializeNativeArgument(argument)
                setContentState(
                    ContentState.Content(
                        argument = response,
                        isNavigateUp = content.isNavigateUp,
                    ),
                )
            }

            is GripLiveWebMessageModel.CloseWeb -> setContentState(
                ContentState.Content(
                    argument = null,
                    isNavigateUp = true,
                ),
            )

            else -> Unit
        }
    }

    /**
     * Publishes content with neither an argument nor navigate-up, through setState rather than the
     * setContentState used by the message handler.
     */
    override fun clearLaunchArgument() {
        setState(
            ContentState.Content(
                argument = null,
                isNavigateUp = false,
            ),
        )
    }

    /**
     * After this, the next Launch message starts fresh content with isNavigateUp false.
     */
    override fun resetToIdle() = setState(ContentState.Loaded)

    override fun onPause() {}
}
