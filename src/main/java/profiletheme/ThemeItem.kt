/*
 * Wraps a theme entry and its click handler in a ThemeImageHolder as the list model, with themeSeq
 * as its stable id.
 */
package profiletheme

import adapter.BindingModelListAdapter
import show.grip.domain.model.ThemeEntry

class ThemeItem(
    entry: ThemeEntry,
    onThemeImageClick: (ThemeEntry) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {
    val themeSeq = entry.themeSeq
    val content = ThemeImageHolder(entry, onThemeImageClick)

    override fun getModel(): Any = content

    override val stableId: Any = themeSeq
}
