/*
 * Single-result use case contract: content plus two cursors in, one Long out.
 */
package app.usecase

interface ContentPagingUseCase : SingleUseCase<ContentPagingUseCase.Param, Long> {
    data class Param(
        val content: String,
        val lastCursor: Long,
        val maxCursor: Long
    )
}
