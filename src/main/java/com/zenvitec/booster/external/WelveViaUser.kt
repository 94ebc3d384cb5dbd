package com.zenvitec.booster.external

import org.json.JSONException
import org.json.JSONObject

/**
 * Contains user's information for WelveVia
 * @property userId Identifier for user, unique number issued to each member of the media
 * @property isOptInToMarketing Flag indicating whether the user agrees to receive marketing notifications
 * @property properties Custom properties
 */
data class WelveViaUser(
    val userId: String,
    val isOptInToMarketing: Boolean? = null,
    val properties: Map<String, Any> = emptyMap(),
) {
    companion object {
        internal fun fromJSONString(jsonString: String): WelveViaUser {
            val json = JSONObject(jsonString)
            val userId = json.getString("userId")
            val isOptInToMarketing = try { json.getBoolean("isOptInToMarketing") } catch (e: JSONException) { null }
            val properties = mutableMapOf<String, Any>()
            json.getJSONObject("properties").let { properties_json ->
                val keys = properties_json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    properties[key] = properties_json.get(key)
                }
            }
            return WelveViaUser(userId, isOptInToMarketing, properties)
        }
    }

    internal fun toJSONString(): String {
        val userJson = JSONObject()
        userJson.put("userId", userId)
        userJson.put("isOptInToMarketing", isOptInToMarketing)
        val propertiesJson = JSONObject()
        properties.forEach { propertiesJson.put(it.key, it.value) }
        userJson.put("properties", propertiesJson)
        return userJson.toString()
    }

    class Builder(user: WelveViaUser? = null) {
        private var userId: String? = null
        private var isOptInToMarketing: Boolean? = null
        private var properties: MutableMap<String, Any> = mutableMapOf()

        init {
            user?.let {
                isOptInToMarketing = it.isOptInToMarketing
                userId = it.userId
                properties = it.properties.toMutableMap()
            }
        }

        /**
         * Identifier for user, unique number issued to each member of the media
         */
        fun setUserId(userId: String) = apply { this.userId = userId }

        /**
         * Indicate whether the user agrees to receive marketing notification
         */
        fun setOptInMarketing(isOptInToMarketing: Boolean) =
            apply { this.isOptInToMarketing = isOptInToMarketing }

        /**
         * Adds custom [key]s and [value]s for user
         */
        fun addProperty(key: String, value: Any) = apply { properties[key] = value }

        /**
         * Builds a [WelveViaUser] instance
         */
        fun build(): WelveViaUser {
            return WelveViaUser(
                userId = userId ?: throw RuntimeException("User Id must be set"),
                isOptInToMarketing = isOptInToMarketing,
                properties = properties.toMap(),
            )
        }
    }
}
