/*
 * Serializes a CustomerServiceInfoPrefEntity to JSON for rx-preferences storage and back, using
 * the shared Gson instance.
 */
package prefs.serializers

import app.json.GripGson as GsonProvider
import com.f2prateek.rx.preferences2.Preference
import show.grip.data.prefs.entities.CustomerServiceInfoPrefEntity

internal object CustomerServiceInfoSerializer : Preference.Converter<CustomerServiceInfoPrefEntity> {
    override fun serialize(value: CustomerServiceInfoPrefEntity): String {
        return GsonProvider.gson.toJson(value)
    }

    /**
     * Gson builds the entity by reflection on its class, and malformed stored JSON throws
     * JsonSyntaxException.
     */
    override fun deserialize(serialized: String): CustomerServiceInfoPrefEntity =
        GsonProvider.gson.fromJson(serialized, CustomerServiceInfoPrefEntity::class.java)
}
