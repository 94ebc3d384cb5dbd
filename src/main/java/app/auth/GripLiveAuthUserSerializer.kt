/*
 * Converts the auth user entity to and from a JSON string using the shared Gson instance, so a
 * rx-preferences Preference can store it as plain text.
 */
package app.auth

import com.f2prateek.rx.preferences2.Preference as PrefCodecs
import app.json.adapter.GsonFactory
import live.grip.data.auth.sign.pref.model.entity.GripLiveAuthUserEntity

object GripLiveAuthUserSerializer : PrefCodecs.Converter<GripLiveAuthUserEntity> {

    override fun serialize(value: GripLiveAuthUserEntity): String = GsonFactory.gson.toJson(value)
    override fun deserialize(serialized: String): GripLiveAuthUserEntity {
        return GsonFactory.gson.fromJson(serialized, GripLiveAuthUserEntity::class.java)
    }
}
