package auth.google

import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.tasks.await

class GoogleAuthApi(val client: ts.a_2) {

	suspend fun signIn(result: ActivityResult): GoogleSignInAccount {
		val googleSignInTask = GoogleSignIn.getSignedInAccountFromIntent(result.data)
		// await throws if the sign-in task failed or was cancelled, and the !! throws
		// NullPointerException when the task yields no account.
		return googleSignInTask.await().also { account ->
			kN.a_2.k(TAG)
			kN.a_2.a("signIn account=$account")
		}!!
	}

	companion object {
		private const val TAG = "GoogleAuthApi"
	}
}
