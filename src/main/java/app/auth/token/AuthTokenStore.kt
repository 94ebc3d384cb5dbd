/*
 * Keeps the auth token as an entity under the key authTokenPref in the private SharedPreferences
 * file authPref, and exposes it as a stream. The preference is created in init with an empty
 * entity as its default and AuthTokenConverter for storage.
 */
package app.auth.token

import Jy.z_2
import Uq.e_2
import Uq.i_2
import Vy.j_2
import android.content.Context
import kz.a_2
import live.grip.data.auth.token.pref.model.entity.GripLiveAuthTokenEntity
import app.common2.M_2
import tokenconverter.AuthTokenConverter

class AuthTokenStore(
    context: Context,
) {

    val authTokenPref: e_2<GripLiveAuthTokenEntity>
    val scheduler: z_2

    init {
        val rxPreferences = i_2.a(context.getSharedPreferences("authPref", Context.MODE_PRIVATE))
        authTokenPref = rxPreferences.d("authTokenPref", GripLiveAuthTokenEntity(), AuthTokenConverter)
        scheduler = a_2.c
    }

    /**
     * Passes the stored preference through the scheduler set in init, then suppresses consecutive
     * equal tokens.
     */
    fun observeAuthToken(): j_2<GripLiveAuthTokenEntity> =
        M_2.a(authTokenPref)
            .J(scheduler)
            .distinctUntilChanged()
}
