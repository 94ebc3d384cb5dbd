/*
 * Holds a titled, non-null list of question and answer items under an id.
 */
package app.domain

data class GripperFaqDomain(
    val id: String,
    val title: String,
    val list: List<GripperFaqItemDomain>,
)
