/*
 * Backs a screen that gathers the settings for a new stream (type, title, cover image, products,
 * location, tags, notices and a seller tip) into one immutable UI state held in LiveData, then
 * sends them to the create use case. Construction starts several one-shot loads and two continuous
 * streams, and each result is copied into the state on the main thread. Most NavigationActions
 * overrides replace one field or flip a flag. openUri starts a cover upload, and onReload and
 * onShare lead to submitStreaming. A completed creation navigates onward with the chosen streaming
 * type.
 */
package app.ui.actions3

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.live.nav.ActionToCreateGalnoToNavDestFragment
import debugmenu.DebugMenu
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import nav.routing.ProductNavigator as CreateStreamingNavigator
import notice.NoticeForm as DialogRequest
import benefitmodel.BenefitModel as TipSelection
import app.permission.types.LocationPermission
import punishment.PunishmentInput
import app.common2.toBufferedFlowable
import show.grip.domain.model.LiveType
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.NoticeInformationType
import show.grip.domain.model.SellerTip
import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel
import show.grip.presentation.editprofle.map.SettingMapSharedViewModel
import show.grip.presentation.calletra.CalleTraSharedViewModel
import streaming.StreamingTypeButton as StreamingType
import app.convert.TagParser
import timber.log.Timber
import app.events.CallbackSink
import app.ui.createstreaming.GripShowCreateStreamingUiState as CreateStreamingUiState
import app.model7.GalnoToPrepare
import java.util.Optional
import show.grip.domain.model.Location
import app.usecase.CreateLiveUseCase
import app.usecase.GetGalnoToUseCase
import app.usecase.GuideList
import app.usecase.GuideUseCase2
import app.usecase.GalnoToFunction
import app.usecase.GalnoToUseCase6
import app.usecase.UploadCoverUseCase
import app.usecase.executeUnit
import app.usecase.observeUnitAsSingle
import app.viewmodel2.BaseViewModel

/**
 * type only chooses the initial streaming type button; the shared view models are read solely as
 * streams of selected products and location.
 */
class CreateStreamingViewModel(
    application: Application,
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
    private val startGuideViewModel: CalleTraSharedViewModel,
    private val productSelectionViewModel: ProductSelectionSharedViewModel,
    private val settingMapViewModel: SettingMapSharedViewModel,
    private val commonBrabeLia: CallbackSink,
    private val navigator: CreateStreamingNavigator,
    type: LiveType,
) : BaseViewModel(application), NavigationActions {

    /**
     * The streaming type is the first StreamingType entry whose liveType equals type, or LIVE when
     * none matches; every text starts empty, every dialog flag false, and notices start from
     * DialogRequest.EMPTY.
     */
    private val uiState = MutableLiveData(
        CreateStreamingUiState(
            streamingTypeButton = StreamingType.entries.firstOrNull { it.liveType == type } ?: StreamingType.LIVE,
            isTypeGuideDescriptionTextViewVisible = false,
            coverImage = null,
            titleText = "",
            selectedProduct = CreateStreamingUiState.SelectedProduct(),
            currentLocation = null,
            tagText = "",
            noticeInput = DialogRequest.EMPTY,
            isContentProgressDialogVisible = false,
            hasLocationPermission = false,
            isCoverImageProgress = false,
            _isStartGuideDialogVisible = false,
            _commonAlertDialogTitleText = null,
            _isProductNotSelectedConfirmDialogVisible = false,
            _isNoticeInputsOpened = false,
            _isPunishmentDialogVisible = false,
        ),
    )

    val uiStateLiveData: MutableLiveData<CreateStreamingUiState> = uiState
    /**
     * Null until prepareGalnoTo succeeds; if that fails it stays null, and submitStreaming sends
     * no seller tip whatever number was picked.
     */
    var sellerTips: List<SellerTip>? = null

    /**
     * Throws IllegalStateException if the LiveData holds null; the constructor stores a non-null
     * value, so this fails only if null is later put through uiStateLiveData.
     */
    private val uiState_value: CreateStreamingUiState
        get() =
            uiStateLiveData.value ?: error("uiState is null")

    /**
     * Uses setValue, which LiveData accepts only on the main thread; that is why every
     * subscription switches to AndroidSchedulers.mainThread() before updating state.
     */
    private fun modifyState(updated: CreateStreamingUiState) {
        uiState.value = updated
    }

    /**
     * Each callback copies uiState_value as it stands when its result arrives, so results landing
     * in any order keep the fields set by the others.
     */
    init {

        // Only errors are handled here, as a toast; completion changes no state.
        updateSaleableProductCount.executeUnit()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { onError(it) },
            )
            .addTo(disposables)

        // The result is cast to Boolean and becomes the start guide dialog flag; a failure is only
        // logged and leaves the dialog hidden.
        checkStartGuideShown.observeUnitAsSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { modifyState(uiState_value.copy(_isStartGuideDialogVisible = it as Boolean)) },
                onError = { Timber.e(it) },
            )
            .addTo(disposables)

        // Same pattern as above, but the Boolean sets whether the type guide description is shown.
        checkTypeGuideRequired.observeUnitAsSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    modifyState(uiState_value.copy(isTypeGuideDescriptionTextViewVisible = it as Boolean))
                },
                onError = { Timber.e(it) },
            )
            .addTo(disposables)

        // Each emitted id collection becomes a set, so duplicate ids collapse and their order is
        // lost; hide() keeps the shared source from being reached through this chain.
        productSelectionViewModel.selectedProducts
            .hide()
            .toBufferedFlowable()
            .map { ids ->
                CreateStreamingUiState.SelectedProduct(ids.toSet())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { selected ->
                    modifyState(
                        uiState_value.copy(
                            selectedProduct = selected,
                        ),
                    )
                },
            )
            .addTo(disposables)

        // Every location emission wraps the value in a new CurrentLocation; an empty one, like
        // onClose, clears it back to null.
        settingMapViewModel.locationState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                modifyState(
                    uiState_value.copy(
                        currentLocation = it.orElse(null)?.let { location -> CreateStreamingUiState.CurrentLocation(location) },
                    ),
                )
            }
            .addTo(disposables)

        // The cast notice list is reduced to one text per notice type; on failure the notices stay
        // empty and a toast is shown.
        getLatestNotice.observeUnitAsSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { modifyState(uiState_value.copy(noticeInput = (it as List<NoticeInformation>).toNoticeInput())) },
                onError = { onError(it) },
            )
            .addTo(disposables)

        // The initial location-permission flag mirrors whether location permission is already
        // granted at construction time.
        modifyState(
            uiState_value.copy(
                hasLocationPermission = LocationPermission.isGranted(),
            ),
        )

        // Stores only the tip list that submitStreaming indexes into; the UI state is not changed.
        prepareGalnoTo.observeUnitAsSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { sellerTips = (it as GalnoToPrepare).sellerTipList },
                onError = { onError(it) },
            )
            .addTo(disposables)

        // The punishment dialog shows when currentPunishment returns anything non-null at
        // construction; it is not checked again later.
        modifyState(
            uiState_value.copy(
                _isPunishmentDialogVisible = punishment.currentPunishment() != null,
            ),
        )
    }

    /**
     * Builds every parameter from one snapshot of the state, so edits made after the call do not
     * change this request.
     */
    fun submitStreaming() {
        val state = uiState_value
        val selected = state.streamingTypeButton.liveType
        // Notices are added in a fixed order, and empty fields are skipped; for example, a filled
        // introduction and size with the rest empty give LIVE_INTRODUCTION then SIZE.
        val uiNoticeList = buildList {
            with(state.noticeInput) {
                if (liveIntroduction.isNotEmpty()) {
                    add(
                        NoticeInformation(
                            noticeType = NoticeInformationType.LIVE_INTRODUCTION,
                            content = liveIntroduction,
                        ),
                    )
                }
                if (benefit.isNotEmpty()) {
                    add(
                        NoticeInformation(
                            noticeType = NoticeInformationType.BENEFIT,
                            content = benefit,
                        ),
                    )
                }
                if (delivery.isNotEmpty()) {
                    add(
                        NoticeInformation(
                            noticeType = NoticeInformationType.DELIVERY,
                            content = delivery,
                        ),
                    )
                }
                if (size.isNotEmpty()) {
                    add(
                        NoticeInformation(
                            noticeType = NoticeInformationType.SIZE,
                            content = size,
                        ),
                    )
                }
            }
        }
        // Tip numbers are 1-based; 0 means no tip is selected.
        val tipNumber = state.noticeInput.benefitModel.selectedIndex
        // For example, tip number 2 picks sellerTips[1] as a one-item list; a number past the end
        // of the list, or a null list, also gives null.
        val domainTip = if (tipNumber == 0) {
            null
        } else {
            sellerTips?.getOrNull(tipNumber - 1)?.let { listOf(it) }
        }
        val image = state.coverImage
        val selectedProductIds = state.selectedProduct.selectedIds.toList()
        val location = state.currentLocation?.location
        val title = state.titleText
        // The cover is sent both as the picked URI string and as the path returned by the upload,
        // and both are null without a cover; tags come from TagParser applied to the raw tag text.
        val param = CreateLiveUseCase.Param(
            liveType = selected,
            title = title,
            noticeInformationList = uiNoticeList,
            sellerTipList = domainTip,
            coverFileUri = image?.uri?.toString(),
            coverPath = image?.path,
            tagList = TagParser.parseTags(state.tagText),
            productIds = selectedProductIds,
            location = location,
        )

        // The progress dialog opens on subscribe and closes in doFinally, so it closes after both
        // success and error; on completion the type captured above is passed to the navigation
        // action.
        createStreaming(param)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { modifyState(uiState_value.copy(isContentProgressDialogVisible = true)) }
            .doFinally { modifyState(uiState_value.copy(isContentProgressDialogVisible = false)) }
            .subscribeBy(
                onError = ::onError,
                onComplete = { navigator.navController.navigate(ActionToCreateGalnoToNavDestFragment(selected)) },
            )
            .addTo(disposables)
    }

    override fun onBackPressed() {
        modifyState(uiState_value.copy(streamingTypeButton = StreamingType.LIVE))
    }

    /**
     * The progress flag is set before the upload starts and cleared in doFinally whatever the
     * outcome; a failed upload is only logged, so any earlier cover stays.
     */
    override fun openUri(coverImageUri: Uri) {
        val param = UploadCoverUseCase.CoverParam(coverImageUri.toString())

        modifyState(uiState_value.copy(isCoverImageProgress = true))

        uploadAndValidateCoverImage(param)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { modifyState(uiState_value.copy(isCoverImageProgress = false)) }
            .subscribeBy(
                onSuccess = { coverImageResult(coverImageUri, it as String) },
                onError = Timber.tag("CreateStreaming")::e,
            )
            .addTo(disposables)
    }

    /**
     * Stores the given text as the raw tag text that submitStreaming later parses into tags.
     */
    override fun showMessage(tagText: String) {
        modifyState(uiState_value.copy(tagText = tagText))
    }

    /**
     * Like onBackPressed and onFollow, this only switches the streaming type button, here to TEST.
     */
    override fun onRetry() {
        modifyState(uiState_value.copy(streamingTypeButton = StreamingType.TEST))
    }

    /**
     * Sets the location permission flag from the argument, replacing the value read at
     * construction.
     */
    override fun setRefreshing(isVisible: Boolean) {
        modifyState(uiState_value.copy(hasLocationPermission = isVisible))
    }

    /**
     * A later emission from the location stream sets a location again.
     */
    override fun onClose() {
        modifyState(uiState_value.copy(currentLocation = null))
    }

    /**
     * Checks run in order and stop at the first failure, which shows its string resource as the
     * alert title; submitStreaming runs only when all three pass.
     */
    override fun onReload() {
        val currentState = uiState_value
        when {
            currentState.titleText.isBlank() -> {
                modifyState(
                    currentState.copy(
                        _commonAlertDialogTitleText = getApplication<Application>().getString(2132018287),
                    ),
                )
            }
            // A missing cover and a cover whose URI string is blank both fail here.
            currentState.coverImage?.uri?.toString().isNullOrBlank() -> {
                modifyState(
                    currentState.copy(
                        _commonAlertDialogTitleText = getApplication<Application>().getString(2132018260),
                    ),
                )
            }
            // Fails when a tip number other than 0 is chosen while isContentEmpty reports the
            // notice input as empty.
            currentState.noticeInput.benefitModel.selectedIndex != 0 && currentState.noticeInput.isContentEmpty() -> {
                modifyState(
                    currentState.copy(
                        _commonAlertDialogTitleText = getApplication<Application>().getString(2132018274),
                    ),
                )
            }

            else -> {
                submitStreaming()
            }
        }
    }

    override fun copyText(titleText: String) {
        modifyState(uiState_value.copy(titleText = titleText))
    }

    override fun showDialog(noticeInput: DialogRequest) {
        // A request whose tip selection equals the empty one is ignored whole, including its text
        // fields, so the stored notices stay as they were.
        if (noticeInput.benefitModel == DialogRequest.EMPTY.benefitModel) return
        val previousState = uiState_value
        val previousInput = previousState.noticeInput
        // Only the tip number comes from the incoming request. The options are kept from the
        // stored selection, so a dialog result cannot replace them.
        val request = TipSelection(
            selectedIndex = noticeInput.benefitModel.selectedIndex,
            options = previousInput.benefitModel.options,
        )
        modifyState(
            previousState.copy(
                noticeInput = noticeInput.copy(
                    benefitModel = request,
                ),
            ),
        )
    }

    /**
     * Submits directly, skipping the checks that onReload runs.
     */
    override fun onShare() {
        submitStreaming()
    }

    override fun onFollow() {
        modifyState(uiState_value.copy(streamingTypeButton = StreamingType.RECORD))
    }

    /**
     * Flips the type guide description visibility, so two calls restore the original value.
     */
    override fun onSubmit() {
        val state = uiState_value
        modifyState(
            state.copy(
                isTypeGuideDescriptionTextViewVisible = !state.isTypeGuideDescriptionTextViewVisible,
            ),
        )
    }

    /**
     * Logs the throwable, maps it to a message and shows that as a top toast; every use-case
     * failure routed here surfaces this way.
     */
    private fun onError(e: Throwable) {
        Timber.tag("CreateStreaming")
        Timber.e(e)
        val message = errorMessageConverter.toMessage(e)
        commonBrabeLia.showTopPrimaryToast(message)
    }

    /**
     * path is the string returned by the cover upload; it is stored with the picked URI and
     * replaces any earlier cover.
     */
    private fun coverImageResult(uri: Uri, path: String) {
        modifyState(
            uiState_value.copy(
                coverImage = CreateStreamingUiState.CoverImage(uri, path),
            ),
        )
    }

    /**
     * Each field is the content of the first notice of that type, or empty when there is none.
     */
    private fun List<NoticeInformation>.toNoticeInput(): DialogRequest =
        DialogRequest.EMPTY.copy(
            liveIntroduction = firstOrNull { it.noticeType == NoticeInformationType.LIVE_INTRODUCTION }?.content.orEmpty(),
            benefit = firstOrNull { it.noticeType == NoticeInformationType.BENEFIT }?.content.orEmpty(),
            delivery = firstOrNull { it.noticeType == NoticeInformationType.DELIVERY }?.content.orEmpty(),
            size = firstOrNull { it.noticeType == NoticeInformationType.SIZE }?.content.orEmpty(),
        )
}
