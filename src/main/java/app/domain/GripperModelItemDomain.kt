/*
 * Describes one model's profile as text fields, every one nullable so any may be absent, with
 * measurements kept as strings.
 */
package app.domain

data class GripperModelItemDomain(
    val nickName: String?,
    val imageUrl: String?,
    val height:   String?,
    val weight:   String?,
    val top:      String?,
    val bottom:   String?,
    val shoes:    String?,
    val ring:     String?,
    val bodyShape:String?,
    val style:    String?,
)
