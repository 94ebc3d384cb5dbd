/*
 * Copies a page's campaign list into a new ArrayList and keeps its second value unchanged.
 */
package app.inappmessage

internal object ListCopyMapper : (Pair<List<CampaignDto>, String?>) -> Pair<List<CampaignDto>, String?> {
    override fun invoke(page: Pair<List<CampaignDto>, String?>): Pair<List<CampaignDto>, String?> {
        return Pair(ArrayList(page.first), page.second)
    }
}
