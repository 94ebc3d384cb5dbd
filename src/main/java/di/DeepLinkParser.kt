package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import show.grip.domain.model.SwitchMainTabParam
import show.grip.domain.model.Theme
import app.usecase.LoginStatusUseCase
import usecase.invokeUnitAsFlow

/** Parses InApp deep link URIs into a [NavDestination]. */
class DeepLinkParser(
    val isLoggedIn: LoginStatusUseCase
) {
    fun parse(uri: Uri): Jy.A_2<NavDestination> {
        val url = BaseQueryParam.UrlParam.resolve(uri)
        if (url.isNullOrBlank()) {
            return Jy.A_2.j(NavDestination.InvalidParameter("url"))
        }
        val isLoginRequired = BaseQueryParam.LoginParam.getBooleanValue(uri)
        val showCloseButton = BaseQueryParam.CloseParam.getBooleanValue(uri)
        val showShareButton = BaseQueryParam.ShareParam.getBooleanValue(uri)
        val isPushPopUpActivated = BaseQueryParam.CheckPushParam.getBooleanValue(uri)
        val theme = Theme.fromCode(BaseQueryParam.ThemeParam.resolve(uri))
        /*하단 메뉴 탭을 변경하기 위한 파라미터를 설정한다.*/
        val switchMainTab = when (BaseQueryParam.TabParam.getIntValue(uri)) {
            1 -> SwitchMainTabParam.Discover()
            2 -> SwitchMainTabParam.Store()
            3 -> SwitchMainTabParam.Feed()
            4 -> SwitchMainTabParam.MyPage()
            else -> null
        }
        val isAfterLogin = BaseQueryParam.AfterLoginParam.getBooleanValue(uri)

        val destination = NavDestination.InAppBrowser(
            url = url,
            isLoginRequired = isLoginRequired,
            showCloseButton = showCloseButton,
            showShareButton = showShareButton,
            isPushPopUpActivated = isPushPopUpActivated,
            theme = theme,
            switchMainTabParam = switchMainTab,
            isAfterLogin = isAfterLogin
        )

        if (!isLoginRequired) {
            return Jy.A_2.j(destination)
        }
        val loginChecked = Zy.s_2(isLoggedIn.invokeUnitAsFlow().w()) { loggedInState ->
            if (loggedInState.isLoggedIn) {
                Jy.A_2.j<NavDestination>(destination)
            } else {
                Jy.A_2.j<NavDestination>(
                    NavDestination.Login(
                        autoJumpUri = uri.toString()
                    )
                )
            }
        }
        return Zy.m_2(loginChecked) { result: NavDestination -> result }
    }
}
