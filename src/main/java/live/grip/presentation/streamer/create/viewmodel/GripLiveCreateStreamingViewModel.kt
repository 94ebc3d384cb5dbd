/*
 * Drives the create-streaming form: each callback from the screen copies the current
 * CreateStreamingUiState with one field changed. On creation it loads the latest notice into
 * state, and a picked cover image is uploaded so its path can be kept next to its Uri.
 * onBackPressed checks the title and cover, then either shows the product step or submits.
 * submitStreaming turns the state into a CreateStreamingModel, tracks isLoading around the request
 * and sets isCreated on success. Every Rx failure goes to onError, which logs it and sets an error
 * message.
 */
package live.grip.presentation.streamer.create.viewmodel

import android.net.Uri
import app.viewmodel2.BaseViewModel
import live.streamer.CreateStreamingCallbacks
import error.message.ThrowableMessageMapper
import input.DialogRequest
import live.grip.presentation.R
import timber.log.Timber as Logger
import stream.model.CreateStreamingModel
import schedulers.SchedulerProvider
import streaming.StreamingType
import tags.parseTags
import createstreaming.CreateStreamingUiState
import createstreaming.CreateStreamingUiState.AlertDialogTitle
import common.ui.CoverImage
import createstreaming.CreateStreamingUiState.ErrorMessage
import usecase.CreateStreamingUseCase
import usecase.GetLatestNoticeUseCase
import live.streaming.usecase.UploadCoverImageUseCase

class GripLiveCreateStreamingViewModel(
    private val createStreaming: CreateStreamingUseCase,
    private val uploadCoverImage: UploadCoverImageUseCase,
    getLatestNotice: GetLatestNoticeUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
) : BaseViewModel<CreateStreamingUiState>(), CreateStreamingCallbacks {

    /**
     * The empty state is set first because every later update, including the notice callback,
     * copies state.
     */
    init {
        setState(CreateStreamingUiState())
        // Notice text arrives on the io scheduler and replaces noticeInput; on failure, onError
        // runs and noticeInput keeps its default.
        getLatestNotice()
            .observeOn(SchedulerProvider.io())
            .subscribe(
                { notice ->
                    setState(state.copy(noticeInput = DialogRequest(text = notice)))
                },
                { onError(it) },
            ).also { addDisposable(it) }
    }

    override fun setTitle(titleText: String) {
        setState(state.copy(titleText = titleText))
    }

    /**
     * Stores the text in tagText, which submitStreaming later passes through parseTags.
     */
    override fun setDescription(tagText: String) {
        setState(state.copy(tagText = tagText))
    }

    /**
     * streamingType is set here (LIVE), in showSchedulePicker (TEST) and in stopStreaming
     * (RECORD); submitStreaming maps it with toLiveType.
     */
    override fun showCategoryPicker() {
        setState(state.copy(streamingType = StreamingType.LIVE))
    }

    override fun showSchedulePicker() {
        setState(state.copy(streamingType = StreamingType.TEST))
    }

    override fun showMediaPicker(noticeInput: DialogRequest) {
        setState(state.copy(noticeInput = noticeInput))
    }

    /**
     * Only selectedIds of the nested product state is replaced; the nested copy keeps its other
     * fields.
     */
    override fun setTags(selectedProductIds: Set<String>) {
        with(state) {
            setState(
                copy(
                    selectedProduct = selectedProduct.copy(selectedIds = selectedProductIds),
                ),
            )
        }
    }

    override fun setThumbnailUri(coverImageUri: Uri) {
        // The cover image is stored only after the upload path is resolved; a failure is shown
        // as an error message and the cover stays unset.
        uploadCoverImage.mapUploadUri(coverImageUri.toString())
            .observeOn(SchedulerProvider.io())
            .subscribe(
                {
                    // The uploaded path is paired with the picked Uri, which onBackPressed checks
                    // and submitStreaming sends as thumbnailUri.
                    setState(
                        state.copy(
                            coverImage = CoverImage(
                                uri = coverImageUri,
                                path = it,
                            ),
                        ),
                    )
                },
                ::onError,
            ).also { addDisposable(it) }
    }

    override fun onBackPressed() {
        with(state) {
            // A title and a cover image are required before the streaming can be created.
            if (titleText.isBlank()) {
                setState(
                    copy(
                        commonAlertDialogTitle = AlertDialogTitle.ResourceTitle(textResId = R.string.label_inquiry_title_important),
                    ),
                )
                return
            }

            // A null coverImage gives a null string here, so both a missing cover and an empty Uri
            // raise the alert.
            if (coverImage?.uri?.toString().isNullOrBlank()) {
                setState(
                    copy(
                        commonAlertDialogTitle = AlertDialogTitle.ResourceTitle(textResId = R.string.exception_cover_required),
                    ),
                )
                return
            }

            // With no products chosen, the streamer fragment is shown instead of submitting; for
            // example, title "Sale", a cover set and an empty id set end here.
            if (selectedProduct.selectedIds.isEmpty()) {
                setState(copy(streamerFragmentVisible = true))
            } else {
                submitStreaming()
            }
        }
    }

    override fun onPreviewRequested() {
        with(state) {
            // Each call flips typeGuideVisible, so two calls restore the original value.
            setState(copy(typeGuideVisible = !typeGuideVisible))
        }
    }

    override fun startStreaming() {
        submitStreaming()
    }

    override fun stopStreaming() {
        setState(state.copy(streamingType = StreamingType.RECORD))
    }

    /**
     * All inputs are read from one state snapshot taken when the call starts, so edits made while
     * the request runs are not sent.
     */
    fun submitStreaming() {
        with(state) {
            val liveType = streamingType.toLiveType()
            // The notice text is used both as the model description and as the separate second
            // argument to createStreaming.
            val notice = noticeInput.text
            val image = coverImage
            val tags = tagText.parseTags()
            val productPublicIds = selectedProduct.selectedIds.toList()

            val createStreamingModel = CreateStreamingModel(
                type = liveType,
                title = titleText,
                description = notice,
                thumbnailUri = image?.uri?.toString(),
                thumbnailPath = image?.path,
                tags = tags,
                productPublicIds = productPublicIds,
            )

            // isLoading is set on subscribe and cleared in doFinally, so it returns to false after
            // success, error or disposal.
            createStreaming(createStreamingModel, notice)
                .observeOn(SchedulerProvider.io())
                .doOnSubscribe { setState(state.copy(isLoading = true)) }
                .doFinally { setState(state.copy(isLoading = false)) }
                .subscribe(
                    { setState(state.copy(isCreated = true)) },
                    ::onError,
                ).also { addDisposable(it) }
        }
    }

    /**
     * This is the shared error sink for every subscription here. It logs under the CreateStreaming
     * tag, maps the throwable to display text and stores it as a TextErrorMessage.
     */
    private fun onError(error: Throwable) {
        Logger.tag("CreateStreaming")
            .e(error)
        val message = errorMessageConverter.getErrorMessage(error)
        setState(
            state.copy(
                errorMessage = ErrorMessage.TextErrorMessage(message),
            ),
        )
    }
}
