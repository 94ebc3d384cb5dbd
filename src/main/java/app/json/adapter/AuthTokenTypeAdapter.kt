/*
 * Deserializes a JSON string into a GripLiveAuthTokenType by passing the string to that type's
 * fromType lookup.
 */
package app.json.adapter

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonDeserializationContext
import live.grip.data.auth.token.model.GripLiveAuthTokenType
import java.lang.reflect.Type

internal class AuthTokenTypeAdapter : JsonDeserializer<GripLiveAuthTokenType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GripLiveAuthTokenType {
        // A JSON object or similar non-primitive makes asString throw before any lookup happens.
        return GripLiveAuthTokenType.fromType(json.asString)
    }
}
