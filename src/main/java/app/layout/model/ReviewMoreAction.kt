/*
 * Pairs a review sequence number with its writer id, with data-class equality and copy.
 */
package app.layout.model

data class ReviewMoreAction(val reviewSeq: Long, val writerId: String)
