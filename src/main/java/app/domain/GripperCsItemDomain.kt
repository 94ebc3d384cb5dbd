/*
 * One title and description pair, used for GripperCsDomain's details and extra.
 */
package app.domain

data class GripperCsItemDomain(
    val title: String,
    val desc: String
)
