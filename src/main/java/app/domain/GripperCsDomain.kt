/*
 * Holds a titled guide text with optional detail items and an optional extra item.
 */
package app.domain

data class GripperCsDomain(
    val id: String,
    val title: String,
    val csGuide: String,
    val customerServiceDetails: List<GripperCsItemDomain>?,
    val etc: GripperCsItemDomain?
)
