/*
 * Flattens a map or JSON object into a map of string values, with one entry per top-level key.
 * Scalars such as strings, numbers, booleans, dates, URLs and UUIDs are rendered in their string
 * form. Nested arrays and objects are walked recursively and then reparsed with Gson, so their
 * entry holds compact JSON text.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.google.gson.JsonParser
import org.json.JSONArray
import org.json.JSONObject
import java.net.URL
import java.util.Date
import java.util.UUID

internal class EventValueMapper {
    private val jsonParser = JsonParser()

    fun eventValuesFrom(map: Map<String, Any?>): Map<String, String> {
        // The map is wrapped in a JSONObject first, so nested maps and collections reach the
        // checks below as JSON objects and arrays.
        return eventValuesFrom(JSONObject(map))
    }

    fun eventValuesFrom(jsonObject: JSONObject): Map<String, String> {
        val valueMap = mutableMapOf<String, String>()

        if (jsonObject.keys() == JSONObject.NULL) {
            return valueMap
        }

        jsonObject.keys().forEach {
            val value = jsonObject[it]
            val jsonStringValue = when {
                isSimpleValue(value) -> {
                    "$value"
                }
                isSupportedValue(value) -> {
                    val jsonElement = jsonParser.parse("$value")
                    jsonElement.toString()
                }
                else -> throw RuntimeException("$value is not supported type")
            }

            valueMap[it] = jsonStringValue
        }
        return valueMap
    }

    fun isSimpleValue(value: Any?): Boolean {
        return when (value) {
            is String -> true
            is Boolean -> true
            is Number -> true
            is Date -> true
            is URL -> true
            is UUID -> true
            else -> false
        }
    }

    /**
     * Descends only into values that isSimpleValue rejects; a false from any nested check stops
     * the walk and is returned at once.
     */
    fun isSupportedValue(value: Any?): Boolean {
        if (value is JSONArray) {
            for (i in 0 until value.length()) {
                value[i].let { sub ->
                    if (!isSimpleValue(sub)) {
                        if (!isSupportedValue(sub)) return false
                    }
                }
            }
        }

        if (value is JSONObject) {
            value.keys().forEach {
                val sub = value[it]
                if (!isSimpleValue(sub)) {
                    if (!isSupportedValue(sub)) return false
                }
            }
        }
        return true
    }
}
