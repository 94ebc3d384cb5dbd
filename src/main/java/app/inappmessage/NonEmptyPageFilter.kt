/*
 * Accepts a page only if its campaign list has at least one item.
 */
package app.inappmessage

internal object NonEmptyPageFilter : (Pair<List<CampaignDto>, String?>) -> Boolean {
    override fun invoke(page: Pair<List<CampaignDto>, String?>): Boolean {
        return !page.first.isEmpty()
    }
}
