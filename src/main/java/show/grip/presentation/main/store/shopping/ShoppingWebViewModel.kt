/*
 * Builds the shopping tab's web screen on top of the shared web flow view model, which receives
 * every dependency this class is given. When it is created, it reads the first shopping tab URL
 * from the shopping settings and loads that URL's destination through the destination loader. It
 * then posts the loaded destination to the base class's destination LiveData and sends the
 * unloaded URL destination on the event flow. Any failure on this path is turned into a message
 * and shown as a toast, and nothing is posted or sent.
 */
package show.grip.presentation.main.store.shopping

import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth2.TokenManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.deeplink3.DeepLinkResolver
import device.DeviceInfo
import error.message.ThrowableMessageMapper
import invite.usecase.CreateInviteOneLinkUrl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import app.feed.argument.ArgumentStore as NavigationArgument
import app.main.navigation.InAppReviewHandler
import app.scheme.viewmodel.SchemeViewModel
import app.scheme.viewmodel.SelneNo
import functional.adapters.Sharer
import app.shopping.ShoppingTabController
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.ButtonTypeToJsFuncMapper
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.events.CallbackSink
import app.usecase.Content2
import app.usecase.GetShoppingCountUseCase
import app.usecase.LoginStateUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.UserByAddressUseCase
import app.usecase.UserNameUseCase
import app.usecase.WebCallbackDispatcher
import app.usecase.WebDestinationLoader
import app.dialog3.FeedTemplateMapper
import app.dialog3.WebFlowManager

/**
 * The super call passes arguments in a different order from this constructor's parameter list, so
 * any change must follow WebFlowViewModel's own parameter order.
 */
class ShoppingWebViewModel(
    application: Application,
    getAuthUserId: UserNameUseCase,
    isLoggedIn: LoginStatusUseCase,
    private val getWebDestination: WebDestinationLoader,
    parseWebCallbackData: WebCallbackDispatcher,
    webFlowManager: WebFlowManager,
    parseScheme: DeepLinkResolver,
    updateUserAddress: UserByAddressUseCase,
    errorMessageConverter: ThrowableMessageMapper,
    buttonTypeToClickJavascriptFuncType: ButtonTypeToJsFuncMapper,
    kakaoLinkParamToKakaoLinkTemplate: FeedTemplateMapper,
    sharer: Sharer,
    getCartCount: GetShoppingCountUseCase,
    setSmsAuth: LoginStateUseCase,
    createInviteOneLinkUrl: CreateInviteOneLinkUrl,
    isContentsPlayerOpened: Content2,
    token: TokenManager,
    device: DeviceInfo,
    navigationArgument: NavigationArgument,
    private val shopping: ShoppingTabController,
    selneNo: SelneNo,
    inAppReviewHandler: InAppReviewHandler,
    commonBrabeLia: CallbackSink,
    navigator: WebFlowViewModel.WebFlowNavigator,
    lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    webFragmentArs: WebFragmentArgs,
    webDestinationType: WebDestinationType,
) : WebFlowViewModel(
    application,
    getAuthUserId,
    getWebDestination,
    webFlowManager,
    isLoggedIn,
    parseWebCallbackData,
    parseScheme,
    updateUserAddress,
    errorMessageConverter,
    buttonTypeToClickJavascriptFuncType,
    kakaoLinkParamToKakaoLinkTemplate,
    sharer,
    getCartCount,
    setSmsAuth,
    createInviteOneLinkUrl,
    isContentsPlayerOpened,
    token,
    device,
    navigationArgument,
    selneNo,
    inAppReviewHandler,
    commonBrabeLia,
    navigator,
    lifecycleHandle,
    savedStateHandle,
    webFragmentArs,
    webDestinationType
) {
    // Buffered one-shot events, exposed as a flow
    private val _event = Channel<WebDestinationType>(Channel.BUFFERED)
    // Each event goes to one collector only. Events sent before anything collects wait in the
    // channel's buffer, so a late subscriber still gets them.
    val event: Flow<WebDestinationType> = _event.receiveAsFlow()

    init {
        // Tied to viewModelScope, so this work is cancelled when the ViewModel is cleared and does
        // not block construction.
        // A failed load leaves the current destination as it is.
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e)) }) {
            // Runs once for each instance and passes in the same loader the constructor kept as a
            // property.
            setWebDestinationForRefreshUseCase(getWebDestination)
        }
    }

    /**
     * Loads the destination of the current shopping tab URL (the first the shopping settings give)
     * and shows it, so a refresh reopens the tab's own page; the destination then goes out as an
     * event, so the fragment keeps it as its argument (R8 twin: restartChannel(lastWebDest)).
     */
    private suspend fun setWebDestinationForRefreshUseCase(getWebDestination: WebDestinationLoader) {
        // first() suspends until messages() emits and then stops collecting. If the flow ends
        // without a value, it throws NoSuchElementException, which reaches the launch's exception
        // handler.
        val shoppingTabUrl = shopping.shoppingTabSettings.repository.messages().first()
        val lastWebDest = WebDestinationType.FromUrl(shoppingTabUrl)
        // Suspends until the Rx result arrives. An error is thrown here, which skips both the
        // LiveData post and the event.
        val destination = getWebDestination.execute(WebDestinationLoader.Param(lastWebDest)).await()
        // postValue can be called from any thread. If several posts happen before the main thread
        // runs, observers see only the last one.
        outputs.destinationLiveData.postValue(destination)
        // Sends the FromUrl wrapper, not the loaded destination, and only after the post above.
        // The send suspends only when the buffer is full.
        _event.send(lastWebDest)
    }

    // Declares how callers build this view model from the screen's handles and arguments.
    // Dependencies not listed here are not supplied through this interface.
    interface Factory {
        fun create(
            fragmentHandler: SchemeViewModel,
            inAppReviewHandler: InAppReviewViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            webFlowNavigator: WebFlowNavigatorViewModel,
            lifecycleOwner: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            webFragmentArgs: WebFragmentArgs,
            webDestinationType: WebDestinationType,
        ): ShoppingWebViewModel
    }
}
