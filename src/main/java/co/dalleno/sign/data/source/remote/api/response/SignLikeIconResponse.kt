/*
 * Holds like icon settings from remote JSON: a button effect color and two image URL lists.
 */
package co.dalleno.sign.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class SignLikeIconResponse @JvmOverloads constructor(
    val buttonEffectColor: String = "#FF0082",
    val myImageUrlList: List<String> = listOf(),
    val yourImageUrlList: List<String> = listOf()
)
