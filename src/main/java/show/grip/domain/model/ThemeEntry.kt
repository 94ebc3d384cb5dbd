/*
 * Theme record with image URLs, timestamps and identifiers. The no-arg constructor fills in empty
 * strings and zeros, INVALID is that empty instance, and isValid reports it as false.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ThemeEntry(
    val bgImageUrl: String,
    val createdAt: Long,
    val displayStandImageUrl: String,
    val modifiedAt: Long,
    val objImageUrl: String,
    val themeSeq: Int,
    val themeType: Int,
    val title: String
) {
    /**
     * Computed once at construction from bgImageUrl, and never recomputed afterwards.
     */
    val isValid: Boolean = bgImageUrl.isNotEmpty()

    // for no arg constructor
    @Suppress("unused")
    constructor() : this("", 0, "", 0, "", 0, 0, "")

    companion object {
        @JvmField
        val INVALID = ThemeEntry()
    }
}
