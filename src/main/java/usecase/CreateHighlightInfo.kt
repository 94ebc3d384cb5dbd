package usecase

import app.data.SearchApi
import app.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Saves the highlight range of a VOD (MakeHighlightViewModel.onCreateClick): a new highlight when the VOD has none yet
 * (`POST vod/{vodId}/highlight`), else an update of its highlight (`PUT vod/{vodId}/highlight/{highlightSeq}`).
 * The caller gives no memo or visibility, so an empty memo and an unpublished highlight are sent.
 */
class CreateHighlightInfo(private val vodRepository: SearchApi) : CompletableUseCase<CreateHighlightInfo.Params> {

    /** start and end are in whole seconds; highlightId is the VOD's existing highlight, or null. */
    data class Params(val start: Int, val end: Int, val highlightId: Long?, val contentId: String)

    override fun execute(param: Params): Completable =
        if (param.highlightId == null) {
            vodRepository.searchPaged(param.start, param.end, param.contentId, "", false)
        } else {
            vodRepository.searchByTime(param.contentId, param.highlightId, param.start, param.end, false, "")
        }
}
