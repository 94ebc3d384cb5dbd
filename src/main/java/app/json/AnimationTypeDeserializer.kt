/*
 * Maps a JSON string code to the matching AnimationType entry for Gson.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import show.grip.domain.model.AnimationType

/**
 * AnimationType의 UNKNOWN 처리를 위한 커스텀 Deserializer
 */
class AnimationTypeDeserializer : JsonDeserializer<AnimationType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): AnimationType {
        val code = json.asString
        // Entries are searched linearly by code; any unmatched string yields NONE, so an unknown
        // value never becomes null.
        return AnimationType.entries.find { it.code == code } ?: AnimationType.NONE
    }
}
