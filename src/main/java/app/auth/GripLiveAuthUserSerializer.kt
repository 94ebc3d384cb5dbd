package app.auth

import prefs.PrefCodecs
import app.json.adapter.GsonFactory
import live.grip.data.auth.sign.pref.model.entity.GripLiveAuthUserEntity

/**
 * Stores the signed-in user entity as one JSON string in preferences.
 */
object GripLiveAuthUserSerializer : PrefCodecs.Serializer<GripLiveAuthUserEntity> {

    override fun serialize(value: GripLiveAuthUserEntity): String = GsonFactory.gson.toJson(value)
    override fun deserialize(serialized: String): GripLiveAuthUserEntity {
        // Returns null from a null or empty string, so callers must handle null despite the
        // declared type.
        return GsonFactory.gson.fromJson(serialized, GripLiveAuthUserEntity::class.java)
    }
}
