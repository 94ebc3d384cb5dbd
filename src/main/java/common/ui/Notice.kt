/*
 * Holds a single notice text, with a default, compared by value.
 */
package common.ui

data class Notice(val text: String = "") {
}
