package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import app.usecase.ContentFetchUseCase
import applink.parse.AppLinkShareMapper
import io.reactivex.rxjava3.core.Single

/** The content player link: the content `contentId` names, fetched for its key and cover, played at once. */
class ContentKeyProvider(
    val getContentKey: ContentFetchUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> {
        val contentId = BaseQueryParam.ContentIdParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.ContentIdParam.key))
        val toQuickPlay = AppLinkShareMapper(uri, 1)
        return getContentKey(contentId).map { toQuickPlay(it) as NavDestination }
    }
}
