/*
 * Gson deserializer mapping a JSON string to the BoosterType entry with the same code.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import show.grip.data.model.BoosterType

/**
 * BoosterType의 UNKNOWN 처리를 위한 커스텀 Deserializer
 */
class BoosterTypeDeserializer : JsonDeserializer<BoosterType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): BoosterType {
        val code = json.asString
        // Entries are scanned in declaration order and the first equal code wins; anything
        // unmatched yields UNKNOWN.
        return BoosterType.entries.find { it.code == code } ?: BoosterType.UNKNOWN
    }
}
