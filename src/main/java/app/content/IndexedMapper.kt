/*
 * Maps a SelectionEvent to its element at the fixed index given at construction.
 */
package app.content

import selection.SelectionEvent

class IndexedMapper(private val index: Int) : Function1<SelectionEvent, Any?> {

    override fun invoke(p1: SelectionEvent) = p1.elementAt(index)
}
