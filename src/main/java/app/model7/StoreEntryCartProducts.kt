package app.model7

import entry.BaseEntry

internal data class StoreEntryCartProducts(
    val id: String,
    val viewId: String,
    val list: List<ProductEntry>
) : BaseEntry() {
    init {
        // Touches the holder's companion so that class is initialized.
        EntryTopicsHolder
    }
}
