/*
 * Page section holding a titled list of ranking tabs, typed as RANKING.
 */
package app.model7

import app.ranking2.RankingTab

data class DiscoverEntryRanking(
    val id: String,
    override val viewId: String,
    val viewTitle: String,
    val list: List<RankingTab>
) : PageSection() {
    override val type = DiscoverEntryType.RANKING
}
