// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves (see README).
// No sign-in server is reachable: signing in with a custom token completes at once in this process,
// currentUser reflects who signed in last and signOut clears it. One instance per FirebaseApp.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /**
     * Signs in with a custom token. The user's uid is the token's "uid" claim when the token is a
     * JWT that carries one, else the token itself; a blank token fails as the service would.
     */
    fun signInWithCustomToken(token: String): Task<AuthResult> {
        if (token.isBlank()) {
            return Tasks.forException(IllegalArgumentException("Given String is empty or null"))
        }
        val user = FirebaseUser(uidOf(token))
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    private fun uidOf(token: String): String {
        val parts = token.split('.')
        if (parts.size == 3) {
            try {
                val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
                val uid = JSONObject(payload).optString("uid")
                if (uid.isNotEmpty()) return uid
            } catch (e: Exception) {
                // not a JWT: fall through
            }
        }
        return token
    }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        @JvmStatic
        fun getInstance(): FirebaseAuth = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseAuth() }
        }
    }
}
