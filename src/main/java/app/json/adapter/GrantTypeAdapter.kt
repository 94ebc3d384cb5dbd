/*
 * Deserializes a JSON string into the GripLiveAuthTokenGrantType entry whose type value matches
 * it.
 */
package app.json.adapter

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonDeserializationContext
import live.grip.data.auth.token.model.GripLiveAuthTokenGrantType
import java.lang.reflect.Type

internal class GrantTypeAdapter : JsonDeserializer<GripLiveAuthTokenGrantType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GripLiveAuthTokenGrantType {
        val type = json.asString
        // The first matching entry in declaration order wins, so a duplicated type value resolves
        // to the earlier entry; no match yields UNDEFINED.
        return GripLiveAuthTokenGrantType.entries.firstOrNull {
            it.type == type
        } ?: GripLiveAuthTokenGrantType.UNDEFINED
    }
}
