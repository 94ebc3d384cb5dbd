/*
 * Builds an in-app browser destination from a link. The url is required, and the remaining query
 * parameters set flags, theme and an optional main tab. Only when login is required is the login
 * status read, to pick between the browser and the login dialog.
 */
package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import show.grip.domain.model.SwitchMainTabParam
import show.grip.domain.model.Theme
import app.usecase.LoginStatusUseCase
import io.reactivex.rxjava3.core.Single

/** Parses InApp deep link URIs into a [NavDestination]. */
class DeepLinkParser(
    val isLoggedIn: LoginStatusUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> {
        val url = BaseQueryParam.UrlParam.resolve(uri)
        if (url.isNullOrBlank()) {
            // The literal "url" is reported here rather than a parameter key.
            return Single.just(NavDestination.InvalidParameter("url"))
        }
        val isLoginRequired = BaseQueryParam.LoginParam.getBooleanValue(uri)
        val showCloseButton = BaseQueryParam.CloseParam.getBooleanValue(uri)
        val showShareButton = BaseQueryParam.ShareParam.getBooleanValue(uri)
        val isPushPopUpActivated = BaseQueryParam.CheckPushParam.getBooleanValue(uri)
        val theme = Theme.fromCode(BaseQueryParam.ThemeParam.resolve(uri))
        /*하단 메뉴 탭을 변경하기 위한 파라미터를 설정한다.*/
        val switchMainTab = when (BaseQueryParam.TabParam.getIntValue(uri)) {
            // Tab 1 gives Discover, 2 Store, 3 Feed with all arguments null and 4 MyPage; any
            // other value or none leaves tabParam null.
            1 -> SwitchMainTabParam.Discover()
            2 -> SwitchMainTabParam.Store()
            3 -> SwitchMainTabParam.Feed(null, null, null, null)
            4 -> SwitchMainTabParam.MyPage(null)
            else -> null
        }
        val isAfterLogin = BaseQueryParam.AfterLoginParam.getBooleanValue(uri)

        // Built before the login check; a logged-in user receives it unchanged.
        val destination = NavDestination.InAppBrowser(
            url = url,
            isLoginRequired = isLoginRequired,
            isCloseButtonVisible = showCloseButton,
            isShareButtonVisible = showShareButton,
            isNotificationCheckRequired = isPushPopUpActivated,
            theme = theme,
            tabParam = switchMainTab,
            isAfterLoginRequired = isAfterLogin
        )

        if (!isLoginRequired) {
            return Single.just(destination)
        }
        // Only the first login status emission is used; a logged-out user gets the login dialog
        // carrying the whole link.
        return isLoggedIn(Unit).firstOrError().map { loggedIn ->
            if (loggedIn) {
                destination
            } else {
                NavDestination.LoginDialog(
                    schemeUrl = uri.toString()
                )
            }
        }
    }
}
