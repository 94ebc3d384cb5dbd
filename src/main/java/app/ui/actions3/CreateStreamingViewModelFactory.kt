/*
 * Holds the create-live screen's app-wide dependencies, supplied once at construction, and builds
 * its view model on demand. create adds the objects that belong to one screen instance (the shared
 * view models, the toast sink, the product navigator and the streaming type) and passes everything
 * on in a single constructor call.
 */
package app.ui.actions3

import android.app.Application
import app.events.CallbackSink
import app.usecase.CreateLiveUseCase
import app.usecase.GalnoToFunction
import app.usecase.GalnoToUseCase6
import app.usecase.GetGalnoToUseCase
import app.usecase.GuideList
import app.usecase.GuideUseCase2
import app.usecase.UploadCoverUseCase
import debugmenu.DebugMenu
import error.message.ThrowableMessageMapper
import nav.routing.ProductNavigator
import punishment.PunishmentInput
import show.grip.domain.model.LiveType
import show.grip.presentation.calletra.CalleTraSharedViewModel
import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel
import show.grip.presentation.editprofle.map.SettingMapSharedViewModel

/**
 * Builds the create-live screen's view model from the app's use cases and the screen's shared view
 * models, navigator and streaming type.
 */
class CreateStreamingViewModelFactory(
    private val application: Application,
    private val createStreaming: CreateLiveUseCase,
    private val uploadAndValidateCoverImage: UploadCoverUseCase,
    private val updateSaleableProductCount: GalnoToUseCase6,
    private val checkStartGuideShown: GuideList,
    private val checkTypeGuideRequired: GuideUseCase2,
    private val getLatestNotice: GetGalnoToUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val debugMenu: DebugMenu,
    private val prepareGalnoTo: GalnoToFunction,
    private val punishment: PunishmentInput,
) {
    /**
     * Every call builds a new view model, and nothing is cached. The arguments are positional, so
     * their order has to match the order of CreateStreamingViewModel's parameters: the eleven held
     * dependencies first, then the six given here.
     */
    fun create(
        calleTraViewModel: CalleTraSharedViewModel,
        productSelectionViewModel: ProductSelectionSharedViewModel,
        settingMapViewModel: SettingMapSharedViewModel,
        commonToastViewModel: CallbackSink,
        productNavigator: ProductNavigator,
        streamingType: LiveType,
    ): CreateStreamingViewModel = CreateStreamingViewModel(
        application,
        createStreaming,
        uploadAndValidateCoverImage,
        updateSaleableProductCount,
        checkStartGuideShown,
        checkTypeGuideRequired,
        getLatestNotice,
        errorMessageConverter,
        debugMenu,
        prepareGalnoTo,
        punishment,
        calleTraViewModel,
        productSelectionViewModel,
        settingMapViewModel,
        commonToastViewModel,
        productNavigator,
        streamingType,
    )
}
