/*
 * Wraps the single name string of a group.
 */
package app.model7

data class Group(
    val name: String
)
