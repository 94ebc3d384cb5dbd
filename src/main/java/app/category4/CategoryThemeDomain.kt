/*
 * A category theme: its sequence and an optional background image URL.
 */
package app.category4

data class CategoryThemeDomain(val sequence: Int, val backgroundImageUrl: String?)
