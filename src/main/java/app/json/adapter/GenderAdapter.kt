/*
 * Deserializes a JSON string into the GripLiveGender entry whose code matches it.
 */
package app.json.adapter

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonDeserializationContext
import live.grip.domain.user.model.GripLiveGender
import java.lang.reflect.Type

class GenderAdapter : JsonDeserializer<GripLiveGender> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GripLiveGender {
        val code = json.asString
        // Entries are checked in declaration order, and an unrecognized code yields NOT_SET
        // instead of an error.
        return GripLiveGender.entries.firstOrNull { it.code == code
        } ?: GripLiveGender.NOT_SET
    }
}
