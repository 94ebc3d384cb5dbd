/*
 * Plain value pairing a header title with its id.
 */
package app.info

data class InfoHeaderItemModel(
    val title: String,
    val id: String
)
