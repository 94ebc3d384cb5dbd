/*
 * Runs the product image selection web page on top of WebFlowViewModel, fixed to the
 * ProductImageSelection fragment and destination arguments. Most constructor parameters go to the
 * base class unchanged; only navigator and the shared view model are kept as properties. When the
 * flow state emits a selected image, its URL gets the W_W560 postfix and is pushed to the shared
 * relay, then the web flow is closed. The nested factory's create takes only the view models and
 * handles that the fragment supplies, not the use cases the constructor lists.
 */
package show.grip.presentation.createreservation

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.feed.argument.ArgumentStore
import app.auth2.TokenManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.deeplink3.DeepLinkResolver
import co.dalleno.common.ui.model.ImageType
import device.DeviceInfo
import error.message.ThrowableMessageMapper
import invite.usecase.CreateInviteOneLinkUrl
import ui.widget.LifecycleTransformer
import app.main.navigation.InAppReviewHandler
import app.convert.addToDisposables
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import functional.adapters.Sharer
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
 * The suppression is needed because the base class constructor takes every dependency as its own
 * named argument, and this class forwards them one by one.
 */
@Suppress("detekt:LongParameterList")
class ProductImageSelectionViewModel(
    application: Application,
    getAuthUserId: UserNameUseCase,
    isLoggedIn: LoginStatusUseCase,
    getWebDestination: WebDestinationLoader,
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
    navigationArgument: ArgumentStore,
    selneNo: SelneNo,
    inAppReviewHandler: InAppReviewHandler,
    commonBrabeLia: CallbackSink,
    private val navigator: WebFlowViewModel.WebFlowNavigator,
    private val productImageSelectionSharedViewModel: ProductImageSelectionSharedViewModel,
    lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
) : WebFlowViewModel(
    application = application,
    getAuthUserId = getAuthUserId,
    getWebDestination = getWebDestination,
    webFlowManager = webFlowManager,
    isLoggedIn = isLoggedIn,
    parseWebCallbackData = parseWebCallbackData,
    parseScheme = parseScheme,
    updateUserAddress = updateUserAddress,
    errorMessageConverter = errorMessageConverter,
    buttonTypeToClickJavascriptFuncType = buttonTypeToClickJavascriptFuncType,
    kakaoLinkParamToKakaoLinkTemplate = kakaoLinkParamToKakaoLinkTemplate,
    sharer = sharer,
    getCartCount = getCartCount,
    setSmsAuth = setSmsAuth,
    createInviteOneLinkUrl = createInviteOneLinkUrl,
    isContentsPlayerOpened = isContentsPlayerOpened,
    token = token,
    device = device,
    navigationArgument = navigationArgument,
    selneNo = selneNo,
    inAppReviewHandler = inAppReviewHandler,
    commonBrabeLia = commonBrabeLia,
    navigator = navigator,
    lifecycleHandle = lifecycleHandle,
    savedStateHandle = savedStateHandle,
    webFragmentArgs = WebFragmentArgs.ProductImageSelection,
    webDestArgs = WebDestinationType.ProductImageSelection,
) {
    // Each event is handled only while the lifecycle is at least RESUMED, so a picked image is
    // never handed on from a screen that is paused or stopped.
    init {
        // RESUMED 상태에서만 이벤트를 처리
        val disposable = flowState.selectProductImageUrlSubject
            .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
            .subscribe { param ->
                productImageSelectionSharedViewModel.resultSubject.accept("${param.url}${ImageType.W_W560.postfix}")
                // The result string is param.url with ImageType.W_W560.postfix added right after
                // it and no separator. For example, a URL ending in a.jpg becomes a.jpg followed
                // by that postfix. The close comes after accept, so the URL is already on the
                // relay when the flow is dismissed. PublishRelay does not replay, so a subscriber
                // that arrives after this point misses it.
                navigator.close()
            }
        // Adding the subscription to the base class's disposables ties its lifetime to that shared
        // set, so it ends with the view model's other subscriptions rather than staying attached
        // to selectProductImageUrlSubject.
        disposable.addToDisposables(disposables)
    }

    // The fragment calls this from FragmentViewModelProducer. It passes the activity-scoped view
    // models, the shared result holder, and the lifecycle and saved-state handles that the
    // producer hands to its lambda.
    interface ProductImageSelectionViewModelFactory {
        fun create(
            scheme: SchemeViewModel,
            inAppReview: InAppReviewViewModel,
            toaster: CommonBrabeLiaViewModel,
            navigator: WebFlowNavigatorViewModel,
            productImageSelectionSharedViewModel: ProductImageSelectionSharedViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
        ): ProductImageSelectionViewModel
    }
}
