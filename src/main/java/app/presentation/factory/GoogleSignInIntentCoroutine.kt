package app.presentation.factory

import kotlinx.coroutines.CoroutineScope

/**
 * Starts the Google sign-in activity through the registered result launcher.
 */
class GoogleSignInIntentCoroutine(val viewDeps: SignInSelectViewDeps) : suspend (CoroutineScope) -> Unit {

    /**
     * Only starts the activity; the result comes back through the launcher's callback, where
     * GoogleSignInResultHandler processes it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val getGoogleSignInIntent = viewDeps.snsAuth.getGoogleSignInIntent
        val intent = getGoogleSignInIntent.client.createSignInIntent()
        viewDeps.googleSignInActivityResultLauncher.launch(intent)
    }
}
