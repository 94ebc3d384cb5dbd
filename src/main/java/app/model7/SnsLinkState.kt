package app.model7

import grip.domain.sns.model.GripSnsType

/** Which of the member's SNS accounts are linked: the first is Kakao, the second Google. */
class SnsLinkState(val isFirstLinked: Boolean, val isSecondLinked: Boolean, val linkedCount: Int)

val PersonalInfo.snsLinkState: SnsLinkState
    get() = SnsLinkState(GripSnsType.KAKAO in snsTypes, GripSnsType.GOOGLE in snsTypes, snsTypes.count { it != GripSnsType.NONE })

/** A member with an authenticated e-mail signs in with it and a password. */
val PersonalInfo.hasPassword: Boolean
    get() = emailAuth
