/*
 * Turns messages posted by the product-selection web page into state changes for that screen. Each
 * message is parsed first. Launch and token requests are answered by serializing a reply model
 * into the state's launchArgument. A selection update or close request marks the state finished.
 * Token replies, selection updates and close requests take effect only while the state is Loaded,
 * but a Launch message also turns a Cancelled state back into Loaded with its selected ids kept.
 * The page listener's confirm and cancel callbacks post a fresh Loaded or Cancelled state carrying
 * the current selected ids.
 */
package live.grip.presentation.streamer.product.viewmodel

import app.viewmodel2.BaseViewModel
import device.DeviceInfo
import CC.GetLaunchResult
import listener.PageListener
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import timber.log.Timber as Logger
import nativeargument.NativeArgumentSerializer
import selectproduct.SelectProductState
import app.auth.token3.RefreshTokenUseCase
import app.auth.token3.TokenRepositoryHolder
import bridge.parse.WebMessageParser

/**
 * ViewModel for the Select Product screen.
 * Handles User confirm / cancel selecting products event.
 * Handle WebMessage includes Select products event data.
 */
class GripLiveSelectProductViewModel(
    private val parseWebMessage: WebMessageParser,
    private val serializeNativeArgument: NativeArgumentSerializer,
    private val device: DeviceInfo,
    private val getLaunchResult: GetLaunchResult,
    private val getToken: TokenRepositoryHolder,
    private val refreshToken: RefreshTokenUseCase,
) : BaseViewModel<SelectProductState>(), PageListener {

    /**
     * The repository reads below block until a value arrives, so each reply is already in state
     * when this method returns.
     */
    override fun onWebViewPostMessage(message: String) {
        val messageModel = parseWebMessage.parse(message)
        Logger.tag("SelectProduct")
        Logger.v("onWebViewPostMessage [web>native] messageModel=$messageModel")

        when (messageModel) {
            is GripLiveWebMessageModel.Launch -> {
                // The launch result is read by blocking on the repository and must be non-null. It
                // is the data the Launch message turns into its reply model.
                val launchResult = getLaunchResult.launchResultRepository.get().asSingle().blockingGet()!!
                val launchArgumentModel = messageModel.toLaunchArgumentModel(launchResult)
                val serializedLaunchArgumentModel = serializeNativeArgument.serialize(launchArgumentModel)
                // A state that is neither Loaded nor Cancelled takes no launch reply here.
                when (val currentState = currentState()) {
                    is SelectProductState.Loaded -> setState(currentState.copy(launchArgument = serializedLaunchArgumentModel))
                    is SelectProductState.Cancelled -> setState(
                        SelectProductState.Loaded(
                            selectedIds = currentState.selectedIds,
                            launchArgument = serializedLaunchArgumentModel
                        )
                    )
                }
            }

            is GripLiveWebMessageModel.GetAccessToken -> {
                // Without a Loaded state the request is ignored and the page gets no token.
                val loadedState = state.value as? SelectProductState.Loaded
                if (loadedState != null) {
                    // The stored token is sent as it is, with no refresh step, unlike the
                    // RefreshAccessToken branch.
                    val accessToken = getToken.tokenRepository.get().asSingle().blockingGet().token
                    val accessTokenArgumentModel = messageModel.toArgumentModel(accessToken)
                    val serializedAccessTokenArgumentModel = serializeNativeArgument.serialize(accessTokenArgumentModel)
                    setState(loadedState.copy(launchArgument = serializedAccessTokenArgumentModel))
                }
            }

            is GripLiveWebMessageModel.RefreshAccessToken -> {
                val loadedState = state.value as? SelectProductState.Loaded
                if (loadedState != null) {
                    // The stored token is passed through the refresh use case first, so the web
                    // page receives the refreshed token, not the stored one. A failed refresh is
                    // logged and gets no reply.
                    val accessToken = try {
                        getToken.tokenRepository.get().asSingle().flatMap(refreshToken::invoke).blockingGet().token
                    } catch (e: Exception) {
                        Logger.tag("SelectProduct").e(e)
                        // This return leaves the whole onWebViewPostMessage, not just this branch,
                        // so no state is set.
                        return
                    }
                    val accessTokenArgumentModel = messageModel.toArgumentModel(accessToken)
                    val serializedAccessTokenArgumentModel = serializeNativeArgument.serialize(accessTokenArgumentModel)
                    setState(loadedState.copy(launchArgument = serializedAccessTokenArgumentModel))
                }
            }

            is GripLiveWebMessageModel.UpdateSelectedProducts ->
                setSelectedProducts(
                    productIds = messageModel.args.productIds.toSet()
                )

            is GripLiveWebMessageModel.CloseWeb -> {
                // CloseWeb only sets finished and leaves the current selection as it was.
                val loadedState = state.value as? SelectProductState.Loaded
                if (loadedState != null) {
                    setState(loadedState.copy(finished = true))
                }
            }

            else -> {}
        }
    }

    /**
     * Turning the page's list into a set drops duplicate ids, so [a, a, b] becomes {a, b}. The
     * same finished flag that CloseWeb sets is set here too.
     */
    private fun setSelectedProducts(productIds: Set<String>) {
        val loadedState = state.value as? SelectProductState.Loaded
        if (loadedState != null) {
            setState(loadedState.copy(selectedIds = productIds, finished = true))
        }
    }

    /**
     * A new Loaded state is built from the selected ids alone. Any launchArgument or finished flag
     * from the previous state is not carried over, and the other fields take their defaults.
     */
    override fun onSelectionConfirmed() {
        val selectedProducts = currentState().selectedIds
        postState(SelectProductState.Loaded(selectedIds = selectedProducts))
    }

    /**
     * Cancelled keeps the selected ids, so a later Launch message can restore them into a Loaded
     * state.
     */
    override fun onSelectionCancelled() {
        val selectedProducts = currentState().selectedIds
        postState(SelectProductState.Cancelled(selectedProducts))
    }
    /**
     * Reset leaves the state unchanged.
     */
    override fun onReset() {}
}
