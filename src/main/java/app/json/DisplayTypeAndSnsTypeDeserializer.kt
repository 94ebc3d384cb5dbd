/*
 * Gson deserializer where kind 0 decodes an integer into a RecommendUserDisplayType and any other
 * kind decodes a string through GripSnsType.find.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import grip.domain.sns.model.GripSnsType
import show.grip.domain.model.RecommendUserDisplayType

class DisplayTypeAndSnsTypeDeserializer(
    private val kind: Int
) : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): Any? = when (kind) {
        // Every kind other than 0, not just 1, takes the string branch.
        0 -> RecommendUserDisplayType.findByCode(json.asInt)
        else -> GripSnsType.find(json.asString)
    }
}
