/*
 * Plain value holding one model's nickname, image URL and body and styling fields, each of them
 * nullable.
 */
package app.info

data class InfoModelItemModel(
    val nickName: String?,
    val imageUrl: String?,
    val height: String?,
    val weight: String?,
    val top: String?,
    val bottom: String?,
    val shoes: String?,
    val ring: String?,
    val bodyShape: String?,
    val style: String?,
)
