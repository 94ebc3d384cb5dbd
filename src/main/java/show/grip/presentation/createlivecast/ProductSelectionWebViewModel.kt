/*
 * Sets up the shared web flow machinery for product selection. Every dependency goes straight to
 * WebFlowViewModel, along with the fixed ProductSelection fragment arguments and a destination
 * built from the selected ids, the galnoToId check and the multi-select flag. On construction it
 * subscribes to the flow state's saleable product list and passes each emission to a
 * ProductSelectionItemsCallback, which receives galnoToId, this view model and the argument store.
 * The navigator and the shared view model are kept as public properties so code holding this
 * instance can reach them.
 */
package show.grip.presentation.createlivecast

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.auth2.TokenManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import device.DeviceInfo
import error.message.ThrowableMessageMapper
import app.main.navigation.InAppReviewHandler
import invite.usecase.CreateInviteOneLinkUrl
import app.feed.argument.ArgumentStore
import app.nav.productselection.ProductSelectionItemsCallback
import app.convert.addToDisposables
import ui.widget.LifecycleTransformer
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import app.deeplink3.DeepLinkResolver as ParseScheme
import functional.adapters.Sharer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.ButtonTypeToJsFuncMapper
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.events.CallbackSink
import app.usecase.UserNameUseCase as GetAuthUserId
import app.usecase.GetShoppingCountUseCase as GetCartCount
import app.usecase.WebDestinationLoader as GetWebDestination
import app.usecase.Content2 as IsContentsPlayerOpened
import app.usecase.LoginStatusUseCase as IsLoggedIn
import app.usecase.WebCallbackDispatcher as ParseWebCallbackData
import app.usecase.LoginStateUseCase as SetSmsAuth
import app.usecase.UserByAddressUseCase as UpdateUserAddress
import app.dialog3.FeedTemplateMapper as KakaoLinkParamToKakaoLinkTemplate
import app.dialog3.WebFlowManager

/**
 * Only a galnoToId of exactly -1 turns the second destination flag off; a galnoToId of 0 or 42
 * turns it on, and isMultiSelect passes through unchanged.
 */
class ProductSelectionWebViewModel(
    application: Application,
    getAuthUserId: GetAuthUserId,
    isLoggedIn: IsLoggedIn,
    getWebDestination: GetWebDestination,
    parseWebCallbackData: ParseWebCallbackData,
    webFlowManager: WebFlowManager,
    parseScheme: ParseScheme,
    updateUserAddress: UpdateUserAddress,
    errorMessageConverter: ThrowableMessageMapper,
    buttonTypeToClickJavascriptFuncType: ButtonTypeToJsFuncMapper,
    kakaoLinkParamToKakaoLinkTemplate: KakaoLinkParamToKakaoLinkTemplate,
    sharer: Sharer,
    getCartCount: GetCartCount,
    setSmsAuth: SetSmsAuth,
    createInviteOneLinkUrl: CreateInviteOneLinkUrl,
    isContentsPlayerOpened: IsContentsPlayerOpened,
    token: TokenManager,
    device: DeviceInfo,
    navigationArgument: ArgumentStore,
    selneNo: SelneNo,
    inAppReviewHandler: InAppReviewHandler,
    commonBrabeLia: CallbackSink,
    navigator: WebFlowViewModel.WebFlowNavigator,
    productSelectionSharedViewModel: ProductSelectionSharedViewModel,
    lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    selectedProductIds: List<String>?,
    isMultiSelect: Boolean,
    galnoToId: Long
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
    WebFragmentArgs.ProductSelection,
    WebDestinationType.ProductSelection(
        selectedProductIds.orEmpty(),
        galnoToId != -1L,
        isMultiSelect
    )
) {
    // Constructor parameters declared without val are not properties, so these copies are what
    // make the navigator and the shared view model readable from outside.
    val productSelectionNavigator: WebFlowViewModel.WebFlowNavigator = navigator
    // Inside this initializer the name resolves to the constructor parameter, not to the property
    // being declared, so the property does not read itself.
    val productSelectionSharedViewModel: ProductSelectionSharedViewModel = productSelectionSharedViewModel

    // Runs after the WebFlowViewModel constructor has finished, so members the superclass
    // initializes in its constructor are ready here.
    init {
        // Handles product selections only while the screen is at least resumed.
        val subscription = flowState.saleableProductListSubject
            .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
            .subscribe(ProductSelectionItemsCallback(galnoToId, this, navigationArgument))
        // Kept in disposables so the subscription, which holds this view model through the
        // callback, is released along with the other subscriptions instead of being left running.
        subscription.addToDisposables(disposables)
    }

    // Supplies the per-screen objects: other view models, lifecycle, saved state and navigation
    // arguments. A null selectedProductIds becomes an empty list. A galnoToId of -1 marks that no
    // saved selection argument exists (not opened for a shorts product), so isShortsProduct is false.
    interface Factory {
        /**
         * The fragment passes args.forSale as isMultiSelect and args.navId as galnoToId, so a
         * change to the meaning of either must be matched in the navigation arguments.
         */
        fun create(
            schemeViewModel: SchemeViewModel,
            inAppReviewViewModel: InAppReviewViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            webFlowNavigatorViewModel: WebFlowNavigatorViewModel,
            productSelectionSharedViewModel: ProductSelectionSharedViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            selectedProductIds: List<String>?,
            isMultiSelect: Boolean,
            galnoToId: Long
        ): ProductSelectionWebViewModel
    }
}
