/*
 * Holds a titled, non-null list of GripperModelItemDomain entries under an id.
 */
package app.domain

data class GripperModelDomain(
    val id: String,
    val title: String,
    val list: List<GripperModelItemDomain>,
)
