/*
 * Wraps a list of ShortsKeyData together with a Long cursor and a more flag.
 */
package app.shorts.history

data class ShortsKeyListData(
    val cursor: Long,
    val more: Boolean,
    val list: List<ShortsKeyData>
)
