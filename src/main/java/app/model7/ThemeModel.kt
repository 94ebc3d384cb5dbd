/*
 * Theme entry pairing a sequence number with an optional background image URL.
 */
package app.model7

data class ThemeModel(
    val sequence: Int,
    val backgroundImageUrl: String?,
)
