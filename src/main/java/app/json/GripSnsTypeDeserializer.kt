/*
 * Gson deserializer that reads the JSON value as a string and hands it to GripSnsType.find,
 * leaving the handling of unknown codes to that lookup.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import grip.domain.sns.model.GripSnsType

/**
 * GripSnsType용 커스텀 Deserializer
 */
class GripSnsTypeDeserializer : JsonDeserializer<GripSnsType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): GripSnsType {
        val code = json.asString
        return GripSnsType.find(code)
    }
}
