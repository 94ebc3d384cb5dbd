/*
 * Holds one store introduction text together with its id and title.
 */
package app.domain

data class GripperStoreIntroductionDomain(
    val id: String,
    val title: String,
    val introduction: String,
)
