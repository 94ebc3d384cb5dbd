/*
 * Adapts one ContentCategoryEntry into a row for the category selection list. Every displayed
 * property is fixed at construction and derived from the entry and the selected and folded flags.
 * Root entries become PARENT rows and the others CHILD rows. A click forwards the entry and the
 * folded flag to the CategoryClickFunction, which updates the selection. Equality covers the
 * constructor values only, because every other property is computed from them.
 */
package app.categoryselection

import android.graphics.Color
import app.model4.CountState
import app.categoryselection.CategorySelectionAdapter.CategoryAdapterType
import app.categoryselection.CategorySelectionAdapter.Item
import app.model7.ContentCategoryEntry
import show.grip.R

class CategorySelectionItemViewModel(
    contentCategory: ContentCategoryEntry,
    categoryName: CharSequence,
    selected: Boolean,
    folded: Boolean,
    onClick: CategoryClickFunction,
) : Item, CountState {
    val contentCategory = contentCategory
    override val categoryName = categoryName
    private val _selected: Boolean = selected
    private val _folded: Boolean = folded
    private val onClick: Function2<ContentCategoryEntry, Boolean, Any?> = onClick
    /**
     * The id comes from the hash of categoryKey, so two different keys with the same hash share an
     * id.
     */
    override val itemId = contentCategory.categoryKey.hashCode().toLong()
    override val viewType = if (contentCategory.isRoot) {
        CategoryAdapterType.PARENT
    } else {
        CategoryAdapterType.CHILD
    }
    /**
     * Roots use -1 as their colour and child rows use light grey.
     */
    override val color: Int =
        if (contentCategory.isRoot) -1 else Color.LTGRAY
    override val selectable = selected
    /**
     * A folded row shows the down arrow, and an expanded row shows the up arrow.
     */
    override val iconRes: Int = if (folded) R.drawable.ic_arrow_bottom else R.drawable.ic_arrow_top
    override val hasChildren: Boolean = contentCategory.hasChildren

    override fun getCaption(): CharSequence = categoryName
    /**
     * Only categories with children report as enabled; leaf rows still dispatch clicks through
     * onClick.
     */
    override fun isEnabled(): Boolean = hasChildren
    override fun isSelected(): Boolean = selectable
    /**
     * Index and count are always zero for these rows.
     */
    override fun getIndex(): Int = 0
    override fun getCount(): Int = 0

    override fun onClick() {
        onClick.invoke(contentCategory, _folded)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategorySelectionItemViewModel) return false
        if (contentCategory != other.contentCategory) return false
        if (categoryName != other.categoryName) return false
        if (_selected != other._selected) return false
        if (_folded != other._folded) return false
        // CategoryClickFunction extends FunctionReference, whose equality compares the bound
        // receiver and signature. Rows rebuilt with a fresh click function for the same view model
        // therefore still compare equal.
        if (onClick != other.onClick) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contentCategory.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + _selected.hashCode()
        result = 31 * result + _folded.hashCode()
        return 31 * result + onClick.hashCode()
    }

    override fun toString(): String =
        "CategorySelectionItemViewModel(contentCategory=$contentCategory, categoryName=$categoryName, " +
            "_selected=${_selected}, _folded=${_folded}, onClick=$onClick)"
}
