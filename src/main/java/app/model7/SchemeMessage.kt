/*
 * Pairs a message string with a scheme string.
 */
package app.model7

data class SchemeMessage(
    val message: String,
    val scheme: String
)
