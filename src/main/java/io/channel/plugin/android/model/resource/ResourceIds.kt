/*
 * Looks up typed resource ids by integer key in a read-only map, returning null or a fallback when
 * the key is absent.
 */
package io.channel.plugin.android.model.resource

data class ResourceIds(
    private val resourceIds: Map<Int, ResourceId>
) {
    operator fun get(key: Int): ResourceId? {
        return resourceIds[key]
    }

    fun getColorResourceId(key: Int): ColorResourceId? {
        // Returns null both when the key is missing and when it maps to a non-colour id.
        return resourceIds[key] as? ColorResourceId
    }

    /**
     * Ignores the subtype, so any stored id beats the default; a missing key returns
     * defaultResourceId unchanged.
     */
    fun getIntResourceId(key: Int, defaultResourceId: Int): Int {
        return resourceIds[key]?.resId ?: defaultResourceId
    }
}
