/*
 * Section header data for the profile edit screen. The description may be null, and the required
 * flag defaults to false.
 */
package app.profile.edit

data class Header(
    val title: String = "",
    val description: String? = null,
    val isRequired: Boolean = false,
)
