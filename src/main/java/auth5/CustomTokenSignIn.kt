package auth5

import com.google.firebase.auth.FirebaseAuth
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.tasks.await

class CustomTokenSignIn(
    val firebaseAuth: FirebaseAuth
) {

    fun signInWithToken(token: String): Completable {
        val task = firebaseAuth.signInWithCustomToken(token)
        val single = rxSingle { task.await() }
        val mapped = single.map { Unit }
        // The chain is returned for the caller to subscribe to, await and learn a failure from
        return mapped.ignoreElement()
            .subscribeOn(Schedulers.io())
    }
}
