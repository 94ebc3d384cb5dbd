/*
 * Exposes the stored login session as one reactive object preference in the private file named
 * login, converted to and from text by AuthSessionSerializer.
 */
package app.prefs2

import android.content.Context
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import prefs.serializers.AuthSessionSerializer
import show.grip.data.prefs.entities.AuthSessionPrefEntity

/**
 * Deprecated with an empty message, so warnings at use sites name no replacement.
 */
@Deprecated("")
class LoginSessionPrefs(
   context: Context
) {
    /**
     * Stores the whole session object;
     * AuthSessionPrefEntity.INVALID is returned while nothing is stored.
     */
    val session: Preference<AuthSessionPrefEntity> = RxSharedPreferences.create(context.getSharedPreferences("login", Context.MODE_PRIVATE))
        .getObject(KEY_SESSION, AuthSessionPrefEntity.INVALID, AuthSessionSerializer)

    companion object {
        private const val KEY_SESSION = "loginUserSessions"
    }
}
