package app.model7

import app.store.StoreEntry
import app.topic.TopicEntry

/**
 * Groups the topic entries of one store section; id distinguishes topics.
 */
data class StoreEntryTopics(
    /**
     * Topic 구분을 위한 고유값
     */
    override val id: String,
    override val viewId: String,
    val list: List<TopicEntry>,
) : StoreEntry()
