/*
 * Carries the web callback for generating and sharing an invite link. Every parameter defaults to
 * an empty string.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class GenerateInviteOneLinkAndShareWebCallbackData(
    val param: Param = Param()
) : WebCallbackData(method = WebCallbackMethod.GENERATE_INVITE_ONE_LINK_AND_SHARE) {
    @Keep
    data class Param(
        val message: String = "",
        val url: String = "",
        val ogTitle: String = "",
        val ogDescription: String = "",
        val ogImageUrl: String = ""
    )
}
