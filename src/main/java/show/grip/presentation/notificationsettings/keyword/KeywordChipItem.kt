/*
 * Wraps a keyword as a chip: its id is the keyword's sequence number, or zero when the keyword is
 * null, and its binding wraps this item.
 */
package show.grip.presentation.notificationsettings.keyword

import notificationsettings.keyword.KeywordItem
import app.ui.contract.NamedItem
import app.convert.orZero
import show.grip.domain.model.Keyword

class KeywordChipItem(
    @JvmField val keyword: Keyword?,
    val onCloseIconClick: (Long) -> Unit
) : KeywordChipAdapter.ChipItem<NamedItem> {
    override val itemId: Long = keyword?.keywordSeq.orZero()
    override val binding: KeywordItem = KeywordItem(this)
}
