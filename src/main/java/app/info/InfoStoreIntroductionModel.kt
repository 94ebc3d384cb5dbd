/*
 * Store introduction value whose id, title and introduction text all default to empty.
 */
package app.info

data class InfoStoreIntroductionModel(
    val id: String = "",
    val title: String = "",
    val introduction: String = "",
)
