package show.grip.presentation.emailauth

import show.grip.domain.model.JoinInfo

// 이메일 로그인 또는 회원가입하기, fail일 경우 게스트 로그인 재시도
internal suspend fun EmailAuthViewModel.signInWithEmail(password: String, email: String) {
    loading.setLoading(true)
    val authorized = authUseCases.repository.authorizeEmail(authUseCases.device.identifier().id, password, email)

    // A new email account goes to sign-up, skipping the sign-in below.
    if (authorized) {
        val joinInfo = JoinInfo(
            joinType = JoinInfo.JoinType.EMAIL,
            email = email,
            authCode = password,
            nickname = email.substringBefore("@"),
        )
        loading.setLoading(false)
        navigator.navigateToJoin(joinInfo, pendingEmail)
        emailAuthStep.onNext(false)
        toastText.postValue("")
        return
    }
    try {
        checkAndSave(signInUseCases.signIn())
    } catch (e: Exception) {
        // 게스트로 로그인한 뒤 원래 오류를 다시 던진다
        checkAndSave(signInUseCases.signInGuest())
        // If the guest sign-in throws, that exception replaces the original one.
        throw e
    }
    loading.setLoading(false)
    navigator.resetDismissEvent()
    // The scheme the screen was opened with is handled only when there is one.
    pendingEmail?.let(messageHandler::handleUriString)
}
