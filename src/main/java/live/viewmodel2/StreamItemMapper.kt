package live.viewmodel2

import app.model7.Live
import app.usecase.ContentViewUseCase
import show.grip.domain.model.ContentType

class StreamItemMapper(
    val sequence: Long
) : (Any?) -> Any? {
    /**
     * Builds a view parameter for a live (not a highlight view); p0 must be a Live.
     */
    override fun invoke(p0: Any?): Any? {
        val live = p0 as Live
        return ContentViewUseCase.Param(
            contentId = live.liveId,
            contentType = ContentType.VIDEO_LIVE,
            categorySeqList = live.categorySeqs,
            highlight = false,
            viewTimeMillis = sequence
        )
    }
}
