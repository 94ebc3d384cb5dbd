package app.model7

import app.store.StoreEntry

data class StoreEntryBanner(
    override val id: String,
    override val viewId: String,
    val list: List<BannerEntry>
) : StoreEntry() {
    init {
        // Touches the holder's companion so that class is initialized.
        EntryTopicsHolder
    }
}
