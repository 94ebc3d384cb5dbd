/*
 * Forwards each list callback's argument unchanged into one of three streams on the given
 * SearchStateStore.
 */
package app.like

import app.datastore.SearchStateStore

class LikeIconStore(val dao: SearchStateStore) : ListCallbacks {
    override fun onItemsAdded(urls: List<String>) {
        dao.listA.onNext( urls)
    }

    /**
     * The removed value is pushed to query, not to a list stream.
     */
    override fun onItemRemoved(color: String) {
        dao.query.onNext( color)
    }

    override fun onItemsDeleted(urls: List<String>) {
        dao.listB.onNext( urls)
    }
}
