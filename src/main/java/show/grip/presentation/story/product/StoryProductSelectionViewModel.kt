/*
 * Sets up the shared web flow view model for the story product selection screen. It passes every
 * dependency to WebFlowViewModel unchanged, fixes the fragment arguments to StoryProduct, and
 * builds the web destination from the product ids stored for the story. After construction it
 * subscribes to flowState's saleable product list, gated by LifecycleTransformer with the RESUMED
 * state, and delivers items to SetStoryProductItemsCallback. The nested ViewModelFactory receives
 * the values the fragment owns at runtime, including the story id.
 */
package show.grip.presentation.story.product

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.feed.argument.ArgumentStore
import app.auth2.TokenManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.deeplink3.DeepLinkResolver
import device.DeviceInfo
import error.message.ThrowableMessageMapper
import app.events.CallbackSink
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
import app.usecase.Content2 as ContentsPlayerOpenedUseCase
import app.dispatch10.SetStoryProductItemsCallback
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
 * storyId is used twice: as the key into navigationArgument for the initial product ids, and as
 * the target passed to SetStoryProductItemsCallback. For example, story 0 with no stored entry
 * opens StoryProductSelection with an empty list.
 */
class StoryProductSelectionViewModel(
    application: Application,
    getAuthUserId: UserNameUseCase,
    getWebDestination: WebDestinationLoader,
    webFlowManager: WebFlowManager,
    isLoggedIn: LoginStatusUseCase,
    parseWebCallbackData: WebCallbackDispatcher,
    parseScheme: DeepLinkResolver,
    updateUserAddress: UserByAddressUseCase,
    errorMessageConverter: ThrowableMessageMapper,
    buttonTypeToClickJavascriptFuncType: ButtonTypeToJsFuncMapper,
    kakaoLinkParamToKakaoLinkTemplate: FeedTemplateMapper,
    sharer: Sharer,
    getCartCount: GetShoppingCountUseCase,
    setSmsAuth: LoginStateUseCase,
    createInviteOneLinkUrl: CreateInviteOneLinkUrl,
    isContentsPlayerOpened: ContentsPlayerOpenedUseCase,
    token: TokenManager,
    device: DeviceInfo,
    navigationArgument: ArgumentStore,
    selneNo: SelneNo,
    inAppReviewHandler: InAppReviewHandler,
    commonBrabeLia: CallbackSink,
    navigator: WebFlowViewModel.WebFlowNavigator,
    lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    storyId: Long,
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
    webFragmentArgs = WebFragmentArgs.StoryProduct,
    // 저장된 스토리 상품 인자가 없으면 빈 목록으로 연다
    webDestArgs = navigationArgument.getStoryProduct(storyId)?.let { WebDestinationType.StoryProductSelection(it.productIds) }
        ?: WebDestinationType.StoryProductSelection(emptyList()),
) {

    // Public alias of the constructor's navigationArgument. It is the same store that was read to
    // build webDestArgs.
    val argsStore = navigationArgument

    // The subscription is added to disposables, so it ends when the view model is cleared.
    init {
        // 화면이 RESUMED 상태일 때만 상품 선택 이벤트를 받는다
        flowState.saleableProductListSubject
            .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
            .subscribe(SetStoryProductItemsCallback(this, storyId, navigator))
            .addToDisposables(disposables)
    }

    // create takes only the values the fragment owns or makes at runtime. The implementation must
    // supply the remaining constructor dependencies to build the returned view model.
    interface ViewModelFactory {
        /**
         * The parameter order matches the fragment's call: scheme, in-app review, common view
         * model, navigator, lifecycle handle, saved state, then story id. storyId arrives as 0
         * when the fragment has no navId.
         */
        fun create(
            schemeViewModel: SchemeViewModel,
            inAppReviewViewModel: InAppReviewViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: WebFlowNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            storyId: Long
        ): StoryProductSelectionViewModel
    }
}
