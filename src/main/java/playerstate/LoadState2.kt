/*
 * A load outcome: either none, or an error with an optional cause.
 */
package playerstate

sealed interface LoadState2 {

    data object None : LoadState2

    data class Error(
        val throwable: Throwable?,
    ) : LoadState2

}
