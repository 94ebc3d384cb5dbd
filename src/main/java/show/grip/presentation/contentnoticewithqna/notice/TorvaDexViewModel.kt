/*
 * Turns a stream of notice lists for one piece of content into LiveData for a three-row layout.
 * The view model reads the content id and viewing type from its saved state and asks the stream
 * mapper for notices. The inner UiStreams then maps each list to the text of four notice types.
 * Each text becomes both a text stream and a visibility flag that is true when the text is
 * non-empty, and two combined flags OR several of these flags together.
 */
package show.grip.presentation.contentnoticewithqna.notice

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import javax.inject.Inject
import show.grip.domain.model.ContentViewingType
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.NoticeInformationType
import app.ui.contract.ThreeRowModel
import app.usecase.ContentStreamMapper
import app.usecase.ContentStreamMapper.ContentStreamParam

@HiltViewModel
class TorvaDexViewModel @Inject constructor(
    private val getTorvaDex: ContentStreamMapper,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Throws IllegalArgumentException when the argument is absent. Both arguments must be declared
     * before uiState, because UiStreams reads them while it is being constructed.
     */
    private val contentId: String =
        requireNotNull(savedStateHandle.get<String>("contentId"))

    private val contentViewingType: ContentViewingType =
        requireNotNull(savedStateHandle.get<ContentViewingType>("contentViewingType"))

    val uiState: UiStreams = UiStreams()

    inner class UiStreams : ThreeRowModel {
        override val titleVisibility: LiveData<Boolean>

        override val descriptionVisibility: LiveData<Boolean>

        override val thumbnailVisibility: LiveData<Boolean>

        override val subtitleVisibility: LiveData<Boolean>

        override val headerVisibility: LiveData<Boolean>

        override val zippedStream: LiveData<Boolean>

        override val combinedStream: LiveData<Boolean>

        override val titleStream: LiveData<CharSequence>

        override val descriptionStream: LiveData<CharSequence>

        override val thumbnailStream: LiveData<CharSequence>

        override val subtitleStream: LiveData<CharSequence>

        init {
            val notices = getTorvaDex
                .selectStream(ContentStreamParam(contentId, contentViewingType))
            // Each notice type fills one row: a list holding only a BENEFIT notice with content
            // "x" gives description "x", and an empty title, thumbnail and subtitle.
            val title = notices.map { findNoticeContent(it, NoticeInformationType.LIVE_INTRODUCTION) }
            val description = notices.map { findNoticeContent(it, NoticeInformationType.BENEFIT) }
            val thumbnail = notices.map { findNoticeContent(it, NoticeInformationType.DELIVERY) }
            val subtitle = notices.map { findNoticeContent(it, NoticeInformationType.SIZE) }

            titleVisibility = toVisibility(title).toLiveData()
            descriptionVisibility = toVisibility(description).toLiveData()
            thumbnailVisibility = toVisibility(thumbnail).toLiveData()
            subtitleVisibility = toVisibility(subtitle).toLiveData()
            // This is the same LiveData instance, so the header shows exactly when the title is
            // non-empty.
            headerVisibility = titleVisibility

            // zip pairs the n-th title flag with the n-th description flag, so title "" and
            // description "a" give true.
            zippedStream = Flowable.zip(
                    toVisibility(title),
                    toVisibility(description),
                    BiFunction<Boolean, Boolean, Boolean> { first, second -> first || second }
                ).toLiveData()

            // Uses the same index-by-index pairing over three flags and is true when any of title,
            // description or thumbnail has text.
            combinedStream = Flowable.zip(
                    toVisibility(title),
                    toVisibility(description),
                    toVisibility(thumbnail),
                    Function3<Boolean, Boolean, Boolean, Boolean> { first, second, third ->
                        first || second || third
                    }
                ).toLiveData()

            // The strings are only widened to CharSequence to match the contract's types.
            titleStream = title.cast(CharSequence::class.java).toLiveData()
            descriptionStream = description.cast(CharSequence::class.java).toLiveData()
            thumbnailStream = thumbnail.cast(CharSequence::class.java).toLiveData()
            subtitleStream = subtitle.cast(CharSequence::class.java).toLiveData()
        }

        // Content of the first notice of the given type, or an empty string.
        private fun findNoticeContent(
            list: List<NoticeInformation>,
            noticeInformationType: NoticeInformationType
        ) =
            list.find { it.noticeType == noticeInformationType }?.content ?: ""

        // Empty text maps to false, and any other text, even whitespace, maps to true.
        private fun toVisibility(stream: Flowable<String>): Flowable<Boolean> =
            stream.map { it.isNotEmpty() }
    }
}
