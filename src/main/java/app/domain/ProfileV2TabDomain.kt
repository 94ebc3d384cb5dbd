/*
 * One profile tab: a display title paired with its ProfileTabType.
 */
package app.domain

data class ProfileV2TabDomain(
    val title: String,
    val type: ProfileTabType
)
