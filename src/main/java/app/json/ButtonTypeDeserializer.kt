/*
 * Gson deserializer mapping a JSON string to the ButtonType entry whose code equals it.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import show.grip.domain.model.ButtonType

/**
 * ButtonType의 UNKNOWN 처리를 위한 커스텀 Deserializer
 */
class ButtonTypeDeserializer : JsonDeserializer<ButtonType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): ButtonType {
        val code = json.asString
        // Any string that no entry carries yields NONE, so this never returns null.
        return ButtonType.entries.find { it.code == code } ?: ButtonType.NONE
    }
}
