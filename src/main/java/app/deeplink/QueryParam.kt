/*
 * Sets the contract every deep-link parameter meets: a key, a fallback, and resolve, which prefers
 * the query value over the fallback's string.
 */
package app.deeplink

import android.net.Uri

sealed interface QueryParam {
    val key: String
    val defaultValue: Any?

    fun resolve(uri: Uri): String? {
        return uri.getQueryParameter(key) ?: defaultValue?.toString()
    }

    // 와일드카드 파라미터
    object WildcardQueryParam : QueryParam {
        override val key: String = "*"
        override val defaultValue: Any? = null
    }
}
