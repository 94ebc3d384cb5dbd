/*
 * Carries an update prompt's texts, download link, compulsory flag and minimum version string.
 */
package app.launch

data class LaunchAppUpdateData(
    val title: String,
    val description: String,
    val downloadUrl: String,
    val isCompulsory: Boolean,
    val requiredMinVersion: String,
)
