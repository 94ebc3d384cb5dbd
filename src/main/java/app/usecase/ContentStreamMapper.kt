/*
 * Offers two views of the same content, with the source repository chosen by viewing type. execute
 * wraps each emitted repository item whole in a type-specific UI model (LiveContentUiModel,
 * GalnoToContentUiModel, VodContentUiModel, ClipContentUiModel) and emits them as Any.
 * selectStream reads the same four sources but keeps only each item's notice list. The two methods
 * take separate parameter classes with identical fields and share no state.
 */
package app.usecase

import app.data.LiveRepository
import app.data.PlaylistQueryApi
import app.data.SearchApi
import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ContentViewingType
import show.grip.domain.model.NoticeInformation

class ContentStreamMapper(
    private val liveRepository: UserRepository,
    private val galnoToRepository: LiveRepository,
    private val vodRepository: SearchApi,
    private val clipRepository: PlaylistQueryApi
) : ObservableUseCase<ContentStreamMapper.Param, Any> {
    
    data class Param(
        val contentId: String,
        val contentViewingType: ContentViewingType
    )
    
    /**
     * Unlike ContentDetailMapper, nothing is copied out field by field; the raw item is handed to
     * the model, so subscribers must test its class.
     */
    override fun execute(param: Param): Flowable<Any> {
        val contentId = param.contentId
        
        return when (param.contentViewingType) {
            ContentViewingType.LIVE -> {
                liveRepository.fetchUserAddress(contentId)
                    .map { LiveContentUiModel(address = it) }
            }
            ContentViewingType.LIVE_CAST -> {
                galnoToRepository.fetchLiveStatus(contentId)
                    .map { GalnoToContentUiModel(broadcast = it) }
            }
            ContentViewingType.VOD -> {
                vodRepository.fetchSearchSuggestions(contentId)
                    .map { VodContentUiModel(video = it) }
            }
            ContentViewingType.CLIP -> {
                clipRepository.fetchPlaylistByKey(contentId)
                    .map { ClipContentUiModel(clip = it) }
            }
        }
    }

    /**
     * Carries the same two fields as Param and is used only by selectStream.
     */
    data class ContentStreamParam(val contentId: String, val contentViewingType: ContentViewingType)

    /** The notices (introduction, benefit, delivery, size) of the content of that viewing type; empty when it has none. */
    fun selectStream(param: ContentStreamParam): Flowable<List<NoticeInformation>> {
        val contentId = param.contentId
        /**
         * Each branch starts its own repository call, separate from any stream execute returns;
         * orEmpty turns a null notice list into an empty one.
         */
        return when (param.contentViewingType) {
            ContentViewingType.LIVE -> liveRepository.fetchUserAddress(contentId).map { it.noticeInformationList.orEmpty() }
            ContentViewingType.LIVE_CAST -> galnoToRepository.fetchLiveStatus(contentId).map { it.noticeInformationList.orEmpty() }
            ContentViewingType.VOD -> vodRepository.fetchSearchSuggestions(contentId).map { it.noticeInformationList.orEmpty() }
            ContentViewingType.CLIP -> clipRepository.fetchPlaylistByKey(contentId).map { it.noticeInformationList.orEmpty() }
        }
    }
}
