/*
 * Gson deserializer for three types, where the constructor's kind picks the target, so one
 * instance must be registered per kind.
 */
package app.json

import co.dalleno.recommended.content.data.model.SellerGradeTypeData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import show.grip.domain.model.DialogType
import show.grip.domain.model.ResourceState

class DialogStateGradeDeserializer(
    private val kind: Int
) : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): Any? = when (kind) {
        // kind 0 reads a string and returns null when no DialogType matches, unlike the last
        // branch, which falls back to UNKNOWN.
        0 -> DialogType.entries.find { it.code == json.asString }
        1 -> ResourceState.fromCode(json.asInt)
        else -> SellerGradeTypeData.entries.find { it.code == json.asInt } ?: SellerGradeTypeData.UNKNOWN
    }
}
