/*
 * Validates a chosen video, keeps the upload form in a StateFlow and sends one-off dialogs, toasts
 * and navigation through a buffered channel. Picking a video runs validateMedia, then
 * onMediaPicked, which fills mediaInfo and thumbnail. On upload, the thumbnail is written to a
 * cache file and rotated media is straightened. Everything is then stored through
 * ShortsController, and a WorkManager job is queued. getMaxDurationMillis must run before
 * applyProductSelection, because the value it returns is the key that applyProductSelection reads
 * back.
 */
package co.dalleno.shorts.ui.upload.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics2.GripLogger
import app.convert.DecimalNumber
import app.media.transcoder.TranscodeException as TranscoderErrorHandler
import app.feed.argument.ArgumentStore
import analytics.LogEvent
import app.media.MediaInfo
import app.media.transcoder.TranscoderContext
import app.media.transcoder.straighten
import app.mediainfo.InvalidMediaStateException
import app.mediainfo.MediaInfoProvider
import app.model5.ProductSelectionDomain
import app.neterror.ErrorMessageConverter
import app.shorts.domain.ShortsUploadCacheDomain
import app.shorts.upload.ShortsNavigationEvent
import app.shorts.upload.ShortsUploadUiState
import app.shorts2.ShortsController
import app.upload.ShortsUploadCallback
import app.user3.MyUserManager
import co.dalleno.shorts.R
import co.dalleno.upload.ui.progress.work.shorts.ShortsUploadWorker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import punishment.PunishmentInput
import punishment3.PunishmentType
import reservation.ReservationValidator
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Every coroutine this class launches carries errorHandler, so any uncaught exception becomes a
 * toast through handleError instead of crashing the scope.
 */
class ShortsUploadViewModel(
    private val context: Context,
    private val errorMessageConverter: ErrorMessageConverter,
    private val navigationArgument: ArgumentStore,
    private val shorts: ShortsController,
    private val user: MyUserManager,
    private val punishment: PunishmentInput,
    private val logger: GripLogger,
    private val reservation: ReservationValidator,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ShortsUploadCallback {

    private val mediaInfoReader = MediaInfoProvider(context)
    private val mediaValidator = TranscoderContext(context)

    /**
     * Stays null until getMaxDurationMillis runs. While it is null, applyProductSelection returns
     * without changing anything.
     */
    private var cachedDuration: Long? = null
    private val fromJalteTix: Boolean

    private val uiState = MutableStateFlow(ShortsUploadUiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Because the channel is buffered, trySend queues events without suspending. receiveAsFlow
     * hands each event to a single collector, so it is not replayed to later collectors.
     */
    private val events = Channel<ShortsNavigationEvent>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    private val errorHandler = ErrorHandler()

    override fun getMaxDurationMillis(): Long {
        // forSale is always true here. The product ids are read from the current state at call
        // time.
        val productSelection = ProductSelectionDomain(
            selectedProductIds = uiState.value.selectedProductIds,
            forSale = true
        )
        val dur = navigationArgument.setProductSelection(productSelection)
        // Kept so the screen reads the selection screen's choice back under this id.
        cachedDuration = dur
        return dur
    }

    init {
        // The media URI arrives encoded, so it is decoded and then parsed. fromJalteTix is true
        // only when a stored Boolean true is found; a missing key counts as false.
        val encodedUri: String? = savedStateHandle["encodedMediaUri"]
        val productId: String? = savedStateHandle["selectedProductId"]
        fromJalteTix = savedStateHandle.get<Boolean>("isFromJalteTix") == true

        // Goes through the same checks as a fresh pick. Validation runs in a coroutine, so
        // mediaInfo is filled in later, not during init.
        encodedUri?.let {
            Uri.decode(it)?.let { decoded ->
                Uri.parse(decoded)?.let { uri -> onMediaSelected(uri) }
            }
        }

        // A single restored product id becomes a one-element list.
        productId?.let { id ->
            uiState.update { it.copy(selectedProductIds = listOf(id)) }
        }

        val activePunishment = punishment.currentPunishment()
        // Only CAUTION and CONTENT_LIMIT show the dialog. No punishment, or any other type, sends
        // nothing.
        if (activePunishment?.type == PunishmentType.CAUTION ||
            activePunishment?.type == PunishmentType.CONTENT_LIMIT
        ) {
            viewModelScope.launch(errorHandler) {
                events.trySend(ShortsNavigationEvent.ShowPunishmentDialog)
            }
        }
    }

    private suspend fun validateMedia(uri: Uri): Boolean {
        val info = mediaInfoReader.extractMediaInfo(uri)

        // The checks run in order and only the first failure sends a dialog. For example, a
        // 90-second 4K clip gets only the duration dialog. A clip of exactly 60 seconds passes,
        // because the test is strictly greater than 60.
        return when {
            info.durationSeconds > 60 -> {
                events.trySend(ShortsNavigationEvent.ShowInvalidDurationDialog)
                false
            }
            info.aspectRatio > MAX_PRICE -> {
                events.trySend(ShortsNavigationEvent.ShowExceedMediaSizeDialog)
                false
            }
            info.is4k -> {
                events.trySend(ShortsNavigationEvent.ShowInvalidResolutionDialog)
                false
            }
            !info.isPortraitRatio -> {
                events.trySend(ShortsNavigationEvent.ShowInvalidRatioDialog(uri))
                false
            }
            else -> true
        }
    }

    /**
     * Does no validation of its own. Info and frame are written in one update, so the screen never
     * sees one without the other.
     */
    override fun onMediaPicked(uri: Uri) {
        viewModelScope.launch(errorHandler) {
            val info = mediaInfoReader.extractMediaInfo(uri)
            val thumbnail = mediaInfoReader.extractFrame(uri)
            uiState.update { it.copy(thumbnail = thumbnail, mediaInfo = info) }
        }
    }

    override fun onCaptionChanged(caption: String) {
        uiState.update { it.copy(tagText = caption) }
    }

    override fun onTitleChanged(title: String) {
        uiState.update { it.copy(descText = title) }
    }

    override fun onSelectReservationItemClicked() {
        viewModelScope.launch(errorHandler) {
            // With no user emitted, it returns without navigating or logging. A missing start time
            // is sent as 0.
            val user = user.getMyUser().firstOrNull() ?: return@launch
            val startTs = uiState.value.reservationStartTimeMillis ?: 0L
            events.trySend(ShortsNavigationEvent.NavigateToConnectLiveReservation(
                userId = user.userId,
                reservationId = uiState.value.reservationId,
                reservationTimeMillis = startTs)
            )
            logger.logClick(LogEvent("upload_shorts", "list", "schedule"))
        }
    }

    fun onMediaSelected(uri: Uri?) {
        if (uri == null) return
        viewModelScope.launch(errorHandler) {
            // onMediaPicked starts its own coroutine, so the picked state arrives after this one
            // finishes.
            if (validateMedia(uri)) {
                onMediaPicked(uri)
            }
        }
    }

    /**
     * Sets showLoading only while block runs. The finally resets it even when block throws or is
     * cancelled, and block's result is returned unchanged.
     */
    suspend fun <T> withLoading(block: suspend () -> T): T {
        uiState.update { it.copy(showLoading = true) }
        return try {
            block()
        } finally {
            uiState.update { it.copy(showLoading = false) }
        }
    }

    override fun onUploadButtonClicked() {
        val state = uiState.value
        val media = state.mediaInfo

        // These checks run on the calling thread in order: media, then descText, then reservation
        // time. Any failure sends one toast and starts no coroutine.
        if (media == null) {
            events.trySend(ShortsNavigationEvent.ShowToast(context.getString(R.string.no_picture)))
            return
        }
        if (state.descText.isNullOrBlank()) {
            events.trySend(ShortsNavigationEvent.ShowToast(context.getString(R.string.input_mediainfo)))
            return
        }
        // A missing start time counts as 0. So a reservation id with no start time is always
        // earlier than now and is rejected here.
        if ((state.reservationId != null || state.reservationStartTimeMillis != null) &&
            (uiState.value.reservationStartTimeMillis ?: 0L) < System.currentTimeMillis()
        ) {
            events.trySend(ShortsNavigationEvent.ShowToast(context.getString(R.string.reservation_start_time_before_now)))
            return
        }

        // state is a snapshot from the moment of the click. The reservation check below reads
        // uiState.value again when the coroutine runs.
        viewModelScope.launch(errorHandler) {
            if (state.reservationId != null || state.reservationStartTimeMillis != null) {
                // Only a reservation without an id is validated. If validateReservation throws,
                // errorHandler takes over and nothing is cached or queued.
                if (uiState.value.reservationId.isNullOrBlank()) {
                    reservation.validateReservation(uiState.value.reservationStartTimeMillis ?: 0L)
                }
            }

            // The thumbnail is written to a cache file so the worker can read it by URI
            val thumbnail = state.thumbnail
            // Written at JPEG quality 100, with the current millis as the file name prefix. With
            // no thumbnail, an empty string is stored instead.
            val thumbnailUri = if (thumbnail != null) {
                val file = File.createTempFile(System.currentTimeMillis().toString(), ".jpg", context.cacheDir)
                FileOutputStream(file).use { stream ->
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
                file.deleteOnExit()
                Uri.fromFile(file)?.toString()
            } else {
                null
            } ?: ""

            // Rotated media is straightened before upload
            val selectedMedia = state.mediaInfo
            val uploadMedia: MediaInfo? = if (selectedMedia != null) {
                // Media with rotation 0 is used as is. Anything else is straightened while the
                // loading flag is shown.
                if (selectedMedia.rotation == 0) {
                    selectedMedia
                } else {
                    withLoading { mediaValidator.straighten(selectedMedia) }
                }
            } else {
                null
            }

            val reservationId = state.reservationId
            // True only when no reservation id is set but a start time is. For example, an id of
            // null with a start of 1000 gives true.
            val isNewReservation = reservationId.isNullOrBlank() && state.reservationStartTimeMillis != null
            shorts.setUploadCache(
                ShortsUploadCacheDomain(
                    thumbnailUri,
                    uploadMedia,
                    state.selectedProductIds,
                    state.descText,
                    state.tagText,
                    reservationId,
                    isNewReservation,
                    state.reservationStartTimeMillis,
                    fromJalteTix
                )
            )

            // The worker waits for a connected network. REPLACE under the fixed unique name means
            // a new upload replaces any pending or running one with that name.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequest.Builder(ShortsUploadWorker::class.java)
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork("ShortsUploadWorkRequester", ExistingWorkPolicy.REPLACE, request)

            // Navigation happens once the work is queued, not when the upload finishes.
            events.trySend(ShortsNavigationEvent.NavigateBackToStart)
        }
    }

    override fun clearSelection() {
        // Clears only the media fields; the text, product and reservation choices are kept.
        uiState.update { it.copy(thumbnail = null, mediaInfo = null) }
    }

    /** Applies the products the selection screen stored under the selection id (getMaxDurationMillis), once it was opened. */
    fun applyProductSelection() {
        // Without a stored key, or when nothing is stored under it, the current product ids stay
        // as they are.
        val id = cachedDuration ?: return
        navigationArgument.getProductSelection(id)?.let { selection -> uiState.update { it.copy(selectedProductIds = selection.selectedProductIds) } }
    }

    /** Applies the reservation picked on the live reservation screen. */
    fun setSelectedReservation(reservation: live.reservation.ConnectLiveReservation) {
        // Both fields are replaced together, which feeds the reservation checks in
        // onUploadButtonClicked.
        uiState.update { it.copy(reservationId = reservation.reservationId, reservationStartTimeMillis = reservation.reservationStartTimeMillis) }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so launch uses it for uncaught
     * exceptions. It forwards to the outer handleError.
     */
    private inner class ErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            this@ShortsUploadViewModel.handleError(context, exception)
        }
    }

    private fun handleError(context: CoroutineContext, exception: Throwable) {
        val tag = "ShortsUploadViewModel"
        Timber.tag(tag)
        Timber.e(exception)

        // The two media exception types map to fixed strings. Anything else goes through
        // errorMessageConverter, and a null message becomes an empty string.
        val message = when (exception) {
            is TranscoderErrorHandler -> this.context.getString(R.string.color2gif_different_arrays)
            is InvalidMediaStateException -> this.context.getString(R.string.no_music)
            else -> errorMessageConverter.getErrorMessage(exception).orEmpty()
        }

        events.trySend(ShortsNavigationEvent.ShowToast(message))
    }

    companion object {
        /**
         * Upper bound that validateMedia compares aspectRatio against; a larger value sends
         * ShowExceedMediaSizeDialog.
         */
        private val MAX_PRICE = DecimalNumber(BigDecimal.valueOf(500))
    }
}
