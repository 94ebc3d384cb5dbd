package auth

import app.prefs2.LoginSessionPrefs
import show.grip.data.prefs.entities.AuthTokenPrefEntity

/** The token the old login session stored, read once to move it to the new token store. */
class Auth(private val authPref: LoginSessionPrefs) {

    /** The old session's token, or null when it holds none. */
    fun getOldAuthToken(): AuthTokenPrefEntity? {
        val authToken = authPref.session.get().authToken
        return if (authToken.token.isBlank()) null else authToken
    }

    fun clearOldAuthToken() {
        authPref.session.delete()
    }
}
