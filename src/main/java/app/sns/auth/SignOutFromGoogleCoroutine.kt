/*
 * Wraps SnsAuth's Google sign-out call as a callable suspend object.
 */
package app.sns.auth

class SignOutFromGoogleCoroutine(private val sns: SnsAuth) {
    suspend operator fun invoke() = sns.signOutFromGoogle()
}
