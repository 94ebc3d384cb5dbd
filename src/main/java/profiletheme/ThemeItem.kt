package profiletheme

import adapter.BindingModelListAdapter
import show.grip.domain.model.ThemeEntry
import themeclick.ThemeImageClickHandler

class ThemeItem(
    entry: ThemeEntry,
    onThemeImageClick: ThemeImageClickHandler
) : BindingModelListAdapter.BindingModel {
    /**
     * themeSeq is the stable id, so items with the same themeSeq are treated as one row across
     * list updates.
     */
    val themeSeq = entry.themeSeq
    val content = ThemeImageHolder(entry, onThemeImageClick)

    override fun getModel(): Any = content

    override fun getStableId(): Any = themeSeq
}
