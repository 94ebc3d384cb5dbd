/*
 * Exposes a my-page tab with an image URL as a tab item.
 */
package app.ui.tabs

import show.grip.domain.model.MainTabType
import show.grip.presentation.shared.view.BindingModelListTabView

class MyPageTabItem(imageUrl: String) : BindingModelListTabView.TabItem {

    val imageUrl: String = imageUrl
    private val tabContent: TabImageItem = TabImageItem(this)
    /**
     * The MY_PAGE ordinal serves as both the tab index and the stable id, so it stays the same for
     * any image URL.
     */
    private val tabIndex: Int = MainTabType.MY_PAGE.ordinal

    override fun getModel() = tabContent

    override val stableId: Any get() = tabIndex

    override fun getIndex() = tabIndex
}
