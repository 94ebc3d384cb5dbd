/*
 * Immutable update record with a title, description, download URL, compulsory flag and minimum
 * version.
 */
package app.torsazo.model

data class TorsaZoAppUpdateData(
    val title: String,
    val description: String,
    val downloadUrl: String,
    val isCompulsory: Boolean,
    val requiredMinVersion: String
)
