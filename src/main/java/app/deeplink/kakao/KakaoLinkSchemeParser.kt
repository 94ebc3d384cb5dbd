package app.deeplink.kakao

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/**
 * A KakaoTalk share link opening the app. Kakao links carry only the shared page's web address
 * (`url`), so the page opens.
 */
class KakaoLinkSchemeParser {
    fun parse(uri: Uri): Single<NavDestination> {
        val url = BaseQueryParam.UrlParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.UrlParam.key))
        return Single.just(NavDestination.WebUrl(url))
    }
}
