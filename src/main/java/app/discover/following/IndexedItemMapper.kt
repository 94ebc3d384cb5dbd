/*
 * Returns whatever the given IndexedSource yields for at(i), with i fixed at construction.
 */
package app.discover.following

import app.discover.items.IndexedSource

class IndexedItemMapper(val i: Int) : Function1<IndexedSource, Any?> {
    override fun invoke(p1: IndexedSource): Any? {
        return p1.at(i)
    }
}
