/*
 * Holds a plain pair of a string name and a string value.
 */
package app.model7

data class NameValue(
    val name: String,
    val value: String
)
