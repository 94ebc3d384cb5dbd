package app.model7

import app.store.StoreEntry

/**
 * Groups a list of store entries under one topic; id distinguishes topics.
 */
data class StoreEntryTopics(
    /**
     * Topic 구분을 위한 고유값
     */
    override val id: String,
    override val viewId: String,
    val list: List<StoreEntry>,
) : StoreEntry()
