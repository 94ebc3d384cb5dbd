/*
 * Turns a content id and viewing type into a stream of detail UI models by picking one of four
 * repositories and mapping each item it emits. LIVE and LIVE_CAST items both become
 * LiveContentDetailUiModel, told apart by contentType, while VOD and CLIP items become
 * VodContentDetailUiModel and ClipContentDetailUiModel. The result is typed Flowable<Any>, so
 * subscribers must check the concrete model class. No state is kept between calls; each execute
 * builds a new chain.
 */
package app.usecase

import app.data.LiveRepository
import app.data.PlaylistQueryApi
import app.data.SearchApi
import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ContentViewingType

/**
 * LIVE reads liveRepository (a UserRepository), LIVE_CAST galnoToRepository, VOD vodRepository and
 * CLIP clipRepository; the four share nothing.
 */
class ContentDetailMapper(
    private val liveRepository: UserRepository,
    private val galnoToRepository: LiveRepository,
    private val vodRepository: SearchApi,
    private val clipRepository: PlaylistQueryApi
) : ObservableUseCase<ContentDetailMapper.Param, Any> {
    
    /**
     * contentId is passed unchanged to whichever repository the viewing type selects.
     */
    data class Param(
        val contentId: String,
        val contentViewingType: ContentViewingType
    )
    
    override fun execute(param: Param): Flowable<Any> {
        val contentId = param.contentId
        
        /**
         * Used as an expression, this when must cover every ContentViewingType value, so adding a
         * value fails compilation until it gets a branch here.
         */
        return when (param.contentViewingType) {
            ContentViewingType.LIVE -> {
                // Live details carry a fixed price of 0 and an empty host name and profile URL;
                // visibility comes from the object fetchDevice returns.
                liveRepository.fetchUserAddress(contentId)
                    .map { device ->
                        LiveContentDetailUiModel(
                            contentId = device.messageSeq,
                            contentName = device.messageTitle,
                            contentDescription = device.messageContents,
                            contentThumbnails = device.fetchDevice().addressSeq.toString(),
                            contentType = LiveContentDetailUiModel.ContentType.LIVE,
                            contentViewType = LiveContentDetailUiModel.ContentViewType.SINGLE,
                            contentPrice = 0,
                            hostName = "",
                            hostProfileUrl = "",
                            visible = device.fetchDevice().visible
                        )
                    }
            }
            // Host fields take the first participant only; a null or empty participant list gives
            // empty strings, and the description is always empty.
            ContentViewingType.LIVE_CAST -> {
                galnoToRepository.fetchLiveStatus(contentId)
                    .map { broadcast ->
                        LiveContentDetailUiModel(
                            contentId = broadcast.contentSeq,
                            contentName = broadcast.showName,
                            contentDescription = "",
                            contentThumbnails = broadcast.showThumbnail,
                            contentType = LiveContentDetailUiModel.ContentType.LIVE_CAST,
                            contentViewType = LiveContentDetailUiModel.ContentViewType.SINGLE,
                            contentPrice = 0,
                            hostName = broadcast.showParticipants?.firstOrNull()?.userName ?: "",
                            hostProfileUrl = broadcast.showParticipants?.firstOrNull()?.userImg ?: "",
                            visible = broadcast.visible
                        )
                    }
            }
            // Each emitted video maps field for field; playingTime becomes broadcastTime and
            // visibility is taken from the video itself.
            ContentViewingType.VOD -> {
                vodRepository.fetchSearchSuggestions(contentId)
                    .map { video ->
                        VodContentDetailUiModel(
                            contentId = video.contentSeq,
                            contentName = video.videoTitle,
                            contentDescription = video.videoDescription,
                            contentThumbnails = video.videoPath,
                            broadcastTime = video.playingTime,
                            videoFullPath = video.videoPath,
                            visible = video.visible
                        )
                    }
            }
            // Clip details are always visible, the thumbnail is the snippet's high thumbnail URL,
            // and publishedAt becomes broadcastTime.
            ContentViewingType.CLIP -> {
                clipRepository.fetchPlaylistByKey(contentId)
                    .map { videoItem ->
                        ClipContentDetailUiModel(
                            contentId = videoItem.id,
                            contentName = videoItem.snippet.title,
                            contentDescription = videoItem.snippet.description,
                            contentThumbnails = videoItem.snippet.thumbnails.high.url,
                            broadcastTime = videoItem.snippet.publishedAt,
                            videoFullPath = videoItem.id,
                            visible = true
                        )
                    }
            }
        }
    }
}
