/*
 * Carries an AuthRepository that SignInLiveFirebaseCoroutine uses for its calls.
 */
package live.usecase

import app.verification.repository.AuthRepository

class SignInLiveFirebase(val repository: AuthRepository)
