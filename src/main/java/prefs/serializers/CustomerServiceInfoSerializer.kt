package prefs.serializers

import app.json.GsonProvider
import prefs.PrefCodecs
import show.grip.data.prefs.entities.CustomerServiceInfoPrefEntity

internal object CustomerServiceInfoSerializer : PrefCodecs.Serializer {
    override fun serialize(value: Any): String {
        // A value of any other type fails here with ClassCastException, so callers must pass a
        // CustomerServiceInfoPrefEntity.
        val entity = value as CustomerServiceInfoPrefEntity
        return GsonProvider.gson.toJson(entity)
    }

    /**
     * The result is the entity as Gson parses it, returned untyped so the codec interface can stay
     * generic.
     */
    override fun deserialize(serialized: String): Any =
        GsonProvider.gson.fromJson(serialized, CustomerServiceInfoPrefEntity::class.java)
}
