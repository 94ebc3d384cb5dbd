/*
 * Converts events between the domain model, the Room row and Gson JSON bodies; values round-trip
 * through a JSON string, and fetchedAt is dropped going back to the model.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.library.date.formattedString
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal fun Event.toLocalDto() = EventLocalDto(
    id = id,
    userId = userId,
    name = eventName,
    createdAt = createdAt,
    values = Gson().toJson(eventValues),
    fetchedAt = 0,
)

internal fun EventLocalDto.toModel() = Event(
    id = id,
    userId = userId,
    eventName = name,
    eventValues = Gson().fromJson(values, object : TypeToken<Map<String, String>>() {}.type),
    createdAt = createdAt,
)

/**
 * Fixed keys are written first and user_id is omitted when null, so a value whose key matches one,
 * such as event_id, replaces it in the object.
 */
internal fun Event.toBody(): JsonObject = JsonObject().apply {
    if (userId != null) addProperty("user_id", userId)
    addProperty("event_name", eventName)
    addProperty("event_time", createdAt.formattedString())
    addProperty("event_id", id)
    eventValues.forEach {
        addProperty(it.key, it.value.toString())
    }
}

internal fun List<Event>.toBody(): JsonArray = JsonArray().apply { this@toBody.forEach { add(it.toBody()) } }
