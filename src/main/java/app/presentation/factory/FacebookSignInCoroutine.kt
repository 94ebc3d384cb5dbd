package app.presentation.factory

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the Facebook sign-in and forwards the result to the view event receiver.
 */
class FacebookSignInCoroutine(val viewDeps: SignInSelectViewDeps) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the Facebook sign-in completes, then forwards the result, including failures,
     * to the view event receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val snsAuth = viewDeps.snsAuth
        val signInResult = snsAuth.signInWithFacebook(viewDeps.fragment)
        viewDeps.viewEventReceiver.onSnsSignInResult(signInResult)
    }
}
