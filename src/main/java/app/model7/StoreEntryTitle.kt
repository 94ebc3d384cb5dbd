/*
 * Models a store entry that holds a required title besides its id and viewId.
 */
package app.model7

import app.store.StoreEntry

data class StoreEntryTitle(
    override val id: String,
    override val viewId: String,
    val title: String
) : StoreEntry()
