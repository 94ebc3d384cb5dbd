/*
 * Adapts a tab-selection callback so that each call carries an analytics tag. It builds TagParams
 * from the tab id, the index and the fixed section position, tags them, and then forwards the
 * index, tab and tag.
 */
package app.info2

import app.analytics.ContentTagger
import app.ranking2.RankingTab
import app.tagging.ContentTag
import app.tagging.TagParams

class IntroductionLambda(
    private val tagger: ContentTagger,
    private val sectionPosition: Int,
    private val content: (Int, RankingTab, ContentTag) -> Unit,
) : (Int, RankingTab) -> Unit {
    override fun invoke(index: Int, tab: RankingTab) {
        val params = TagParams(
            tabId = tab.id,
            position = index,
            sectionPosition = sectionPosition,
        )
        // Every call uses the same "content.tag" key; only the params differ, for example position
        // 2 of a given tab in section 1.
        val tag = tagger.tag("content.tag", params)
        content(index, tab, tag)
    }
}
