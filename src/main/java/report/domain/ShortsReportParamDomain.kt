/*
 * Immutable parameter holding only a shorts id, with no other fields.
 */
package report.domain

data class ShortsReportParamDomain(
    val shortsId: String,
)
