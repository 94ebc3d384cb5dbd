/*
 * Builds share data for one content item. The repository supplies only a share URL for the content
 * id, and the map step wraps it in a ContentsShareData. Its referrer depends on the content type,
 * and the remaining fields come from Param, so callers must fill Param before sharing.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single
import share.ShareRepository
import show.grip.domain.model.ContentKey
import show.grip.domain.model.ContentType
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData

class ShareUseCase2(private val shareRepository: ShareRepository) {

    // The content's share link becomes the share card: title and cover, then the creator's line.
    fun share(param: Param): Single<ShareData> =
        shareRepository.getContentShare(param.contentKey.contentId)
            .map { url ->
                ShareData.ContentsShareData(url, when (param.contentKey.contentType) {
                    // Only these three video types put the content id into their referrer. Any
                    // other type, whatever its id, falls to Referrer.None.
                    ContentType.VIDEO_LIVE -> Referrer.Live(param.contentKey.contentId)
                    ContentType.VIDEO_LIVE_VOD -> Referrer.Vod(param.contentKey.contentId)
                    ContentType.VIDEO_CLIP -> Referrer.Clip(param.contentKey.contentId)
                    else -> Referrer.None
                }, ShareData.Content(param.description, param.imageUrl),
                    ShareData.ItemContent(param.profileUrl, param.nickname), null)
            }

    data class Param(
        val contentKey: ContentKey,
        val description: String,
        val imageUrl: String?,
        val profileUrl: String?,
        val nickname: String,
        val viewCount: Int
    )
}
