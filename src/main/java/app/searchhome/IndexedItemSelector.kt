/*
 * Maps each selection event to its element at the fixed index given at construction.
 */
package app.searchhome

import selection.SelectionEvent

class IndexedItemSelector(val itemIndex: Int) : (SelectionEvent) -> Any? {
    override fun invoke(p1: SelectionEvent): Any? = p1.elementAt(itemIndex)
}
