/*
 * One question paired with its answer, both required as non-null strings.
 */
package app.domain

data class GripperFaqItemDomain(
    val question: String,
    val answer: String,
)
