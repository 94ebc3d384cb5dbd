/*
 * Holds an app update notice: its text, download link, whether it is compulsory and the minimum
 * version.
 */
package torsazo

data class TorsaZoAppUpdateDomain(
    val title: String,
    val description: String,
    val downloadUrl: String,
    val isCompulsory: Boolean,
    val requiredMinVersion: String,
)
