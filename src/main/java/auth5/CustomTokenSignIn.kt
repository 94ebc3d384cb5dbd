package auth5

import Uy.l_2
import Zy.k_2
import app.common2.taskToSingle
import com.google.firebase.auth.FirebaseAuth

class CustomTokenSignIn(
    val firebaseAuth: FirebaseAuth
) {

    fun signInWithToken(token: String) {
        val task = firebaseAuth.signInWithCustomToken(token)
        val single = taskToSingle(task)
        val mapped = k_2(single) { Unit }
        // The chain is only assembled here, nothing subscribes to it
        l_2(mapped)
            .m(kz.a_2.c)
    }
}
