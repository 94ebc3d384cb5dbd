/*
 * Request model with a nullable coverPath and coverTemplateSeq, neither of which has a default.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ProfileCoverRequest(
    val coverPath: String?,
    val coverTemplateSeq: Int?,
)
