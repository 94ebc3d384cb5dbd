package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import app.usecase.ContentFetchUseCase
import app.usecase.GetVodDetailUseCase
import app.usecase.LiveProductCombiner
import app.usecase.ShareUseCase2

class ContentShareDependencies(
    val getContentKeyWithCover: ContentFetchUseCase,
    val getLive: LiveProductCombiner,
    val getVod: GetVodDetailUseCase,
    val getContentsShareData: ShareUseCase2
) {
    /** The share link: the share sheet of the content `contentId` names, read as a live or a VOD. */
    fun parse(uri: Uri): Single<NavDestination> {
        val contentId = BaseQueryParam.ContentIdParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.ContentIdParam.key))
        return getContentKeyWithCover(contentId).flatMap { createSchemeEndPoint(it) }
    }

    /**
     * Only VIDEO_LIVE is read through the live use case; every other content type as a VOD, fetched
     * from the server first (the VOD use case reads the stored VOD).
     */
    fun createSchemeEndPoint(keyWithCover: ContentKeyWithCover): Single<NavDestination> {
        val param = if (keyWithCover.contentType == ContentType.VIDEO_LIVE)
            getLive(keyWithCover.contentId).firstOrError().map {
                ShareUseCase2.Param(keyWithCover.contentKey, it.title, it.coverUrl, it.owner.profileUrl, it.owner.userName, it.accUserCount.toInt())
            }
        else
            getVod.vodRepository.fetchSearchHistory(keyWithCover.contentId).andThen(getVod(keyWithCover.contentId).firstOrError()).map {
                ShareUseCase2.Param(keyWithCover.contentKey, it.title, it.coverUrl, it.owner.profileUrl, it.owner.userName, it.viewCount.toInt())
            }
        return param.flatMap { getContentsShareData.share(it) }.map { NavDestination.ContentShareDialog(it) }
    }
}
