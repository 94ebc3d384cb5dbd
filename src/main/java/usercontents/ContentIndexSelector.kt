/*
 * Picks the element at a fixed index from a SelectionEvent passed as Any.
 */
package usercontents

import selection.SelectionEvent
class ContentIndexSelector(
    private val index: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return (arg as SelectionEvent)
            .elementAt(index)
    }
}
