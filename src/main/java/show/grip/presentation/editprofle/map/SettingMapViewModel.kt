/*
 * Specializes WebFlowViewModel for the setting-map web screen. The constructor hands every
 * dependency to the base class, fixing the fragment arguments to SettingMap and the destination to
 * SettingMap built from mapParam. The init block listens to the web flow's setLocationSubject and
 * turns each emitted parameter into a Location. It publishes that Location to two shared view
 * models so other screens in the activity get the user's selection. Instances come from the
 * assisted Factory, which the fragment calls inside its viewModels producer.
 */
package show.grip.presentation.editprofle.map

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.feed.argument.ArgumentStore
import app.auth2.TokenManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileSettingMapSharedViewModel
import dagger.assisted.AssistedFactory
import app.deeplink3.DeepLinkResolver
import device.DeviceInfo
import app.convert.addToDisposables
import error.message.ThrowableMessageMapper
import invite.usecase.CreateInviteOneLinkUrl
import ui.widget.LifecycleTransformer
import app.main.navigation.InAppReviewHandler
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import functional.adapters.Sharer
import show.grip.domain.model.Location
import show.grip.domain.model.MapParam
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
import java.util.Optional

class SettingMapViewModel(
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
    navigator: WebFlowViewModel.WebFlowNavigator,
    settingMapSharedViewModel: SettingMapSharedViewModel,
    profileSettingMapSharedViewModel: ProfileSettingMapSharedViewModel,
    lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    mapParam: MapParam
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
    webFragmentArgs = WebFragmentArgs.SettingMap,
    webDestArgs = WebDestinationType.SettingMap(mapParam)
) {
    // The subscription starts during construction and is gated by LifecycleTransformer against the
    // RESUMED state of lifecycleHandle. Each emission's ten fields are copied by position into a
    // Location: latitude, longitude, the address variants, then the three depth levels. Reordering
    // Location's constructor would silently shift values. The subscription is added to
    // disposables, so disposing that container ends it.
    init {
        // Forward map results to the shared map view models while the screen is resumed
        flowState.setLocationSubject
            .compose(
                LifecycleTransformer(
                    lifecycleHandle,
                    Lifecycle.State.RESUMED
                )
            )
            .subscribe { param ->
                val location = Location(
                    param.latitude,
                    param.longitude,
                    param.address,
                    param.longAddress,
                    param.shortAddress,
                    param.roadAddress,
                    param.addressDetail,
                    param.address1Depth,
                    param.address2Depth,
                    param.address3Depth,
                )
                // The location was just constructed and is never null, so this Optional is always
                // present. Because the relay is a PublishRelay, a subscriber that attaches after
                // this call does not get this value.
                settingMapSharedViewModel.locationState.accept(Optional.ofNullable(location))
                // The same Location instance is also written to the profile-side shared state, so
                // both consumers see identical data for one selection.
                profileSettingMapSharedViewModel.mapSelectionState.value = location
            }
            .addToDisposables(disposables)

    }

    // Lets the fragment supply per-instance inputs: its view models, the lifecycle and saved-state
    // handles, and the map parameter.
    @AssistedFactory
    interface Factory {
        /**
         * The arguments follow the same order as the fragment's call. mapParam becomes
         * WebDestinationType.SettingMap, so a different value changes which web destination loads.
         */
        fun create(
            schemeViewModel: SchemeViewModel,
            inAppReviewViewModel: InAppReviewViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            webFlowNavigatorViewModel: WebFlowNavigatorViewModel,
            settingMapSharedViewModel: SettingMapSharedViewModel,
            profileSettingMapSharedViewModel: ProfileSettingMapSharedViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            mapParam: MapParam,
        ): SettingMapViewModel
    }
}
