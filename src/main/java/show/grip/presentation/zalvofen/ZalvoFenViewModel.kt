/*
 * Holds the edit screen state for one existing live cast. The first detail loaded for liveId
 * supplies the original values, and the screen's edits go into relays that start out empty. Each
 * exposed LiveData shows the edited value when there is one and otherwise falls back to the
 * original. When the user saves, canSave checks the input, the camera mirroring flag is stored,
 * and then an upload parameter is built from whatever the relays hold at that moment. The cover
 * upload, the shared map view model and the shared product view model also write into this same
 * state.
 */
package show.grip.presentation.zalvofen

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import notice.NoticeForm as DialogRequest
import camerasettings.CameraSettingsRepository as CameraSettingsHolder
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import app.common2.asLiveDataStream as asLiveData
import app.common2.postNullValue
import app.common2.requireValue
import app.common2.toBufferedFlowable
import error.message.ThrowableMessageMapper
import app.events.CallbackSink
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import livedata.LoadingState as LoadingFlag
import livedata.SingleLiveEvent
import app.permission.types.LocationPermission as MapAvailability
import java.util.Optional
import show.grip.R
import show.grip.domain.model.Location
import show.grip.domain.model.MapParam
import show.grip.domain.model.MapViewType
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.NoticeInformationType
import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel
import show.grip.presentation.editprofle.map.SettingMapSharedViewModel
import permission.PermissionChecker
import timber.log.Timber
import app.usecase.GetLiveDetail
import app.usecase.UploadCoverUseCase
import app.usecase.UploadGalnoToUseCase
import app.convert.TagParser.parseTags as extractHashTags
import app.convert.getOrNull as orNull
import app.viewmodel2.BaseViewModel

internal class ZalvoFenViewModel constructor(
    application: Application,
    private val modifyGalnoTo: UploadGalnoToUseCase,
    private val uploadAndValidateCoverImage: UploadCoverUseCase,
    getGalnoTo: GetLiveDetail,
    private val camera: CameraSettingsHolder,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val commonBrabeLia: CallbackSink,
    settingMapSharedViewModel: SettingMapSharedViewModel,
    private val liveId: String,
    productSelectionViewModel: ProductSelectionSharedViewModel,
) : BaseViewModel(application), EditorScreenContract {

    private val isLocationPermissionsGranted = PermissionChecker(application)

    /**
     * An empty Optional means the content was never edited, so liveContent shows the original
     * title and the saved title is null.
     */
    private val liveContentRelay = BehaviorRelay.createDefault<Optional<CharSequence>>(Optional.empty())

    /**
     * Holds the local Uri string of a picked cover image, which is shown right away; an empty
     * value keeps the server cover URL.
     */
    private val coverImageUrlRelay = BehaviorRelay.createDefault<Optional<String>>(Optional.empty())
    /**
     * Filled from every detail emission in init and replaced by the uploaded URL after a
     * successful upload; it is sent as coverPath.
     */
    var coverImageUrl: String? = null
    var hasCustomCoverImage = false

    /**
     * Has no initial value, so value stays null until setTitle is called, and the saved tagList is
     * then null.
     */
    private val titleRelay = BehaviorSubject.create<CharSequence>()

    private val galnoToFlowable = getGalnoTo(liveId).take(1)
    /**
     * Filled once in init from the camera settings; saveContent reads it.
     */
    private val isLeftRightReversed = BehaviorRelay.create<Boolean>()
    /**
     * An empty Optional means no location, which is saved with isLocationDeleted set to true.
     */
    private val locationRelay: BehaviorRelay<Optional<Location>> = BehaviorRelay.createDefault(Optional.empty())
    private val hasSelectedMapPublishRelay: BehaviorSubject<Boolean> = BehaviorSubject.create()

    val mapParamRelay = SingleLiveEvent<MapParam>()

    override val noticeInputRelay = PublishRelay.create<DialogRequest>()

    /**
     * Latest notice form from noticeInputRelay, starting as EMPTY so value is present before any
     * input.
     */
    private val buttonState = BehaviorRelay.createDefault<DialogRequest>(DialogRequest.EMPTY)

    override val noticeInformationState = buttonState.asLiveData()

    override val messageEvent = MutableLiveData<Unit>()

    /**
     * Sends failures from the save coroutine, including upload errors rethrown by await, to
     * handleError.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
        handleError(e)
    }

    /**
     * With no replay and one slot that drops the oldest entry, tryEmit never fails, and a newer
     * request replaces one not yet collected; a request sent while nothing is collecting is lost.
     */
    private val textChangedEventBufferFlow =
        MutableSharedFlow<Set<String>>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    val productSelectionRequest = textChangedEventBufferFlow.asSharedFlow()

    /**
     * Current selected product ids, starting empty; a set, so duplicate ids collapse.
     */
    private val productSelectionChangedEventBufferFlow = MutableStateFlow<Set<String>>(emptySet())

    /**
     * combineLatest emits only after both sources have emitted; the relay has a default, so this
     * starts as soon as the detail arrives. Example: server cover "a" with nothing picked gives
     * "a"; after a pick, the local Uri string is shown.
     */
    override val coverImage =
        Flowables.combineLatest(
            galnoToFlowable.map { it.coverUrl.orEmpty() },
            coverImageUrlRelay.toBufferedFlowable(),
        ) { url, uploadedUri -> uploadedUri.orElse(url) }
            .toLiveData()

    override val liveContent =
        Flowables.combineLatest(
            galnoToFlowable.map { it.title },
            liveContentRelay.toBufferedFlowable(),
        ) { content, editedContent -> editedContent.orElse(content) }
            .toLiveData()

    /**
     * Merge rather than combineLatest, so whichever source emits last is shown; the tags ["x","y"]
     * appear as "x y".
     */
    override val coverImageTitle =
        Flowable.merge(titleRelay.toBufferedFlowable(), galnoToFlowable.map { it.tagList.joinToString(" ") })
            .cast(CharSequence::class.java)
            .toLiveData()

    /**
     * Shows the address, or "" when there is no location.
     */
    override val locationText = locationRelay
        .map { it.map(Location::address).orElse("") }
        .cast(CharSequence::class.java)
        .asLiveData()

    /**
     * Shows the selection size as text, so three products give "3", and no selection gives "".
     */
    override val selectedProductText =
        productSelectionChangedEventBufferFlow
            .map { selectedItems ->
                if (selectedItems.isEmpty()) "" else selectedItems.size.toString()
            }.asLiveData()

    val dismissEvent = SingleLiveEvent<Any>()

    val saveCompleteEvent = SingleLiveEvent<Any>()

    val noticeRequiredEvent = SingleLiveEvent<String>()

    val loadingFlag = LoadingFlag()

    init {
        hasSelectedMapPublishRelay.onNext(MapAvailability.isGranted())

        // Takes only the first stored mirroring value.
        viewModelScope.launch {
            val result = camera.isLeftRightReversed()
                .first()
            isLeftRightReversed.accept(result)
        }

        // A separate subscription without take(1), so every detail emission overwrites
        // coverImageUrl.
        getGalnoTo(liveId)
            .subscribe { galnoTo -> coverImageUrl = galnoTo.coverUrl }
            .addTo(disposables)

        settingMapSharedViewModel.locationState
            .subscribe { location -> locationRelay.accept(location) }
            .addTo(disposables)

        noticeInputRelay
            .subscribe { buttonState.accept(it) }
            .addTo(disposables)

        // Only a non-null original location is pushed, so a detail with no location leaves the
        // current value (empty, or one from the map view model) as it is.
        galnoToFlowable
            .map { Optional.ofNullable(it.location) }
            .filter { it.isPresent }
            .subscribe { locationRelay.accept(it) }
            .addTo(disposables)

        // Mirrors the shared product selection into the state flow as a set.
        productSelectionViewModel.selectedProducts.hide()
            .toBufferedFlowable()
            .asFlow()
            .map { it.toSet() }
            .onEach { productSelectionChangedEventBufferFlow.value = it }
            .launchIn(viewModelScope)

        isLeftRightReversed.asLiveData()
    }

    /**
     * Fields are added in a fixed order (introduction, benefit, delivery, size), and empty fields
     * are skipped, so an all-empty form gives an empty list.
     */
    private fun buildNoticeInformation(dialogRequest: DialogRequest): List<NoticeInformation> = buildList {
        if (!dialogRequest.liveIntroduction.isEmpty()) {
            add(NoticeInformation(NoticeInformationType.LIVE_INTRODUCTION, dialogRequest.liveIntroduction))
        }

        if (!dialogRequest.benefit.isEmpty()) {
            add(NoticeInformation(NoticeInformationType.BENEFIT, dialogRequest.benefit))
        }

        if (!dialogRequest.delivery.isEmpty()) {
            add(NoticeInformation(NoticeInformationType.DELIVERY, dialogRequest.delivery))
        }

        if (!dialogRequest.size.isEmpty()) {
            add(NoticeInformation(NoticeInformationType.SIZE, dialogRequest.size))
        }
    }

    /**
     * Reads each relay as it is at call time. Unedited content and a title that was never set
     * become null, and isModifyProductList is false when no products are selected.
     */
    private fun buildSaveCompletable(viewModel: ZalvoFenViewModel): Completable {
        val content = viewModel.liveContentRelay.requireValue().orNull()?.toString()
        val noticeItems = viewModel.buttonState.value?.let { buildNoticeInformation(it) }
        val coverImageUri = viewModel.coverImageUrlRelay.requireValue().orNull()
        val title = viewModel.titleRelay.value?.toString()
        val location = viewModel.locationRelay.requireValue().orElse(null)

        val param =
            UploadGalnoToUseCase.Param(
                liveId = liveId,
                title = content,
                noticeInformationList = noticeItems,
                coverFileUri = coverImageUri,
                coverPath = viewModel.coverImageUrl,
                tagList =
                    title?.let { extractHashTags(it) },
                location = location,
                isLocationDeleted = location == null,
                isModifyProductList = viewModel.productSelectionChangedEventBufferFlow.value.isNotEmpty(),
                saleableProductIds = viewModel.productSelectionChangedEventBufferFlow.value.toList(),
            )
        return modifyGalnoTo(param)
    }

    /**
     * Each permission value posts a MapParam with the current location's coordinates and long
     * address, or nulls when there is no location.
     */
    override fun observeLocationChanges() {
        hasSelectedMapPublishRelay.toBufferedFlowable()
            .subscribe { isAvailable ->
                mapParamRelay.postValue(locationRelay.requireValue().orNull().let { MapParam(null, MapViewType.CONTENT, isAvailable, false, false, it?.latitude, it?.longitude, null, it?.longAddress) })
            }.addTo(disposables)
    }

    override fun clearLocation() {
        locationRelay.accept(Optional.empty())
    }

    // Notices are only required when the original live cast already has some.
    private suspend fun isNoticeEmpty(): Boolean {
        // When the original cast has no notices, none are required, so the result is false.
        if (galnoToFlowable.asFlow().first().noticeInformationList.isNullOrEmpty()) {
            return false
        }
        // Returns true only when the form exists and all four fields are empty.
        val noticeItems = buttonState.value?.let { buildNoticeInformation(it) }
        return noticeItems != null && noticeItems.isEmpty()
    }

    fun uploadCoverImage(imageUri: Uri) {
        // The chosen image is shown before the upload finishes; coverImageUrl changes only after
        // the upload succeeds.
        coverImageUrlRelay.accept(Optional.ofNullable(imageUri.toString()))

        uploadAndValidateCoverImage
            .invoke(UploadCoverUseCase.CoverParam(imageUri.toString()))
            .subscribe(
                { uploadedImageUrl ->
                    coverImageUrl = uploadedImageUrl as String
                    hasCustomCoverImage = true
                },
                ::handleError,
            ).addTo(disposables)
    }

    /**
     * Logs the error and shows the mapped message as a top toast.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("ZalvoFenViewModel")
        Timber.e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    override fun onDismissRequested() {
        dismissEvent.postNullValue()
    }

    override fun saveContent() {
        viewModelScope.launch(coroutineExceptionHandler) {
            // When validation fails, the coroutine stops before the loading flag is raised.
            if (!canSave()) return@launch

            try {
                loadingFlag.onNext(true)

                val isLeftRightReversed = isLeftRightReversed.requireValue()
                // The mirroring flag is stored first, and andThen starts the live cast update only
                // after that completes. The finally block clears the loading flag on success or
                // failure, and saveCompleteEvent fires only when both steps succeed.
                Completable.fromAction {
                    camera.setLeftRightReversed(isLeftRightReversed)
                }
                    .andThen(buildSaveCompletable(this@ZalvoFenViewModel))
                    .await()
            } finally {
                loadingFlag.onNext(false)
            }

            saveCompleteEvent.postNullValue()
        }
    }

    private suspend fun canSave(): Boolean {
        // Only edited content can fail this check: an empty Optional gives null, and null == true
        // is false.
        if (liveContentRelay.requireValue().orNull()?.toString()?.isBlank() == true) {
            commonBrabeLia.showTopPrimaryToast(
                getApplication<Application>().getString(
                    R.string.edit_galnoto_notice_error_content_required,
                ),
            )

            return false
        }

        if (isNoticeEmpty()) {
            noticeRequiredEvent.postValue(getApplication<Application>().getString(R.string.live_notice_required))

            return false
        }

        return true
    }

    override fun onSetSizeSelected() {
        // Sends the current selection to productSelectionRequest collectors.
        textChangedEventBufferFlow.tryEmit(productSelectionChangedEventBufferFlow.value)
    }

    override fun onCloseButtonClick() {
        // Closing posts saveCompleteEvent, not dismissEvent.
        saveCompleteEvent.postNullValue()
    }

    override fun setContentText(text: CharSequence) {
        // Equal text is ignored, so the relay does not re-emit the same content.
        if (liveContentRelay.requireValue().orNull() != text) {
            liveContentRelay.accept(Optional.ofNullable(text))
        }
    }

    override fun setTitle(text: CharSequence) {
        if (titleRelay.value != text) {
            titleRelay.onNext(text)
        }
    }

    fun interface Factory {

        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            settingMapSharedViewModel: SettingMapSharedViewModel,
            liveId: String,
            productSelectionViewModel: ProductSelectionSharedViewModel,
        ): ZalvoFenViewModel
    }
}
