package prefs.serializers

import app.json.GsonProvider
import prefs.PrefCodecs
import show.grip.data.prefs.entities.AuthSessionPrefEntity

internal object AuthSessionSerializer : PrefCodecs.Serializer {
    override fun serialize(value: Any): String {
        // Any other type throws ClassCastException, so only an AuthSessionPrefEntity may be stored
        // under this codec.
        val entity = value as AuthSessionPrefEntity
        return GsonProvider.gson.toJson(entity)
    }

    /**
     * Gson maps the JSON back onto AuthSessionPrefEntity fields. The caller casts the untyped
     * result.
     */
    override fun deserialize(serialized: String): Any =
        GsonProvider.gson.fromJson(serialized, AuthSessionPrefEntity::class.java)
}
