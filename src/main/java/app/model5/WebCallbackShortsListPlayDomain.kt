/*
 * Pairs a starting shorts id with the full list of shorts ids.
 */
package app.model5

data class WebCallbackShortsListPlayDomain(
    val initialShortsId: String,
    val shortsIdList: List<String>
)
