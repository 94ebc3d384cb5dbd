/*
 * Pairs the common push switches with an optional influencer block, and every switch omitted at
 * construction defaults to false.
 */
package co.dalleno.notification.data.source.remote.model.response

import androidx.annotation.Keep

@Keep
data class NotificationSettingsResponse(
    val settings: CommonSettingsResponse = CommonSettingsResponse(),
    val influencerSettings: InfluencerSettingsResponse? = null,
) {
    @Keep
    data class CommonSettingsResponse(
        val livePush: Boolean = false,
        val marketingPush: Boolean = false,
        val noticePush: Boolean = false,
        val postPush: Boolean = false,
        val storyPush: Boolean = false,
        val shoppingPush: Boolean = false,
        val nightPush: Boolean = false,
        val keywordPush: Boolean = false,
        val wishPush: Boolean = false,
        val cartPush: Boolean = false
    )

    /**
     * Influencer-only switches, where sponsorship lacks the Push suffix the others carry.
     */
    @Keep
    data class InfluencerSettingsResponse(
        val followPush: Boolean = false,
        val contentCommentPush: Boolean = false,
        val likePush: Boolean = false,
        val inquiryPush: Boolean = false,
        val reviewPush: Boolean = false,
        val sponsorship: Boolean = false,
    )
}
