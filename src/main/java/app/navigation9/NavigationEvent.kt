/*
 * Lists as a sealed hierarchy the one-off actions the screen can ask its host to perform: going
 * back, opening a web page or a sign-in, sign-up or verification screen, or showing a toast or
 * dialog. Each subclass carries only the data that action needs, and a `when` over the type must
 * cover all cases.
 */
package app.navigation9

import app.boot.BootConfigExt
import app.sns.BrireTixArgument
import co.dalleno.common.error.model.PassObject
import show.grip.domain.model.JoinInfo

sealed class NavigationEvent {
    /**
     * Carries no data, so one shared instance serves every use.
     */
    data object NavigateUp : NavigationEvent()

    /**
     * 웹사이트
     */
    data class NavigateToWeb(val url: String) : NavigationEvent()

    /**
     * 이메일 로그인
     */
    data class NavigateToEmailSignIn(val scheme: String?) : NavigationEvent()

    /**
     * 그룹 로그인
     */
    data class NavigateToGroupSignIn(val scheme: String?) : NavigationEvent()

    /**
     * 회원가입
     */
    data class NavigateToSignUp(val signUpInfo: JoinInfo, val scheme: String?) : NavigationEvent()

    /**
     * 이메일 인증
     */
    data class NavigateToBrireTix(val argument: BrireTixArgument, val scheme: String?) : NavigationEvent()

    /**
     * Dormant 계정 본인 인증
     */
    data class NavigateToDormantAccountAuthorize(val passObject: PassObject) : NavigationEvent()

    data class ShowErrorToast(val message: String) : NavigationEvent()

    /**
     * 초대 쿠폰 문구 다이얼로그 표시
     */
    data class ShowInvitationCouponMessageDialog(
        val invitationCouponMessage: String
    ) : NavigationEvent()

    data class ShowChannelTalkDialog(
        val title: String,
        val bootConfigExt: BootConfigExt,
    ) : NavigationEvent()
}
