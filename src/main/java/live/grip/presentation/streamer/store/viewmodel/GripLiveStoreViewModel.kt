/*
 * Handles messages that a web page posts to native code and answers each by publishing a dialog
 * state whose data is a serialized native argument. Launch and token requests each read a value
 * synchronously from a repository or use case, wrap it in an argument model, serialize it and post
 * it as Content. Content keeps the shouldDismissDialog flag from the state before it. CloseWeb
 * posts empty Content with that flag set, and any other message changes nothing. setIdle and
 * resetState switch between Dismissed and Content with no data.
 */
package live.grip.presentation.streamer.store.viewmodel

import CC.GetLaunchResult
import KE.PageListener
import NC.NativeArgumentSerializer
import OC.WebMessageParser
import QC.BaseViewModel
import S9.DeviceInfo
import Zy.MappedSingle
import timber.log.Timber as Logger
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import dialog.DialogContent
import app.discover.following.RxFunctionWrapper
import app.auth.token3.RefreshTokenUseCase
import app.auth.token3.TokenRepositoryHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GripLiveStoreViewModel @Inject constructor(
    private val parseWebMessage: WebMessageParser,
    private val serializeNativeArgument: NativeArgumentSerializer,
    private val device: DeviceInfo,

    private val getLaunchResult: GetLaunchResult,

    private val getToken: TokenRepositoryHolder,
    private val refreshToken: RefreshTokenUseCase,

    ) : BaseViewModel<DialogContent>(), PageListener {

    /**
     * Attaching the view starts no work; state changes only through the calls below.
     */
    override fun onViewAttached() = Unit

    override fun setIdle() {
        setState(DialogContent.Dismissed)
    }

    override fun resetState() {
        setState(DialogContent.Content(data = null))
    }

    override fun onWebViewPostMessage(message: String) {
        // Messages whose parsed model matches none of the branches below fall to else and leave
        // the state as it is.
        val messageModel = parseWebMessage.parse(message)
        Logger.tag("Store")
        Logger.d("onWebViewPostMessage [web>native] messageModel=$messageModel")
        when (messageModel) {
            is GripLiveWebMessageModel.Launch -> {
                // Blocks until the launch results stream emits. firstOrError turns an empty stream
                // into an error thrown by blockingGet, so this call never waits on a stream that
                // completes without a value.
                val launchArgumentModel = messageModel.toLaunchArgumentModel(
                    getLaunchResult.repository.launchResults().firstOrError().blockingGet()!!
                )
                val serialized = serializeNativeArgument.serialize(data = launchArgumentModel)
                // An existing Content passes its dismiss flag on, so the reply does not reset it.
                // From Dismissed, a new Content starts with the default flag.
                val content = when (val current = currentState()) {
                    is DialogContent.Content -> DialogContent.Content(
                        data = serialized,
                        shouldDismissDialog = current.shouldDismissDialog
                    )

                    is DialogContent.Dismissed -> DialogContent.Content(data = serialized)
                }
                postState(content)
            }

            is GripLiveWebMessageModel.GetAccessToken -> {
                // Token requests are answered only while Content is shown. In Dismissed the
                // message is dropped with no reply.
                val lastState = state.value as? DialogContent.Content ?: return
                val accessToken = getToken.repository.tokens().firstOrError().blockingGet().accessToken
                val argumentModel = messageModel.toArgumentModel(accessToken)
                val serialized = serializeNativeArgument.serialize(data = argumentModel)
                postState(DialogContent.Content(data = serialized, shouldDismissDialog = lastState.shouldDismissDialog))
            }

            is GripLiveWebMessageModel.RefreshAccessToken -> {
                val lastState = state.value as? DialogContent.Content ?: return
                val currentToken = getToken.repository.tokens().firstOrError()
                // The current token is swapped for the one returned by the refresh use case; a
                // failed refresh is logged and gets no reply.
                val accessToken = try {
                    // currentToken is not subscribed until blockingGet, so an error from reading
                    // the token or from the refresh both reach the catch below.
                    MappedSingle(currentToken, RxFunctionWrapper(1, refreshToken::invoke))
                        .blockingGet().accessToken
                } catch (e: Exception) {
                    Logger.tag("Store").e(e)
                    return
                }
                val argumentModel = messageModel.toArgumentModel(accessToken)
                val serialized = serializeNativeArgument.serialize(data = argumentModel)
                postState(DialogContent.Content(data = serialized, shouldDismissDialog = lastState.shouldDismissDialog))
            }

            is GripLiveWebMessageModel.CloseWeb -> postState(DialogContent.Content(data = null, shouldDismissDialog = true))

            else -> Unit
        }
    }
}
