/*
 * Gson deserializer mapping a string code to its NoticeInformationType entry.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import show.grip.domain.model.NoticeInformationType

/**
 * NoticeInformationType의 UNKNOWN 처리를 위한 커스텀 Deserializer
 */
class NoticeInformationTypeDeserializer : JsonDeserializer<NoticeInformationType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): NoticeInformationType {
        val code = json.asString
        // An unmatched code becomes LIVE_INTRODUCTION, so the result alone cannot distinguish an
        // unmatched code from a real LIVE_INTRODUCTION.
        return NoticeInformationType.entries.find { it.code == code }
            ?: NoticeInformationType.LIVE_INTRODUCTION
    }
}
