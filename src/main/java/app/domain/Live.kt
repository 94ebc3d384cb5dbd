/*
 * Live entry; liveType is fixed to LIVE in the body, outside equals and copy.
 */
package app.domain

data class Live(
    val title: String,
    val contentId: String,
    val contentType: Int,
    val coverUrl: String,
) {
    val liveType = ProfileItemTypes.LIVE
}
