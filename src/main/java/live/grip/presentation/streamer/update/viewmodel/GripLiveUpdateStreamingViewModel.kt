/*
 * Drives the stream-edit screen. On creation it loads the current streaming once into
 * UpdateStreamingUiState, then keeps title, tag text, notice and cover image in that state as user
 * input arrives. On dismissal it checks the title and sends it. Each subscription is registered
 * through alive and delivers its result on the main thread, and every failure is logged and shown
 * as a StreamingAlert.Error.
 */
package live.grip.presentation.streamer.update.viewmodel

import android.net.Uri
import app.viewmodel2.BaseViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber as Logger
import notice.Notice
import notice.StreamingAlert
import app.streaming.ui2.UpdateStreamingUiState
import app.adapter2.TextInputCallbacks
import live.streaming.usecase.StreamerProductFlow
import live.streaming.usecase.StreamerProfileUseCase
import live.streaming.usecase.StreamingDetailCombiner
import live.streaming.usecase.UploadCoverImageUseCase

/**
 * 스트리밍 편집 ViewModel
 */
class GripLiveUpdateStreamingViewModel(
    fetchStreaming: StreamerProductFlow,
    getStreaming: StreamingDetailCombiner,
    private val updateStreaming: StreamerProfileUseCase,
    private val uploadCoverImage: UploadCoverImageUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
) : BaseViewModel<UpdateStreamingUiState>(), TextInputCallbacks {

    /** 현재 스트리밍 정보 Publisher */
    private val streamingPublisher = fetchStreaming.fetchStreamerStreaming().flatMapPublisher(
        getStreaming::invoke
    )

    /**
     * An empty state is set first so currentState() has a value before loading ends. Only the
     * first emitted pair fills the state, and a publisher that completes without emitting reaches
     * onInitError.
     */
    init {
        // 초기 상태 설정
        setState(UpdateStreamingUiState())

        // 스트리밍 정보 로드
        alive(
            streamingPublisher
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pair -> setState(UpdateStreamingUiState().afterCreationWith(pair)) },
                    this::onInitError
                )
        )
    }

    /**
     * 텍스트 변경 콜백
     */
    override fun onTextChanged(text: CharSequence) {
        // Only the tag input text is stored here and nothing is submitted.
        setState(currentState().copying(tagText = text.toString()))
    }

    /**
     * 제목 입력 콜백
     */
    override fun onNameSubmitted(text: String) {
        // The title is kept in state only and is sent when the screen is dismissed.
        setState(currentState().copying(title = text.toString()))
    }

    /**
     * 해제 콜백 - 제목이 비어 있으면 알림, 아니면 스트리밍 정보 업데이트
     */
    override fun onDismissed() {
        // A whitespace-only title such as "   " counts as blank, so EmptyTitle is shown and no
        // request is made.
        if (currentState().title.isBlank()) {
            setState(
                currentState().copying(
                    errorMessage = StreamingAlert.EmptyTitle()
                )
            )
        } else streamingPublisher
            .firstOrError()
            .flatMapCompletable {
                // The title is read from state when the stream emits, so the latest edited text is
                // sent and the emitted element itself is ignored.
                updateStreaming.updateTitle(currentState().title.toString())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                this::onInitError
            )
            .also(::alive)
    }

    /**
     * 태그 선택 콜백
     */
    override fun onTagSelected(text: String) {
        // The current notice is replaced by one built from the selected tag text.
        setState(currentState().copying(notice = Notice(text.toString())))
    }

    /**
     * 커버 이미지 URI 선택 콜백 - 업로드 후 상태 반영
     */
    override fun onUriPicked(coverImageUri: Uri) {
        // The state takes the picked Uri only after the upload completes. On failure the previous
        // cover stays and an error alert is set.
        uploadCoverImage(coverImageUri.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { setState(currentState().copying(coverImageUri = coverImageUri)) },
                this::onInitError
            )
            .also(::alive)
    }

    /**
     * 에러 로그 후 에러 메시지 상태 반영
     */
    private fun onInitError(throwable: Throwable) {
        // Handles failures from loading, title update and cover upload alike.
        Logger.tag("UpdateStreaming").e(throwable)
        setState(
            currentState().copying(
                errorMessage = StreamingAlert.Error(errorMessageConverter.getErrorMessage(throwable))
            )
        )
    }
}
