/*
 * Returns the selection event's element at the index fixed at construction.
 */
package app.dispatch12

import selection.SelectionEvent
class ElementAtFunction(val index: Int) : (SelectionEvent) -> Any? {
    override fun invoke(selectionEvent: SelectionEvent): Any? = selectionEvent.elementAt(index)
}
