/*
 * Drives a web-page dialog in which the user picks a category filter. It reuses the whole web flow
 * of WebFlowDialogViewModel and only decides which page to load and what to do with the result.
 * The page destination is built once during construction by CategoryFilterWebDestinationFactory
 * from userId and seq. When the page reports a product category filter through flowNode, the init
 * block wraps it in a CategoryFilter, pushes it into the shared view model, and then posts to
 * closeQueue. That subscription passes through LifecycleTransformer bound to the assisted
 * lifecycleHandle and is held in disposables.
 */
package show.grip.presentation.categoryfilterselection

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.feed.argument.ArgumentStore
import app.auth2.TokenManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.deeplink3.DeepLinkResolver2
import device.DeviceInfo
import invite.usecase.CreateInviteOneLinkUrl
import app.main.navigation.InAppReviewHandler
import ui.widget.LifecycleTransformer
import app.convert.addToDisposables
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import functional.adapters.Sharer
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.ButtonTypeToJsFuncMapper
import show.grip.presentation.web.dialog.DialogScaleType
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogContract
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import app.events.CallbackSink
import app.usecase.CategoryFilterWebDestinationFactory
import app.usecase.Content2
import app.usecase.LoginStateUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.UserByAddressUseCase
import app.usecase.UserNameUseCase
import app.usecase.WebCallbackDispatcher
import app.usecase.WebUrlFlowUseCase
import app.dialog3.FeedTemplateMapper
import app.dialog3.WebFlowManager
import show.grip.domain.model.CategoryFilter

/**
 * Apart from userId, seq and the shared view model, every argument goes unchanged to the base
 * class. userId and seq are used only to create the destination use case, so the page to load is
 * fixed for the life of this instance.
 */
class CategoryFilterSelectionViewModel @AssistedInject constructor(
    application: Application,
    getAuthUserId: UserNameUseCase,
    getUserCategoryFilterWebDestinationFactory: CategoryFilterWebDestinationFactory,
    isLoggedIn: LoginStatusUseCase,
    getWebDestination: WebUrlFlowUseCase,
    parseScheme: DeepLinkResolver2,
    webFlowManager: WebFlowManager,
    parseWebCallbackData: WebCallbackDispatcher,
    updateUserAddress: UserByAddressUseCase,
    buttonTypeToClickJavascriptFuncType: ButtonTypeToJsFuncMapper,
    kakaoLinkParamToKakaoLinkTemplate: FeedTemplateMapper,
    sharer: Sharer,
    setSmsAuth: LoginStateUseCase,
    createInviteOneLinkUrl: CreateInviteOneLinkUrl,
    isContentsPlayerOpened: Content2,
    token: TokenManager,
    device: DeviceInfo,
    navigationArgument: ArgumentStore,
    @Assisted selneNo: SelneNo,
    @Assisted inAppReviewHandler: InAppReviewHandler,
    @Assisted commonBrabeLia: CallbackSink,
    @Assisted navigator: WebFlowDialogContract.Navigator,
    @Assisted lifecycleHandle: LifecycleHandle,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted categoryFilterSelectionSharedViewModel: CategoryFilterSelectionSharedViewModel,
    @Assisted userId: String,
    @Assisted seq: Long
) : WebFlowDialogViewModel(
    application = application,
    getAuthUserId = getAuthUserId,
    isLoggedIn = isLoggedIn,
    getWebDestination = getWebDestination,
    parseScheme = parseScheme,
    webFlowManager = webFlowManager,
    parseWebCallbackData = parseWebCallbackData,
    updateUserAddress = updateUserAddress,
    buttonTypeToClickJavascriptFuncType = buttonTypeToClickJavascriptFuncType,
    kakaoLinkParamToKakaoLinkTemplate = kakaoLinkParamToKakaoLinkTemplate,
    sharer = sharer,
    setSmsAuth = setSmsAuth,
    createInviteOneLinkUrl = createInviteOneLinkUrl,
    isContentsPlayerOpened = isContentsPlayerOpened,
    token = token,
    device = device,
    navigationArgument = navigationArgument,
    getWebDestinationUseCase = getUserCategoryFilterWebDestinationFactory.create(userId, seq),
    selneNo = selneNo,
    inAppReviewHandler = inAppReviewHandler,
    commonBrabeLia = commonBrabeLia,
    navigator = navigator,
    lifecycleHandle = lifecycleHandle,
    savedStateHandle = savedStateHandle,
    null,
    "",
    DialogScaleType.Small,
    false
) {
    // This is the same instance the factory caller passes in; the init subscription writes chosen
    // filters into it, which is how the choice leaves this dialog.
    val sharedViewModel = categoryFilterSelectionSharedViewModel

    init {
        // Only categorySeq and categoryName of each emitted item are read. Emissions go through
        // LifecycleTransformer with lifecycleHandle and RESUMED before reaching the subscriber,
        // and the subscription is registered in disposables so it is disposed with them.
        flowNode.productCategoryFilterSubject
            .compose(
                LifecycleTransformer(
                    lifecycleHandle,
                    Lifecycle.State.RESUMED
                )
            )
            .subscribe {
                // The page's PRODUCT_CATEGORY_FILTER callback: the picked category goes to the
                // shared view model, then the dialog closes (R8 CategoryFilterSelectionHandler 0).
                sharedViewModel.categoryFilters.accept(CategoryFilter(it.categorySeq, it.categoryName))
                // The close is requested only after accept has returned, so the filter has already
                // been handed over when the dialog is asked to close.
                closeQueue.postValue(Unit)
            }.addToDisposables(disposables)
    }

    // Assisted factory through which callers obtain this view model while Hilt supplies the
    // non-assisted dependencies.
    @AssistedFactory
    interface Factory {
        fun create(
            schemeViewModel: SchemeViewModel,
            inAppReviewViewModel: InAppReviewViewModel,
            toastViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: WebFlowDialogNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            sharedViewModel: CategoryFilterSelectionSharedViewModel,
            userId: String,
            seq: Long
        ): CategoryFilterSelectionViewModel
    }
}
