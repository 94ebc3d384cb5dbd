/*
 * Turns the result of the Google sign-in activity into a signed-in account by suspending on the
 * Play services task, then logs the account under this class's tag.
 */
package auth.google

import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class GoogleAuthApi(val client: GoogleSignInClient) {

	suspend fun signIn(result: ActivityResult): GoogleSignInAccount {
		val googleSignInTask = GoogleSignIn.getSignedInAccountFromIntent(result.data)
		// await rethrows the task's failure, and the !! throws if the task yields a null account,
		// so callers get an account or an exception.
		return googleSignInTask.await().also { account ->
			Timber.tag(TAG)
			Timber.d("signIn account=$account")
		}!!
	}

	companion object {
		private const val TAG = "GoogleAuthApi"
	}
}
