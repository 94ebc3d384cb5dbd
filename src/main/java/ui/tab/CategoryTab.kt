/*
 * Pairs a category entry with whether its tab is selected.
 */
package ui.tab

import app.domain.entry.CategoryEntryDomain

data class CategoryTab(
    val category: CategoryEntryDomain,
    val isSelected: Boolean
)
