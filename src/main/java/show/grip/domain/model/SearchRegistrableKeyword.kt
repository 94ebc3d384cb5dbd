/*
 * Pairs a search keyword with whether it may be registered.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class SearchRegistrableKeyword(
    val keyword: String,
    val registrable: Boolean,
)
