package live.viewmodel2

import app.model7.Live
import app.usecase.ContentViewUseCase
import show.grip.domain.model.ContentType

class StreamItemMapper(
    val sequence: Long
) : (Any?) -> Any? {
    /**
     * Builds a view parameter that does not increase the read count; p0 must be a Live.
     */
    override fun invoke(p0: Any?): Any? {
        val live = p0 as Live
        return ContentViewUseCase.ContentViewParam(
            videoId = live.liveId,
            contentType = ContentType.VIDEO_LIVE,
            categorySequences = live.categorySeqs,
            increaseReadCount = false,
            sequence = sequence
        )
    }
}
