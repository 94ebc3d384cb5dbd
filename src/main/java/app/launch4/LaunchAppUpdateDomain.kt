/*
 * Holds update details: title, description, download URL, whether it is compulsory, and the
 * minimum required version.
 */
package app.launch4

data class LaunchAppUpdateDomain(
  val title: String,
  val description: String,
  val downloadUrl: String,
  val isCompulsory: Boolean,
  val requiredMinVersion: String,
)
