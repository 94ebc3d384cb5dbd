package show.grip.presentation.loginmanage

/** The sign-in services the login management screen starts. */
enum class LoginType { Googles, Naver, Kakao, Instagram, MoreLogin }

/** One sign-in service asked for by the screen. */
class SnsRequest(val type: LoginType)

/** Sign in with [login]'s service. */
class LoginEvent(val login: SnsRequest)

/** Link [linkSns]'s service to the account. */
class LinkSnsEvent(val linkSns: SnsRequest)

/** Unlink [unlinkSns]'s service from the account. */
class UnlinkSnsEvent(val unlinkSns: SnsRequest)
