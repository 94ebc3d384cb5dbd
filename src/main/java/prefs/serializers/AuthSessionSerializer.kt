/*
 * Lets rx-preferences persist an AuthSessionPrefEntity as a JSON string, encoding and decoding
 * through the shared Gson from GsonProvider; stored text that is not valid JSON makes deserialize
 * throw.
 */
package prefs.serializers

import app.json.GripGson as GsonProvider
import com.f2prateek.rx.preferences2.Preference
import show.grip.data.prefs.entities.AuthSessionPrefEntity

internal object AuthSessionSerializer : Preference.Converter<AuthSessionPrefEntity> {
    override fun serialize(value: AuthSessionPrefEntity): String {
        return GsonProvider.gson.toJson(value)
    }

    override fun deserialize(serialized: String): AuthSessionPrefEntity =
        GsonProvider.gson.fromJson(serialized, AuthSessionPrefEntity::class.java)
}
