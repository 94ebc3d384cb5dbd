/*
 * Immutable CampaignComponent value: campaign info, images, notice, participation state and button
 * fields may be null, while missions, columnCount and components are always set, though the lists
 * may be empty.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class StampCampaignComponent(
    val campaignInfo: CampaignInfo?,
    val mainImageUrl: String?,
    val subImageUrl: String?,
    val missions: List<Mission>,
    val columnCount: Int,
    val notice: Notice?,
    val components: List<Component>,
    val participated: Boolean?,
    val participateUrl: String?,
    val participateButtonText: String?,
) : CampaignComponent {
    /**
     * Each mission always has an id, name and iconUrl.
     */
    data class Mission(
        val id: Int,
        val name: String,
        val iconUrl: String,
    )
}
