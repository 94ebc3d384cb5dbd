/*
 * Immutable value for a highlight with start and end positions, a publish flag and a memo.
 */
package app.model7

data class Highlight constructor(
        val highlightSeq: Long,

        val start: Int,
        val end: Int,

        val published: Boolean,
        val memo: String
)
