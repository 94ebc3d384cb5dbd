package app.model7

import app.store.StoreEntry

data class StoreEntryGriptemProducts(
    override val id: String,
    override val viewId: String,
    val scheme: String,
    val list: List<ProductEntry>
) : StoreEntry() {
    init {
        // Touches the holder's companion so that class is initialized.
        EntryTopicsHolder
    }
}
